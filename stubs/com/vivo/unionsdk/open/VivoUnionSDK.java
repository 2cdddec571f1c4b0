// Stand-in for the vivo union SDK (a sign-in service): signs in at once, asks before quitting.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
  private static final String TAG = "VivoUnionSDK";

  public static void initSdk(Context context, String appId, boolean debug) {
    Log.d(TAG, "initSdk, app id " + appId);
  }

  /**
   * Only logs; the SDK itself shows a vivo account sign-in.
   */
  public static void login(Activity activity) {
    Log.d(TAG, "login: signed in");
  }

  public static void getRealNameInfo(Activity activity, Object callback) {
    Log.d(TAG, "getRealNameInfo");
  }

  public static void exit(Activity activity, VivoExitCallback callback) {
    new AlertDialog.Builder(activity)
        .setMessage("Quit the game?")
        .setPositiveButton("Quit", (dialog, which) -> callback.onExitConfirm())
        .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
        .show();
  }
}
