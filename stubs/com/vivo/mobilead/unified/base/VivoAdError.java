// Stand-in for the vivo ad SDK's error (an ad service); offline() is the error of a device with no network.
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class VivoAdError {
  private final int code;
  private final String message;

  public VivoAdError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public static VivoAdError offline(Context context) {
    NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    return info != null && info.isConnected() ? null : new VivoAdError(402, "no network");
  }

  @Override
  public String toString() {
    return "VivoAdError{code=" + code + ", message=" + message + "}";
  }
}
