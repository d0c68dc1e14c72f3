/* Stand-in for the ad SDK com.anythink (see ATAdInfo): splash ad events. */
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
  void onAdLoaded(boolean isTimeout);

  void onAdLoadTimeout();

  void onNoAdError(AdError error);

  void onAdShow(ATAdInfo entity);

  void onAdClick(ATAdInfo entity);

  void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo extra);
}
