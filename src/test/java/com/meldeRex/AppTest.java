/*
 * Robolectric tests that drive MainActivity as the game page would. Each test injects JSON
 * messages through the stub player's sendToNative interface, then checks views, dialogs, toasts,
 * logs, started intents and the replies collected in player.sent. Before each test, the static
 * VivoAdController.instance is cleared so no controller from an earlier test carries over, and a
 * fresh activity is launched with GL ES 2.0 reported.
 */
package com.meldeRex;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gzly.csdgmn.game.vivo.R;
import com.meldeRex.lili.sdk.vivo.VivoAdController;
import com.meldeRex.lili.sdk.vivo.config.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private ActivityController<MainActivity> controller;
  private MainActivity activity;

  @Before
  public void start() {
    VivoAdController.instance = null;
    // 0x20000 is Android's reqGlEsVersion encoding of OpenGL ES 2.0 (major version in the high 16
    // bits), the lowest value the stub player's d() accepts.
    controller = Launch.start(0x20000);
    activity = controller.get();
  }

  private void page(String message) {
    activity.player.call("sendToNative", message);
  }

  /**
   * Builds a type 1 message; type 2 is dropped (see pageMistakesAreIgnored). The key is spliced in
   * without escaping, so it must not contain quotes or backslashes.
   */
  private void key(String key) {
    page("{\"type\":1,\"key\":\"" + key + "\"}");
  }

  private ViewGroup banner() {
    return activity.findViewById(R.id.banner_container);
  }

  /**
   * Throws IndexOutOfBoundsException when nothing has been logged under the tag.
   */
  private String lastLog(String tag) {
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
    return logs.get(logs.size() - 1).msg;
  }

  @Test
  public void startInitsAdsShowsGameAndLoadsHiddenBanner() {
    // The stub init logs the media id it was given, so this pins test-media-id as the id the app
    // passes in.
    assertTrue(ShadowLog.getLogsForTag("VivoAdManager").get(0).msg.endsWith("test-media-id"));
    assertSame(activity.player.f(), ((ViewGroup) activity.findViewById(R.id.game_view)).getChildAt(0));
    // The banner is expected to be loaded at startup (one child) but kept GONE until the page asks
    // to show it.
    assertEquals(1, banner().getChildCount());
    assertEquals(View.GONE, banner().getVisibility());
  }

  @Test
  public void withoutGlEs2OnlyToasts() {
    // 0x10000 encodes GL ES 1.0, below the stub's 0x20000 check, so the launch must stop at the
    // toast without adding a game view.
    activity = Launch.start(0x10000).get();
    assertEquals("This device does not support OpenGL ES 2.0.", ShadowToast.getTextOfLatestToast());
    assertNull(activity.findViewById(R.id.game_view));
  }

  @Test
  public void rewardVideoRewardsOrFailsOffline() {
    key("showVideoAd");
    // The stub reward video loads and plays through synchronously, so the reward reply is already
    // in sent when key() returns.
    assertEquals("{\"reward\":\"reward\",\"key\":\"showVideoAd\"}", activity.player.sent.get(0));
    Context app = RuntimeEnvironment.getApplication();
    // With no active network, VivoAdError.offline returns its no-network error, so the second load
    // must fail with that message.
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    key("showVideoAd");
    assertTrue(activity.player.sent.get(1).matches("\\{\"fail\":\".*no network.*\",\"key\":\"showVideoAd\"}"));
  }

  @Test
  public void bannerShowsHidesClosesAndReloads() {
    key("setNativeAdShow");
    assertEquals(View.VISIBLE, banner().getVisibility());
    key("setNativeAdHide");
    assertEquals(View.GONE, banner().getVisibility());
    key("setNativeAdShow");
    ((ViewGroup) banner().getChildAt(0)).getChildAt(1).performClick();
    assertEquals(View.GONE, banner().getVisibility());
    // Closing must remove the ad view, not just hide it, so the later loadNativeAd has to add a
    // new one.
    assertEquals(0, banner().getChildCount());
    assertEquals("{\"key\":\"closeNativeAd\"}", activity.player.sent.get(0));
    key("loadNativeAd");
    assertEquals(1, banner().getChildCount());
    activity = controller.recreate().get();
    assertEquals(1, banner().getChildCount());
  }

  @Test
  public void quitAsksFirst() {
    key("quitGame");
    // Cancel must leave the activity running; idle() first runs the main-looper work the click
    // posted.
    ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(activity.isFinishing());
    // The back key is expected to raise the same exit dialog as quitGame. Confirming must detach
    // the player view, which the stub e() does, and finish the activity.
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(activity.player.f().getParent());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void moreGameOpensConfiguredPage() {
    key("moreGame");
    // getNextStartedActivity removes the intent it returns, so a second call would give the next
    // one or null.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("market://search?q=games", intent.getDataString());
  }

  @Test
  public void lifecycleReachesPlayerAndReportsAreLogged() {
    controller.pause();
    // The stub logs its url on pause and resume, so this also shows that the activity loaded an
    // https url through g().
    assertTrue(lastLog("EgretPlayer").startsWith("paused https://"));
    controller.resume();
    assertTrue(lastLog("EgretPlayer").startsWith("resumed"));
    // The activity is expected to log reports that arrive under @onError with the MainActivity
    // tag.
    activity.player.call("@onError", "boom");
    assertEquals("Get @onError: boom", lastLog("MainActivity"));
  }

  @Test
  public void pageMistakesAreIgnored() {
    // Broken JSON, a type other than 1 and an unknown key must each be dropped with no reply and
    // without finishing.
    page("{not json");
    page("{\"type\":2,\"key\":\"showVideoAd\"}");
    key("unknown");
    assertTrue(activity.player.sent.isEmpty());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void adConfigFallsBackToDefault() {
    assertEquals("fallback", AdConfig.getInstance().getString("absent_key", "fallback"));
  }
}
