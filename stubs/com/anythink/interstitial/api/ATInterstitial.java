/*
 * Stand-in for the ad SDK com.anythink (see ATAdInfo): an interstitial that loads at once and,
 * once shown, reports the show and then the close, on the main thread.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATInterstitial {
  private final Handler main = new Handler(Looper.getMainLooper());
  private ATInterstitialListener listener;
  private boolean ready;

  public ATInterstitial(Context context, String placementId) {
  }

  public void setAdListener(ATInterstitialListener listener) {
    this.listener = listener;
  }

  public void load() {
    main.post(() -> {
      ready = true;
      listener.onInterstitialAdLoaded();
    });
  }

  public boolean isAdReady() {
    return ready;
  }

  public void show(Activity activity) {
    ready = false;
    ATAdInfo info = new ATAdInfo();
    main.post(() -> listener.onInterstitialAdShow(info));
    main.post(() -> listener.onInterstitialAdClose(info));
  }
}
