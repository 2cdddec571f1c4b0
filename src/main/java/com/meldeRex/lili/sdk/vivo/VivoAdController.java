/*
 * Singleton that drives vivo banner and rewarded-video ads, union SDK login and exit for the one
 * MainActivity passed to init. init must run after that activity's content view is set. It calls
 * login, requests real-name info, builds the reward parameters, then creates and loads a banner
 * into banner_container and hides that container. Ad results come back through the listener fields
 * and are reported to the game with activity.sendToJs: key showVideoAd for video rewards and
 * failures, and closeNativeAd when a banner is closed.
 */
package com.meldeRex.lili.sdk.vivo;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.gzly.csdgmn.game.vivo.R;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.meldeRex.MainActivity;
import com.meldeRex.lili.sdk.vivo.config.AdConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class VivoAdController {

  public static VivoAdController instance;
  /**
   * Non-null while a banner is loading or shown; loadBannerAd builds a new one only when this is
   * null, and onAdClose destroys and clears it.
   */
  private UnifiedVivoBannerAd bannerAd;
  private UnifiedVivoRewardVideoAd rewardVideoAd;
  /**
   * Null until init; every ad request and every sendToJs call goes through it.
   */
  private MainActivity activity;

  public View bannerView;
  private Timer timer = new Timer();

  private FrameLayout bannerContainer; // banner广告容器
  private AdParams bannerAdParams;
  private AdParams rewardAdParams;
  private UnifiedVivoBannerAdListener bannerListener = new UnifiedVivoBannerAdListener() {
    @Override
    public void onAdReady(@NonNull View view) {
      Log.d("vSdkController---", "banner--onAdReady");
      // Stores the ready view and makes it the container's only child; visibility is not changed,
      // so after init the banner stays hidden until showBanner.
      bannerView = view;
      refreshBannerView();
    }

    @Override
    public void onAdFailed(@NonNull VivoAdError vivoAdError) {
      Log.d("vSdkController---", "banner--onAdFailed----" + vivoAdError.toString());
    }

    @Override
    public void onAdShow() {
      Log.d("vSdkController---", "banner--onAdShow");

    }

    @Override
    public void onAdClick() {
      Log.d("vSdkController---", "banner--onAdClick");
    }

    @Override
    public void onAdClose() {
      // Clearing bannerAd lets the next loadNativeAd build a new banner, since loadBannerAd
      // returns early while one exists.
      if (null != bannerAd) {
        bannerAd.destroy();
        bannerAd = null;
      }
      hideBanner(); // 关闭广告，隐藏banner位

      // 告诉h5关闭了广告
      Map<String,Object> map = new HashMap<>();
      map.put("key","closeNativeAd");
      activity.sendToJs(map);
      Log.d("vSdkController---", "banner--onAdClose");
    }
  };

  private MediaListener mediaListener = new MediaListener() {
    @Override
    public void onVideoStart() {
      Log.d("vSdkController---", "onVideoStart");
    }

    @Override
    public void onVideoCompletion() {
      Log.d("vSdkController---", "onVideoCompletion");
    }

    @Override
    public void onVideoError(VivoAdError vivoAdError) {
      Log.d("vSdkController---", "onVideoError: " + vivoAdError.toString());

      // Uses the same key as the reward, so the game sees {key: showVideoAd, fail: error text}.
      Map<String,Object> map = new HashMap<>();
      map.put("key","showVideoAd");
      map.put("fail",vivoAdError.toString());
      activity.sendToJs(map);
    }

    @Override
    public void onVideoPause() {
      Log.d("vSdkController---", "onVideoPause");
    }

    @Override
    public void onVideoPlay() {
      Log.d("vSdkController---", "onVideoPlay");
    }

    @Override
    public void onVideoCached() {
      Log.d("vSdkController---", "onVideoCached");
    }
  };

  private void exitApp() {

    // Reached only from onExitConfirm: calls player.e(), then finishes MainActivity.
    activity.player.e();
    activity.finish(); // 结束掉整个程序

  }

  public static VivoAdController getInstance() {
    if (instance == null)
      instance = new VivoAdController();
    return instance;
  }
  public void exit() {
    // Cancel does nothing and only confirm runs exitApp; activity must already be set by init.
    VivoUnionSDK.exit(activity, new VivoExitCallback() {

      @Override
      public void onExitCancel() {

      }

      @Override
      public void onExitConfirm() {
        exitApp();
      }
    });
  }

  public void init(MainActivity activity) {
    Log.d("vSdkController---","-----init-----MainActivity-------");
    this.activity = activity;
    VivoUnionSDK.login(activity);

    VivoUnionSDK.getRealNameInfo(activity, null);

    // Order matters: loadAds builds rewardAdParams for later showVideoAd calls, and initBanner
    // must find banner_container before hideBanner can hide it, so the first banner loads while
    // hidden.
    loadAds();
    initBanner();
    hideBanner();
  }

  // 刷新Banner
  public void refreshBanner(boolean forceLoad) {
    // A banner is created only when none exists, as loadBannerAd checks.
    loadBannerAd();
  }

  public void openMoreGame() {
    String url = AdConfig.getInstance().getString("more_game_url", "YOUR_MORE_GAME_URL");
    // Opens the URL stored under more_game_url with an ACTION_VIEW intent, so the system picks the
    // app that handles it.
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
  /**
   * 隐藏横幅.
   */
  public void hideBanner() {
    // hideBanner and showBanner only change container visibility; before initBanner the container
    // is null and both do nothing.
    if (null != bannerContainer) {
      bannerContainer.setVisibility(View.GONE);
    }
  }

  /**
   * 显示横幅.
   */
  public void showBanner() {
    if (null != bannerContainer) bannerContainer.setVisibility(View.VISIBLE);
  }

  private void initBanner() {
    // Needs the activity layout already set; refreshBannerView later uses this container without a
    // null check.
    bannerContainer = activity.findViewById(R.id.banner_container);
    AdParams.Builder builder = new AdParams.Builder(AdConfig.getInstance().getString("banner_position_id", "YOUR_BANNER_POSITION_ID"));
    // Requests a banner refresh every 30 seconds.
    builder.setRefreshIntervalSeconds(30);
    builder.setBackUrlInfo(new BackUrlInfo("", "我是Banner的btn_Name"));
    bannerAdParams = builder.build();
    // If init runs again, the earlier banner is destroyed so that loadBannerAd below builds one
    // for the current activity.
    if (null != bannerAd) { // 重建界面时释放旧界面的banner
      bannerAd.destroy();
      bannerAd = null;
      bannerView = null;
    }
    loadBannerAd();
  }

  protected void refreshBannerView() {
    // Clearing first keeps at most one ad view in the container; with no ready view it is left
    // empty.
    bannerContainer.removeAllViews();
    if (null != bannerView) {
      bannerContainer.addView(bannerView);
    }
  }

  private void loadBannerAd() {
    // Returns early while a banner exists, so repeated loadNativeAd calls create no extra banners.
    if (null != bannerAd) return;
    bannerAd = new UnifiedVivoBannerAd(activity, bannerAdParams, bannerListener);
    bannerAd.loadAd();
    Log.d("vSdkController---","----loadBannerAd---");
  }

  private void initInterstitial() {
  }

  private void initRewardVideo() {
    String posId = AdConfig.getInstance().getString("video_position_id", "YOUR_VIDEO_POSITION_ID");
    AdParams.Builder builder = new AdParams.Builder(posId);
    builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
    rewardAdParams = builder.build();
  }

  private void loadRewardVideo() {
    Log.d("vSdkController---","请求加载视频广告.");
    // Each request builds a fresh ad object that replaces the previous one; rewardAdParams must
    // already exist from init.
    rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, rewardAdParams, rewardListener);
    rewardVideoAd.setMediaListener(mediaListener);
    rewardVideoAd.loadAd();
  }

  private UnifiedVivoRewardVideoAdListener rewardListener =  new UnifiedVivoRewardVideoAdListener() {
    @Override
    public void onAdReady() {
      Log.d("vSdkController---", "onAdReady");
      // Plays the video as soon as it loads, so a single showVideoAd call both loads and shows it.
      showRewardVideo();
    }

    @Override
    public void onAdShow() {
      Log.d("vSdkController---", "onAdShow");
    }

    @Override
    public void onAdClick() {
      Log.d("vSdkController---", "onAdClick");
    }

    @Override
    public void onAdClose() {
      Log.d("vSdkController---", "onAdClose");
    }

    @Override
    public void onRewardVerify() {
      Log.d("vSdkController---", "给用户发放奖励.");
      // 加奖励.
      Map<String,Object> map = new HashMap<>();
      // The only success message for videos: {key: showVideoAd, reward: reward}.
      map.put("key","showVideoAd");
      map.put("reward","reward");
      activity.sendToJs(map);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
      Log.d("vSdkController---", "onAdFailed: " + vivoAdError.toString());
      // 请求失败回调

      Map<String,Object> map = new HashMap<>();
      // A failed request reuses the same key, with a fail field holding the error text.
      map.put("key","showVideoAd");
      map.put("fail","请求视频广告失败. code:" + vivoAdError.toString());
      activity.sendToJs(map);
    }
  };

  private void loadAds() {
    initRewardVideo();
    initInterstitial();
  }

  private void showRewardVideo() {
    // Nothing is shown if no ad object has been built yet.
    if (null != rewardVideoAd) {
      rewardVideoAd.showAd(activity);
    }
  }

  public void showVideoAd() {
    Log.d("vSdkController---","showRewardAd///.");
    // Each call starts a new load; playback begins in onAdReady.
    loadRewardVideo();
  }

  public void loadNativeAd() {
    Log.d("vSdkController---","-------startNativeAd-----");
    // Only starts the banner load; showing it needs a separate setNativeAdShow message.
    refreshBanner(true);
  }
}
