// Stand-in for the vivo ad SDK's log (an ad service): android.util.Log while enabled.
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {
  private static boolean enabled = true;

  public static void setEnableLog(boolean enable) {
    enabled = enable;
  }

  public static void d(String tag, String message) {
    if (enabled) Log.d(tag, message);
  }

  public static void e(String tag, String message) {
    if (enabled) Log.e(tag, message);
  }
}
