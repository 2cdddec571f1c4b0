/*
 * Launches MainActivity under Robolectric with a chosen GL ES version for the tests. Run as its
 * own test, it works as a small harness: each element of the JSON array in the send system
 * property goes to the page interface, then every log and every reply to the page is printed.
 */
package com.meldeRex;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Launch {
  /**
   * The device configuration must be set before setup(), because the activity reads it while it is
   * being created.
   */
  static ActivityController<MainActivity> start(int reqGlEsVersion) {
    ConfigurationInfo info = new ConfigurationInfo();
    info.reqGlEsVersion = reqGlEsVersion;
    Context app = RuntimeEnvironment.getApplication();
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
    return Robolectric.buildActivity(MainActivity.class).setup();
  }

  @Test
  public void launch() throws Exception {
    MainActivity activity = start(0x20000).get();
    // If send is unset, the array is empty and only the startup logs are printed; JSON objects in
    // the array are sent as their text.
    JSONArray send = new JSONArray(System.getProperty("send", "[]"));
    for (int i = 0; i < send.length(); i++) activity.player.call("sendToNative", send.get(i).toString());
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) System.out.println(item.tag + ": " + item.msg);
    for (String message : activity.player.sent) System.out.println("to page: " + message);
  }
}
