// Stand-in for the vivo ad SDK's reward video listener (an ad service).
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
  void onAdReady();

  void onAdShow();

  void onAdClick();

  void onAdClose();

  void onRewardVerify();

  void onAdFailed(VivoAdError error);
}
