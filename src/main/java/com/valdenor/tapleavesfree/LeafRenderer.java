/*
 * Adds, removes and re-lights the layers of the wallpaper scene. An add method ensures its texture
 * through TextureLoader and builds a scene object. It appends that object to layers and, except
 * for branches, appends its animators to effects; all add methods but the two leaf ones first
 * clear any layer of the same name. A clear method finds a layer by name, detaches it from
 * effects, scene and lightPool, and drops it from layers. A reset method also releases that
 * layer's texture from frameBuffer. setPeriod stores the period and pushes its values into light,
 * scene and any shadow or snow layer already present.
 */
package com.valdenor.tapleavesfree;

import android.content.Context;

import com.a.a.aw;
import com.a.a.ay;
import com.a.a.bi;
import com.valdenor.tapleavesfree.scene.ButterflyScene;
import com.valdenor.tapleavesfree.scene.FireflyScene;
import com.valdenor.tapleavesfree.scene.LeafScene;
import com.valdenor.tapleavesfree.scene.LeafShadowScene;
import com.valdenor.tapleavesfree.scene.RayScene;
import com.valdenor.tapleavesfree.scene.Scene;
import com.valdenor.tapleavesfree.scene.SeasonalLeafScene;
import com.valdenor.tapleavesfree.scene.SnowScene;
import com.valdenor.tapleavesfree.scene.TreeBranchScene;
import com.valdenor.tapleavesfree.util.TextureLoader;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Builds and swaps the layers of the leaf wallpaper: leaf groups, butterflies, fireflies, rays,
 * branches and snow. Each layer is found again by its scene name in layers, and its animators
 * are kept in effects.
 */
public class LeafRenderer extends TapLeavesRenderer {

	public LeafRenderer(Context context) {
		super(context);
	}

	/**
	 * Last period given to setPeriod, NOON until then; BatteryAwareEngine compares it with the
	 * current time slot.
	 */
	protected DayPeriod period = DayPeriod.NOON;

	protected ColorTint tint = ColorTint.GREEN;

	/**
	 * Season whose leaf textures are loaded. SettingsRenderer.updateSeason compares it with the
	 * stored setting to decide whether to release the old textures, then updates it.
	 */
	protected Season season = Season.SPRING;

	/**
	 * The green texture for the season is ensured before the SeasonalLeafScene is populated. The
	 * declared checked exceptions pass up to addGreenLeaves, which wraps them.
	 */
	private void addGreenGroup(bi scene, Season season) throws IOException,
			InvalidKeyException, NoSuchAlgorithmException,
			NoSuchPaddingException {
		TextureLoader.ensureLeafTexture(context, ColorTint.GREEN, season);
		SeasonalLeafScene leaves = new SeasonalLeafScene();
		leaves.populate(context, scene, season);
		this.layers.add(leaves);
		this.effects.addAll(leaves.getEffects());
	}

	private void addRedGroup(bi scene, Season season) throws IOException,
			InvalidKeyException, NoSuchAlgorithmException,
			NoSuchPaddingException {
		TextureLoader.ensureLeafTexture(context, ColorTint.RED, season);
		LeafScene leaves = new LeafScene();
		leaves.buildLeaves(context, scene, season);
		this.layers.add(leaves);
		this.effects.addAll(leaves.getEffects());
	}

	public DayPeriod getPeriod() {
		return period;
	}

	/**
	 * Clearing first keeps at most one butterfly scene in layers.
	 */
	public void addButterflies(LeafColor color) {
		TextureLoader.ensureButt(context);
		clearButterflies();
		ButterflyScene butterflies = new ButterflyScene();
		butterflies.build(context, scene, color, isWidening());
		this.layers.add(butterflies);
		this.effects.addAll(butterflies.getWings());
	}

	/**
	 * Worked example: NIGHT passes 60, 60, 100 to color.b and 10, 10, 10 to scene.a, and sets
	 * shadow level 40. MORNING outside winter passes 180, 180, 200, then 60s, then 55. NOON keeps
	 * the initial 60.
	 */
	public void setPeriod(DayPeriod p) {
		period = p;
		ay color = new ay();
		int leafShadowLevel = 60;
		switch (p) {
		case MORNING:
			if (isWinter()) {
				color.b(150f, 150f, 200f);
			} else {
				color.b(180f, 180f, 200f);
			}
			light.a(color);
			scene.a(60, 60, 60);
			leafShadowLevel = 55;
			break;
		case NOON:
			if (isWinter()) {
				color.b(180f, 180f, 255f);
			} else {
				color.b(255f, 255f, 255f);
			}
			light.a(color);
			scene.a(80, 80, 80);
			break;
		case EVENING:
			color.b(210f, 150f, 0f);
			light.a(color);
			scene.a(40, 40, 40);
			leafShadowLevel = 55;
			break;
		case NIGHT:
			color.b(60f, 60f, 100f);
			light.a(color);
			scene.a(10, 10, 10);
			leafShadowLevel = 40;
			break;
		// Any other period leaves color unset, skips light and scene, and sets the shadow level to
		// 100.
		default:
			leafShadowLevel = 100;
			break;
		}
		// The shadow and snow layers are changed only if present, so setPeriod also works before
		// those layers are built.
		Scene shadows = layers.findByName("leaf_shadow_scene");
		if (shadows != null) {
			((LeafShadowScene) shadows).setOpacity(leafShadowLevel);
		}
		// Snow gets an aw built from the b, c and d fields of the same color object given to
		// light, each cast to int.
		Scene snowScene = layers.findByName("snow_scene");
		if (snowScene != null) {
			((SnowScene) snowScene).setColor(new aw((int) color.b,
					(int) color.c, (int) color.d));
		}
	}

