/*
 * Application class that sets up the vivo ad and union SDKs when the process starts and keeps a
 * static reference to itself. onCreate stores the instance and turns off SDK logging. It then
 * starts ad manager init with a media id read from AdConfig, logs how long that call took, and
 * calls repairNavigationBar(false) and VivoUnionSDK.initSdk.
 */
package com.meldeRex.lili.sdk.vivo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.meldeRex.lili.sdk.vivo.config.AdConfig;

public class App extends Application {
    private static App instance;
  /**
   * Returns null until onCreate has run.
   */
  public static App getInstance() {
    return App.instance;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    App.instance = this;
    VOpenLog.setEnableLog(false);
    long start = System.currentTimeMillis();
    Log.d("SDKInit", "start:" + start);
    // Success or failure arrives through the callback and is only logged; the timing around this
    // line measures the init call itself.
    VivoAdManager.getInstance().init(this, AdConfig.getInstance().getString("media_id", "YOUR_MEDIA_ID"), new VInitCallback() {
      @Override
      public void suceess() {
        VOpenLog.d("SDKInit", "suceess");
      }
      @Override
      public void failed(VivoAdError error) {
        VOpenLog.e("SDKInit", "failed: " + error.toString());
      }
    });
    long end = System.currentTimeMillis();
    Log.d("SDKInit", "end:" + end + ", total=" + (end - start));
    VivoAdManager.getInstance().repairNavigationBar(false);
    VivoUnionSDK.initSdk(this, "YOUR_APP_ID", false);
  }
}
