// Stand-in for the vivo ad SDK (an ad service): initialises at once.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.util.Log;

public class VivoAdManager {
  private static final VivoAdManager instance = new VivoAdManager();

  public static VivoAdManager getInstance() {
    return instance;
  }

  public void init(Context context, String mediaId, VInitCallback callback) {
    Log.d("VivoAdManager", "init, media id " + mediaId);
    callback.suceess();
  }

  public void repairNavigationBar(boolean repair) {
  }
}
