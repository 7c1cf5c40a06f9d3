/*
 * Turns the stored Settings preferences into the layers LeafRenderer builds, and handles taps on
 * them. updateAll rebuilds in a fixed order: leaves for the season, then the period, then the
 * period-dependent fireflies, rays and butterflies, then branches and snow. onResize runs it on
 * the first surface, and again when dirty is set or the width changes. onTouch picks the object
 * under the tap and either wraps a WobbleAnimation's phase or starts a LeafFlyAnimation's
 * fly-away.
 */
package com.valdenor.tapleavesfree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import com.a.a.af;
import com.a.a.an;
import com.a.a.ay;
import com.valdenor.tapleavesfree.animation.Animation;
import com.valdenor.tapleavesfree.animation.LeafFlyAnimation;
import com.valdenor.tapleavesfree.animation.WobbleAnimation;
import com.valdenor.tapleavesfree.scene.ButtScene;
import com.valdenor.tapleavesfree.util.MatrixUtils;
import com.valdenor.tapleavesfree.util.TimeSlots;
import com.valdenor.tapleavesfree.util.TimeUtils;

import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

public class SettingsRenderer extends LeafRenderer {

	public SettingsRenderer(Context context) {
		super(context);
	}

	/**
	 * Set by the engine on any preference change or on a time slot change; read and cleared only
	 * in onResize.
	 */
	protected boolean dirty = false;

	// Reacts to a tap on a leaf or on a butterfly
	@Override
	public void onTouch(MotionEvent event) {
		super.onTouch(event);
		if (scene == null || frameBuffer == null) {
			return;
		}
		ay v = af.a(scene.b(), frameBuffer, (int) event
				.getX(), (int) event.getY()).b();
		Object[] result = scene.a(scene.b().a(), v, 100f);
		if (result[1] != null) {
			an obj = (an) result[1];
			// Only the first WobbleAnimation bound to the hit object has its phase wrapped.
			for (Animation next : effects) {
				if (next instanceof WobbleAnimation) {
					if (obj.equals(next.getObject3D())) {
						((WobbleAnimation) next).wrapPhase();
						break;
					}
				}
			}
			// Every LeafFlyAnimation is checked, with no break, and its object is cast to
			// ButtScene. Only a hit on its first child, when butterfly.b(wing) holds, starts a
			// fly-away from the position A().c() gives.
			for (Animation next : effects) {
				if (next instanceof LeafFlyAnimation) {
					LeafFlyAnimation animation = (LeafFlyAnimation) next;
					ButtScene butterfly = (ButtScene) animation.getObject3D();
					an[] children = butterfly.l();
					if (children.length > 0) {
						an wing = children[0];
						if (obj.equals(wing) && butterfly.b(wing)) {
							MatrixUtils.clearTranslation(butterfly);
							butterfly.d(wing);
							ay location = butterfly.A().c();
							animation.startFlyAway(location.b, location.c,
									location.d);
						}
					}
				}
			}
		}
	}

	@Override
	public void onResize(GL10 gl, int width, int height) {
		// On the first surface, the whole scene is built and every layer updated before
		// super.onResize runs.
		if (firstSurface) {
			buildScene();
			updateAll();
			com.a.a.a.b_2.a();
		}
		super.onResize(gl, width, height);
		// A width change since the previous value forces a full update, as does a pending
		// preference or slot change.
		if (this.previousWidth != this.width) {
			dirty = true;
		}
		if (dirty) {
			updateAll();
			dirty = false;
		}
	}

	public boolean shouldShowFireflies(DayPeriod period) {
		boolean autoChange = context.getSharedPreferences("Settings",
				Context.MODE_PRIVATE).getBoolean("auto_change_settings", false);
		boolean fireflies = context
				.getSharedPreferences("Settings", Context.MODE_PRIVATE)
				.getBoolean("fireflies_settings", false);
		// Worked example: with auto-change on and fireflies on, only NIGHT shows them; with
		// auto-change off, both NIGHT and MORNING do. With fireflies off they are hidden in every
		// period.
		return autoChange ? (period.equals(DayPeriod.NIGHT) && fireflies)
				: fireflies
						&& (period.equals(DayPeriod.NIGHT) || period
								.equals(DayPeriod.MORNING));
	}

