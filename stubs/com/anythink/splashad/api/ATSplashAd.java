/*
 * Stand-in for the ad SDK com.anythink (see ATAdInfo): a splash ad that loads at once and, once
 * shown, reports the show and then the dismissal, on the main thread.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

public class ATSplashAd {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final ATSplashAdListener listener;

  public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    main.post(() -> listener.onAdLoaded(false));
  }

  public void show(Activity activity, ViewGroup container) {
    if (container != null) {
      container.addView(new View(activity));
    }
    ATAdInfo info = new ATAdInfo();
    main.post(() -> listener.onAdShow(info));
    main.post(() -> listener.onAdDismiss(info, new ATSplashAdExtraInfo()));
  }
}
