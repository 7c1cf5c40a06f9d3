/*
 * Base wallpaper engine that gives each instance its own SettingsRenderer. onCreate builds the
 * renderer, hands it to the superclass, calls the onSurfaceReady hook under WallpaperService.LOCK,
 * then listens to the Settings preferences and to touches; onDestroy stops the listening. d and e
 * run the superclass step and then the onResumed or onPaused hook under the same lock. Any
 * preference change marks the renderer dirty, and touches with an ACTION_DOWN action are forwarded
 * to it.
 */
package com.valdenor.tapleavesfree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.valdenor.tapleavesfree.util.DebugLog;

@SuppressLint("ServiceCast")
public class LiveWallpaperEngine extends a.a.a.a.j implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	protected SettingsRenderer renderer;

	final WallpaperService service;

	public LiveWallpaperEngine(WallpaperService application) {
		super(application);
		this.service = application;
	}

	public void onResumed() {

	}

	public void onSurfaceReady(SurfaceHolder surfaceHolder) {

	}

	public void onPaused() {

	}

	public void onDestroyed() {

	}

	@Override
	public void d() {
		DebugLog.log("Engine onResume(): " + this + " " + isPreview());
		synchronized (WallpaperService.LOCK) {
			super.d();
			// renderer is null after releaseRenderer, so the hook is skipped then.
			if (renderer != null) {
				onResumed();
			}
		}
	}

	@Override
	public void e() {
		DebugLog.log("Engine onPause(): " + this + " " + isPreview());
		synchronized (WallpaperService.LOCK) {
			super.e();
			if (renderer != null) {
				onPaused();
			}
		}
	}

	public void registerPrefListener() {
		SharedPreferences prefs = service.getSharedPreferences("Settings",
				Context.MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	public void unregisterPrefListener() {
		SharedPreferences prefs = service.getSharedPreferences("Settings",
				Context.MODE_PRIVATE);
		prefs.unregisterOnSharedPreferenceChangeListener(this);
	}

	/**
	 * If other engines are still live, only this renderer's leaves are dropped; otherwise
	 * everything is released. renderer becomes null, so later uses need a new onCreate.
	 */
	public void releaseRenderer() {
		if (service.hasEngines()) {
			renderer.clearLeaves();
			renderer.cleanup();
		} else {
			renderer.releaseAll();
		}
		renderer = null;
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		DebugLog.log("Engine onCreate(): " + this + " " + isPreview());
		renderer = new SettingsRenderer(service.getBaseContext());
		renderer.setDelegate(new RendererCallback(this));
		a(renderer);
		a(1);
		synchronized (WallpaperService.LOCK) {
			onSurfaceReady(surfaceHolder);
		}
		registerPrefListener();
		setTouchEventsEnabled(true);
	}

	@Override
	public void onDestroy() {
		DebugLog.log("Engine onDestroy(): " + this + " " + isPreview());
		onDestroyed();
		super.onDestroy();
		setTouchEventsEnabled(false);
		unregisterPrefListener();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// SettingsRenderer.onResize consumes the flag and rebuilds every layer once.
		renderer.dirty = true;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		// Masking drops the pointer index: a second finger's down, 0x0105, becomes 5 and is
		// ignored, so only a first-finger ACTION_DOWN (0) reaches the renderer.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			renderer.dispatchTouch(event);
			break;
		}
	}
}
