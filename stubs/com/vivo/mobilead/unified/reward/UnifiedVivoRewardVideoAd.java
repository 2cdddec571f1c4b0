// Stand-in for the vivo ad SDK's reward video (an ad service): ready at once when online, plays through with no video.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
  private final Activity activity;
  private final UnifiedVivoRewardVideoAdListener listener;
  private MediaListener mediaListener;

  public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  public void setMediaListener(MediaListener mediaListener) {
    this.mediaListener = mediaListener;
  }

  public void loadAd() {
    VivoAdError error = VivoAdError.offline(activity);
    if (error != null) listener.onAdFailed(error);
    else listener.onAdReady();
  }

  /**
   * Fires every callback in one synchronous run and plays no video, whereas the SDK shows a real
   * video ad first.
   */
  public void showAd(Activity activity) {
    listener.onAdShow();
    mediaListener.onVideoStart();
    mediaListener.onVideoCompletion();
    listener.onRewardVerify();
    listener.onAdClose();
  }
}
