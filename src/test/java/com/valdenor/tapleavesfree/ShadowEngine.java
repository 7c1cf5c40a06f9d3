package com.valdenor.tapleavesfree;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The wallpaper host's part: Android's host cannot attach an engine under Robolectric, and
 * isPreview() throws until the engine is attached. Here the engine runs as the home screen's.
 */
@Implements(WallpaperService.Engine.class)
public class ShadowEngine {

    /**
     * Only isPreview is replaced; every other Engine method keeps Robolectric's behaviour.
     */
    @Implementation
    protected boolean isPreview() {
        return false;
    }
}
