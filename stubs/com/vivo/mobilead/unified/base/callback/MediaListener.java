// Stand-in for the vivo ad SDK's video listener (an ad service).
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
  void onVideoStart();

  void onVideoCompletion();

  void onVideoError(VivoAdError error);

  void onVideoPause();

  void onVideoPlay();

  void onVideoCached();
}
