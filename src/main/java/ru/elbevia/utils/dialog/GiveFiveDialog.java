package ru.elbevia.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ru.elbevia.utils.rating.R;

/**
 * Asks the player to rate the game with five stars on its store page.
 */
public class GiveFiveDialog {

	/**
	 * May be called off the UI thread (from the engine's update): the dialog is shown on the
	 * activity's UI thread.
	 */
	public static void showGiveFiveDialog(final Context pContext, final String pPackageName, final int pIconId) {
		((Activity) pContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(pContext)
					.setIcon(pIconId)
					.setTitle(R.string.giveFiveTitle)
					.setMessage(R.string.giveFiveMessage)
					.setPositiveButton(R.string.giveFiveRate, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface pDialog, int pWhich) {
							pContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pPackageName)));
						}
					})
					.setNegativeButton(R.string.giveFiveLater, null)
					.show();
			}
		});
	}
}
