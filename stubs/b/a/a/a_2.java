// Stand-in for the Egret runtime's player (an engine and renderer): runs no game; call() and sent are the page's side.
package b.a.a;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {
  public static class a_3 {
    public boolean a, c, e, j, k;
    public int b;
    public long f;
  }

  private static final String TAG = "EgretPlayer";
  public final a_3 b_4 = new a_3();
  public final List<String> sent = new ArrayList<>();
  private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
  private final Activity activity;
  private String url;
  private View view;

  public a_2(Activity activity) {
    this.activity = activity;
  }

  public boolean d() {
    ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
    return manager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
  }

  public boolean g(String url) {
    if (url.isEmpty()) return false;
    this.url = url;
    view = new FrameLayout(activity);
    return true;
  }

  public View f() {
    return view;
  }

  public void j(String name, INativePlayer.INativeInterface iface) {
    interfaces.put(name, iface);
  }

  public void call(String name, String message) {
    interfaces.get(name).callback(message);
  }

  public void c(String name, String message) {
    Log.d(TAG, name + ": " + message);
    sent.add(message);
  }

  public void h() {
    Log.d(TAG, "paused " + url);
  }

  public void i() {
    Log.d(TAG, "resumed " + url);
  }

  public void e() {
    Log.d(TAG, "exit " + url);
    ((ViewGroup) view.getParent()).removeView(view);
  }
}
