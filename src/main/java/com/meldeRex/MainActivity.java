/*
 * Hosts the game player inside an Android activity and connects it to the vivo ad controller.
 * onCreate builds the player and sets fields on its options object. It then registers named
 * callbacks, calls player.g with a game URL, inflates the layout, adds player.f() to game_view and
 * finally initializes the controller. Requests from JS arrive as JSON strings through the
 * sendToNative callback and are routed by key in handleJsMessage; results travel back through
 * sendToJs. The back key starts the exit flow.
 */
package com.meldeRex;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gzly.csdgmn.game.vivo.R;
import com.meldeRex.lili.sdk.vivo.VivoAdController;

import java.util.Map;

import b.a.a.a_2;
import b.a.a.a_2.a_3;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONObject;

public class MainActivity extends Activity {
    /**
     * Created in onCreate before either check, so onPause and onResume can use it even when
     * onCreate returned early; VivoAdController also calls its e() before finishing the activity.
     */
    public a_2 player;

    /**
     * Shared controller singleton; it has no activity until init runs at the end of onCreate.
     */
    private VivoAdController adController = VivoAdController.getInstance();
    /**
     * 处理来自JS的消息.
     */
    private void handleJsMessage(JSONObject obj) {
        // Only messages whose type is 1 are acted on, and a key that matches no branch does
        // nothing. For example, {"type":1,"key":"setNativeAdShow"} makes the banner container
        // visible. The log line reads the key before the type check, so a message without a key
        // throws there; that exception, and one from a missing type, is caught below and the
        // message is dropped.
        try {
            Log.d("MainActivity","--------getFromJs---------" + obj.getString("key"));
            if (obj.getInt("type") == 1) { // 播放广告
                if (obj.getString("key").equals("showVideoAd")) {
                    adController.showVideoAd();
                } else if (obj.getString("key").equals("loadNativeAd")) { // 加载原生广告
                    adController.loadNativeAd();
                } else if (obj.getString("key").equals("setNativeAdShow")) { // 显示原生广告
                    adController.showBanner();
                } else if (obj.getString("key").equals("setNativeAdHide")) { // 隐藏原生广告
                    adController.hideBanner();
                } else if (obj.getString("key").equals("quitGame")) { // 退出游戏
                    adController.exit();
                } else if (obj.getString("key").equals("moreGame")) {
                    adController.openMoreGame();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Passes four names, each with a callback object, to player.j. Only sendToNative carries game
     * requests; the three @-prefixed callbacks just log the text they receive.
     */
    private void registerJsCallbacks() {
        player.j("sendToNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                try {
                    // The message must be a JSON object string; a parse error is caught and the
                    // message is ignored.
                    JSONObject obj = new JSONObject(message);
                    Log.d("MainActivity", "Get message--from js: " + obj);
                    handleJsMessage(obj);
                } catch (Exception e) {

                }
            }
        });

        player.j("@onState", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e("MainActivity", "Get @onState: " + message);
            }
        });

        player.j("@onError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e("MainActivity", "Get @onError: " + message);
            }
        });

        player.j("@onJSError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e("MainActivity", "Get @onJSError: " + message);
            }
        });
    }

    /**
     * Wraps the map in one JSON object and passes its text to player.c under the name sendToJS;
     * for example, {key=closeNativeAd} becomes {"key":"closeNativeAd"}. Any exception is logged,
     * not rethrown.
     */
    public void sendToJs(Map<String,Object> map) {
        try {
            JSONObject obj = new JSONObject(map);
            player.c("sendToJS",obj.toString());
        } catch (Exception e) {
            Log.d("MainActivity","-------------sendToJs----报错！" + e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create a new player instance.
        player = new a_2(this);
        // Check if OpenGL ES 2.0 is supported.
        if (!player.d()) {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.",
                    Toast.LENGTH_LONG).show();
            // Returning here skips setContentView and adController.init, so no layout is shown and
            // the controller keeps a null activity.
            return;
        }

        // options refers to the player's own b_4 object, so the assignments below change the
        // player in place; they all happen before player.g is called.
        a_3 options = player.b_4;
        // Configure player runtime.
        options.a = false;
        options.b = 30;
        options.c = false;
        options.e = false;
        options.f = 0L;
        options.j = true;
        options.k = true;

        // Register JsCallback method.
        this.registerJsCallbacks();

        // Initialize player with egret-game url.
        boolean isInit = player.g("https://tool.egret-labs.org/Weiduan/game/index.html");
        if (!isInit) {
            Toast.makeText(this, "Initialize native failed.",
                    Toast.LENGTH_LONG).show();
            // As with the OpenGL check, the layout and the ad controller are left unset.
            return;
        }

        // The layout must exist before adController.init, because initBanner looks up
        // banner_container among this activity's views.
        setContentView(R.layout.activity_main);

        // Add player view.
        ViewGroup gameLayout = this.findViewById(R.id.game_view);
        gameLayout.addView(player.f());
        // Runs last, once both game_view and banner_container are in the content view.
        adController.init(this);



    }

    @Override
    protected void onDestroy() {
        Log.d("MainActivity","----onDestroy------mainActivity");
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The exit decision is handed to VivoAdController.exit, which finishes the activity
            // only if exit is confirmed; the method returns false for every key.
            adController.exit();
        }

        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle hook calls the superclass first, then the player.
        player.h();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.i();
    }
}
