// Stand-in for the vivo union SDK (a sign-in service): answer to the exit dialog.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
  void onExitCancel();

  void onExitConfirm();
}
