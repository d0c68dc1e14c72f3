/* Stand-in for the ad SDK com.anythink (see ATAdInfo): rewarded video events. */
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoListener {
  void onRewardedVideoAdLoaded();

  void onRewardedVideoAdFailed(AdError error);

  void onRewardedVideoAdPlayStart(ATAdInfo entity);

  void onReward(ATAdInfo entity);

  void onRewardedVideoAdClosed(ATAdInfo entity);
}