	/**
	 * Butterflies need NOON and rays need MORNING, each with its own setting on; these settings
	 * default to false.
	 */
	public boolean shouldShowButterflies(DayPeriod period) {
		boolean butterflies = context
				.getSharedPreferences("Settings", Context.MODE_PRIVATE)
				.getBoolean("butterflies_settings", false);
		return period.equals(DayPeriod.NOON) && butterflies;
	}

	public boolean shouldShowRays(DayPeriod period) {
		boolean rays = context.getSharedPreferences("Settings",
				Context.MODE_PRIVATE).getBoolean("ray_settings", false);
		return period.equals(DayPeriod.MORNING) && rays;
	}

	public void updateFireflies() {
		// The period read and the add or reset run under WallpaperService.LOCK, the lock the
		// engine's d and e also take.
		synchronized (WallpaperService.LOCK) {
			DayPeriod period = getPeriod();
			if (shouldShowFireflies(period)) {
				addFireflies();
			} else {
				resetFireflies();
			}
		}
	}

	@SuppressLint("DefaultLocale")
	public void updateButterflies() {
		synchronized (WallpaperService.LOCK) {
			DayPeriod period = getPeriod();
			boolean showButterflies = shouldShowButterflies(period);
			// The color name is read even when butterflies are hidden. It is uppercased in the
			// default locale and passed to valueOf, which throws IllegalArgumentException for a
			// name with no LeafColor constant.
			String butt = context.getSharedPreferences("Settings",
					Context.MODE_PRIVATE).getString("butt_settings", "orange");
			if (showButterflies) {
				addButterflies(LeafColor.valueOf(butt.toUpperCase()));
			} else {
				resetButterflies();
			}
		}
	}

	public void updatePeriod() {
		boolean autoChange = context.getSharedPreferences("Settings",
				Context.MODE_PRIVATE).getBoolean("auto_change_settings", false);
		if (autoChange) {
			setPeriod(TimeSlots.slotOf(TimeUtils.now()));
		} else {
			String setting = context.getSharedPreferences("Settings",
					Context.MODE_PRIVATE).getString("time_settings", "noon");
			if (setting.equalsIgnoreCase("morning")) {
				setPeriod(DayPeriod.MORNING);
			} else if (setting.equalsIgnoreCase("noon")) {
				setPeriod(DayPeriod.NOON);
			} else if (setting.equalsIgnoreCase("evening")) {
				setPeriod(DayPeriod.EVENING);
			} else {
				setPeriod(DayPeriod.NIGHT);
			}
		}
	}

	public void updateSeason() {
		String leafColor = context.getSharedPreferences("Settings",
				Context.MODE_PRIVATE).getString("leaf_settings", "green");
		String season = context.getSharedPreferences("Settings",
				Context.MODE_PRIVATE).getString("season_settings", "spring");
		clearLeafScene();
		// When the season changes, the old season's textures are released before the new leaves
		// are built.
		if (this.season.compareTo(Season.valueOf(season.toUpperCase(new Locale(
				"en", "US")))) != 0) {
			releaseLeafTextures(ColorTint.GREEN, this.season);
			releaseLeafTextures(ColorTint.RED, this.season);
		}
		if (leafColor.equalsIgnoreCase("green")) {
			// The en-US locale keeps uppercasing independent of the device locale, so the name
			// matches the Season constant. Any leaf_settings value other than green builds red
			// leaves.
			addGreenLeaves(Season.valueOf(season.toUpperCase(new Locale("en",
					"US"))));
		} else {
			addRedLeaves(Season.valueOf(season.toUpperCase(new Locale("en",
					"US"))));
		}
		this.season = Season.valueOf(season.toUpperCase(new Locale("en", "US")));
	}

	public void updateRays() {
		synchronized (WallpaperService.LOCK) {
			DayPeriod period = getPeriod();
			if (shouldShowRays(period)) {
				addRays();
			} else {
				resetRays();
			}
		}

	}

	public void updateBranches() {
		boolean branches = context
				.getSharedPreferences("Settings", Context.MODE_PRIVATE)
				.getBoolean("branches_settings", true);
		if (branches) {
			addBranches(isWinter());
		} else {
			resetBranches();
		}
	}

	public void updateSnow() {
		if (isWinter()) {
			addSnow();
		} else {
			resetSnow();
		}
	}

	protected void updateAll() {
		// updatePeriod must precede the three period-dependent updates, and updateSnow runs after
		// setPeriod, so new snow reads the updated light.
		updateSeason();
		updatePeriod();
		updateFireflies();
		updateRays();
		updateButterflies();
		updateBranches();
		updateSnow();
	}
}
