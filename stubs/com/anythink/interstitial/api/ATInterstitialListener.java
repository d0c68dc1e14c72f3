/* Stand-in for the ad SDK com.anythink (see ATAdInfo): interstitial ad events. */
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialListener {
  void onInterstitialAdLoaded();

  void onInterstitialAdLoadFail(AdError error);

  void onInterstitialAdShow(ATAdInfo entity);

  void onInterstitialAdClose(ATAdInfo entity);
}
