/*
 * Loads the ad_config.properties asset into a Properties table the first time getInstance is
 * called, then answers lookups by key with a default chosen by the caller.
 */
package com.meldeRex.lili.sdk.vivo.config;

import android.util.Log;

import com.meldeRex.lili.sdk.vivo.App;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AdConfig {
  private static AdConfig instance;
  private final Properties properties = new Properties();

  public static AdConfig getInstance() {
    if (instance == null)
      instance = new AdConfig();
    return instance;
  }

  /**
   * A missing or unreadable asset is only logged, so the table stays empty and every getString
   * call returns its default.
   */
  private AdConfig() {
    try (InputStream in = App.getInstance().getAssets().open("ad_config.properties")) {
      properties.load(in);
    } catch (IOException e) {
      Log.e("AdConfig", "no ad config: " + e);
    }
  }

  public String getString(String key, String defaultValue) {
    return properties.getProperty(key, defaultValue);
  }
}
