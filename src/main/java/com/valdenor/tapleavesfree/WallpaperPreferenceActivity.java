package com.valdenor.tapleavesfree;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

/**
 * Edits the "Settings" preferences that the renderer reads. Its action items run through the
 * click listeners; at most one dialog is open at a time, kept in dialog.
 */
public class WallpaperPreferenceActivity extends PreferenceActivity {
	Dialog dialog;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must precede addPreferencesFromResource, so the screen reads and writes the
		// "Settings" file the renderer uses rather than the default file.
		getPreferenceManager().setSharedPreferencesName("Settings");
		addPreferencesFromResource(R.xml.settings);
		listen("set_wallpaper", new ClickListener(this));
		listen("buy_full_version", new ClickListener2(this));
		listen("rate_app", new ClickListener3(this));
		listen("close_settings", new ClickListener4(this));
		listen("reset_settings", new ShowDialogClickListener(this));
		listen("about", new ShowDialogClickListener2(this));
	}

	@SuppressWarnings("deprecation")
	private void listen(String key, Preference.OnPreferenceClickListener listener) {
		// A key missing from R.xml.settings makes findPreference return null, and onCreate then
		// fails here.
		findPreference(key).setOnPreferenceClickListener(listener);
	}

	/**
	 * Start live wallpaper preview screen.
	 */
	void onPrimaryAction() {
		// These are the platform's change-live-wallpaper action and extra, spelled out; the extra
		// names this package's WallpaperService so the preview opens on it.
		Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
		intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
				new ComponentName(this, WallpaperService.class));
		startActivity(intent);
	}

	/**
	 * Market page of the full version.
	 */
	void onSecondaryAction() {
		openMarketPage("com.valdenor.tapleaves");
	}

	/**
	 * Market page of this app, to rate it.
	 */
	void onTertiaryAction() {
		openMarketPage(getPackageName());
	}

	void onExtraAction() {
		finish();
	}

	private void openMarketPage(String id) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
	}

	/**
	 * Cancel and backing out both go to dismissing listeners; only OK is wired to the confirming
	 * listener.
	 */
	Dialog createPrimaryDialog() {
		return new AlertDialog.Builder(this)
				.setTitle(R.string.reset_settings_title)
				.setMessage(R.string.reset_message)
				.setPositiveButton(android.R.string.ok, new ConfirmClickListener(this))
				.setNegativeButton(android.R.string.cancel, new DismissClickListener(this))
				.setOnCancelListener(new DismissCancelListener(this))
				.create();
	}

	Dialog createSecondaryDialog() {
		return new AlertDialog.Builder(this)
				.setTitle(R.string.about_title)
				.setMessage(R.string.about_message)
				.setPositiveButton(android.R.string.ok, new DismissClickListener2(this))
				.create();
	}

	/**
	 * Clears the "Settings" preferences, so the wallpaper returns to its defaults, and reloads
	 * the screen so that it shows them.
	 */
	void onDialogConfirmed() {
		// commit() writes at once, so the file is already empty when recreate() rebuilds the
		// screen from it.
		getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().clear().commit();
		recreate();
	}
}
