// Stand-in for the Egret runtime's player interface (an engine): just the native interface the page calls.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {
  interface INativeInterface {
    void callback(String message);
  }
}
