// Stand-in for the vivo ad SDK's banner (an ad service): a plain view with its position id and a Close button.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
  private final Activity activity;
  private final AdParams params;
  private final UnifiedVivoBannerAdListener listener;
  private View view;

  public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
    this.activity = activity;
    this.params = params;
    this.listener = listener;
  }

  /**
   * Answers inside loadAd with a locally built text-and-button view and never calls onAdShow or
   * onAdClick, whereas the SDK fetches a real ad over the network.
   */
  public void loadAd() {
    VivoAdError error = VivoAdError.offline(activity);
    if (error != null) {
      listener.onAdFailed(error);
      return;
    }
    LinearLayout banner = new LinearLayout(activity);
    TextView text = new TextView(activity);
    text.setText(params.positionId);
    Button close = new Button(activity);
    close.setText("Close");
    close.setOnClickListener(v -> listener.onAdClose());
    banner.addView(text);
    banner.addView(close);
    view = banner;
    listener.onAdReady(banner);
  }

  public void destroy() {
    if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
  }
}
