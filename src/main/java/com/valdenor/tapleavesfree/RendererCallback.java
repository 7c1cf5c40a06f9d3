package com.valdenor.tapleavesfree;

/**
 * On release, this engine is taken off the service list before its renderer is freed.
 */
class RendererCallback extends RendererCallbackBase {

	final LiveWallpaperEngine engine;

	RendererCallback(LiveWallpaperEngine engine) {
		this.engine = engine;
	}

	@Override
	public void e() {
		// Removed first, so hasEngines in releaseRenderer does not count this engine.
		engine.service.engines.remove(engine);
		engine.releaseRenderer();
	}
}
