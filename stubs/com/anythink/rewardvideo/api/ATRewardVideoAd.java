/*
 * Stand-in for the ad SDK com.anythink (see ATAdInfo): a rewarded video that loads at once and,
 * once shown, reports the start, the reward and then the close, on the main thread.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATRewardVideoAd {
  private final Handler main = new Handler(Looper.getMainLooper());
  private ATRewardVideoListener listener;
  private boolean ready;

  public ATRewardVideoAd(Context context, String placementId) {
  }

  public void setAdListener(ATRewardVideoListener listener) {
    this.listener = listener;
  }

  public void load() {
    main.post(() -> {
      ready = true;
      listener.onRewardedVideoAdLoaded();
    });
  }

  public boolean isAdReady() {
    return ready;
  }

  public void show(Activity activity) {
    ready = false;
    ATAdInfo info = new ATAdInfo();
    main.post(() -> listener.onRewardedVideoAdPlayStart(info));
    main.post(() -> listener.onReward(info));
    main.post(() -> listener.onRewardedVideoAdClosed(info));
  }
}
