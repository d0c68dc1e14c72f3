/*
 * Stand-in for the ad SDK com.anythink (see ATAdInfo): a banner that loads at once, shows a blank
 * strip and reports the load and then the show, on the main thread.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

public class ATBannerView extends FrameLayout {
  private final Handler main = new Handler(Looper.getMainLooper());
  private ATBannerListener listener;

  public ATBannerView(Context context) {
    super(context);
  }

  public void setPlacementId(String placementId) {
  }

  public void setBannerAdListener(ATBannerListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    main.post(() -> {
      listener.onBannerLoaded();
      View blank = new View(getContext());
      blank.setBackgroundColor(Color.LTGRAY);
      addView(blank, new LayoutParams(LayoutParams.MATCH_PARENT,
          (int) (50 * getResources().getDisplayMetrics().density)));
      listener.onBannerShow(new ATAdInfo());
    });
  }
}
