/*
 * Live wallpaper service that creates a BatteryAwareEngine for each engine request and adds it to
 * a list. hasEngines reports whether that list is non-empty. LOCK is the shared static monitor
 * that BaseRenderer holds around drawing, touch and resize hooks.
 */
package com.valdenor.tapleavesfree;

import com.valdenor.tapleavesfree.util.DebugLog;

import java.util.Vector;

public class WallpaperService extends a.a.a.a.i 
{
	public static Object LOCK = new Object();
	/**
	 * Engines are added here; RendererCallback takes each off when its renderer is released.
	 */
	Vector engines = new Vector();
	
	public boolean hasEngines() {
		return !engines.isEmpty();
	}
	
	@Override
	public void onCreate() 
	{
		DebugLog.log("Service onCreate(): " + this);
		super.onCreate();
	}
	
	@Override
	public android.service.wallpaper.WallpaperService.Engine onCreateEngine() {
		BatteryAwareEngine engine = new BatteryAwareEngine(this);
		engines.add(engine );
		return engine;
	}
	
	@Override
	public void onDestroy()
	{
		DebugLog.log("Service onDestroy(): " + this);		
		super.onDestroy();
	}

}
