// Stand-in for the vivo ad SDK's ad parameters (an ad service): keeps the position id.
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
  public final String positionId;

  private AdParams(String positionId) {
    this.positionId = positionId;
  }

  public static class Builder {
    private final String positionId;

    public Builder(String positionId) {
      this.positionId = positionId;
    }

    public void setRefreshIntervalSeconds(int seconds) {
    }

    public void setBackUrlInfo(BackUrlInfo info) {
    }

    public AdParams build() {
      return new AdParams(positionId);
    }
  }
}