	public void releaseLeafTextures(ColorTint tint, Season season) {
		// Releases from frameBuffer the texture for this tint and season pair; updateSeason calls
		// it for both tints of the outgoing season.
		TextureLoader.releaseLeaf(frameBuffer, tint, season);
	}

	/**
	 * Any exception from building the group is rethrown unchecked, with the original kept as the
	 * cause.
	 */
	public void addGreenLeaves(Season season) {
		try {
			addGreenGroup(scene, season);
		} catch (Exception e) {
			throw new RuntimeException("Create green leaves failed!", e);
		}
	}

	/**
	 * flip goes straight to setBranchesEnabled, and unlike the other layers nothing is added to
	 * effects.
	 */
	public void addBranches(boolean flip) {
		TextureLoader.ensureBark(context);
		clearBranches();
		TreeBranchScene branches = new TreeBranchScene();
		branches.buildBranches(context, scene, isWidening());
		branches.setBranchesEnabled(flip);
		this.layers.add(branches);
	}

	public void addRedLeaves(Season season) {
		try {
			addRedGroup(scene, season);
		} catch (Exception e) {
			throw new RuntimeException("Create red leaves failed!", e);
		}
	}

	/**
	 * Reads season_settings on each call. A missing key counts as spring, so not winter, and the
	 * match ignores case.
	 */
	public boolean isWinter() {
		return context
				.getSharedPreferences("Settings", Context.MODE_PRIVATE)
				.getString("season_settings", "spring")
				.equalsIgnoreCase("winter");
	}
	
	public void clearLeafScene() {
		// detach gets effects, scene and lightPool before the layer leaves layers; with no such
		// layer nothing happens.
		Scene leaves = layers.findByName("leaf_scene");
		if (leaves != null) {
			leaves.detach(this.effects, scene, lightPool);
			layers.remove(leaves);
		}
	}

	/**
	 * Old fireflies are cleared first, so repeated calls never stack two firefly scenes.
	 */
	public void addFireflies() {
		TextureLoader.ensureFirefly(context);
		clearFireflies();
		FireflyScene firefly = new FireflyScene();
		firefly.populate(scene, lightPool, isWidening());
		this.layers.add(firefly);
		this.effects.addAll(firefly.getEffects());
	}

	public void resetFireflies() {
		clearFireflies();
		TextureLoader.releaseFirefly(frameBuffer);
	}

	public void clearFireflies() {
		Scene fireflyScene = layers.findByName("firefly_scene");
		if (fireflyScene != null) {
			fireflyScene.detach(effects, scene, lightPool);
			layers.remove(fireflyScene);
		}
	}

	public void resetButterflies() {
		clearButterflies();
		TextureLoader.releaseButt(frameBuffer);
	}

	public void clearButterflies() {
		Scene buttScene = layers.findByName("butterfly_scene");
		if (buttScene != null) {
			buttScene.detach(effects, scene, lightPool);
			layers.remove(buttScene);
		}
	}

	public void addRays() {
		TextureLoader.ensureRay(context);
		clearRays();
		RayScene rays = new RayScene();
		rays.addRays(scene, isWidening());
		this.layers.add(rays);
		this.effects.addAll(rays.getRayAnimators());
	}

	public void resetRays() {
		clearRays();
		TextureLoader.releaseRay(frameBuffer);
	}

	public void clearRays() {
		Scene raysScene = layers.findByName("ray_scene");
		if (raysScene != null) {
			raysScene.detach(effects, scene, lightPool);
			layers.remove(raysScene);
		}
	}

	public void resetBranches() {
		clearBranches();
		TextureLoader.releaseBark(frameBuffer);
	}

	public void clearBranches() {
		Scene branches = layers.findByName("tree_branch_scene");
		if (branches != null) {
			branches.detach(effects, scene, lightPool);
			layers.remove(branches);
		}
	}

	public void addSnow() {
		TextureLoader.ensureSnowflake(context);
		clearSnow();
		// Snow takes its color from light.c() when it is built, and setPeriod re-colors an
		// existing snow layer later.
		ay color = light.c();
		SnowScene snow = new SnowScene();
		snow.addSnowflakes(context, scene, isWidening());
		snow.setColor(new aw((int) color.b, (int) color.c, (int) color.d));
		this.layers.add(snow);
		this.effects.addAll(snow.getSnowAnimators());
	}

	public void resetSnow() {
		clearSnow();
		TextureLoader.releaseSnowflake(frameBuffer);
	}

	public void clearSnow() {
		Scene snowScene = layers.findByName("snow_scene");
		if (snowScene != null) {
			snowScene.detach(effects, scene, lightPool);
			layers.remove(snowScene);
		}
	}
}
