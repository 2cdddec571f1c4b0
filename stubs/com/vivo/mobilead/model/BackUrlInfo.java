// Stand-in for the vivo ad SDK's back link (an ad service): nothing to go back to here.
package com.vivo.mobilead.model;

public class BackUrlInfo {
  public BackUrlInfo(String url, String buttonName) {
  }
}
