/*
 * Launcher activity that exists only to host a dialog. The dialog offers wallpaper settings, the
 * live wallpaper preview or picker, or, through onBuyClicked, the store page. Separate listener
 * classes handle the dialog's buttons and its cancel action and call back into the package-private
 * launchLiveWallpaper and openSettings. Every route ends by dismissing the dialog and finishing
 * the activity.
 */
package com.valdenor.tapleavesfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

public class MainActivity extends Activity {
	private Dialog dialog;

	/**
	 * Start live wallpaper preview screen.
	 */
	final void launchLiveWallpaper() {
		Intent intent = new Intent();
		if (Build.VERSION.SDK_INT >= 16) {
			// From API 16 the preview screen of this wallpaper can be opened directly.
			intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
			// The component is built from WallpaperService's package and canonical class name, so
			// moving or renaming that class changes what the preview opens.
			String targetPackage = WallpaperService.class.getPackage().getName();
			String targetClass = WallpaperService.class.getCanonicalName();
			intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
					new ComponentName(targetPackage, targetClass));
		} else {
			// Earlier versions only open the live wallpaper list.
			intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
			Toast.makeText(this, "Choose '" + getResources().getString(R.string.app_name)
					+ "' from the list to set the live wallpaper.", Toast.LENGTH_LONG).show();
		}
		// Request code 0; this activity does not override onActivityResult, so the result is never
		// read.
		startActivityForResult(intent, 0);
	}

	/**
	 * Launch wallpaper settings.
	 */
	final void openSettings() {
		Intent i = new Intent(this, WallpaperPreferenceActivity.class);
		startActivity(i);
	}

	/**
	 * Launch market application page in Google Play.
	 */
	private void openMarketPage() {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("market://details?id=com.valdenor.tapleaves"));
		startActivity(i);
	}

	private Dialog createDialog() {
		View dialogView = getLayoutInflater().inflate(R.layout.main_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name);
		builder.setCancelable(true);
		builder.setIcon(R.drawable.icon);
		builder.setView(dialogView);
		builder.setPositiveButton(R.string.setting, new PreferencesClickListener(this));
		builder.setNegativeButton(R.string.continue1, new WallpaperClickListener(this));
		builder.setOnCancelListener(new CancelClickListener(this));
		return builder.create();
	}

	/**
	 * Called when "Buy" button is clicked
	 * 
	 * @param view
	 *            the view that was clicked.
	 */
	public void onBuyClicked(View view) {
		// The store page is started before the dialog is dismissed and the activity finishes.
		openMarketPage();
		if (dialog != null) {
			dialog.dismiss();
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView to apply to the window.
		if (Build.VERSION.SDK_INT >= 14)
			setTheme(android.R.style.Theme_DeviceDefault_Wallpaper_NoTitleBar);
		else
			setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Kept in a field so onBuyClicked can dismiss it before finishing.
		dialog = createDialog();
		dialog.show();

	}

}
