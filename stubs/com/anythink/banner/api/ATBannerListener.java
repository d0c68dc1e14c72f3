/* Stand-in for the ad SDK com.anythink (see ATAdInfo): banner ad events. */
package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATBannerListener {
  void onBannerLoaded();

  void onBannerFailed(AdError error);

  void onBannerShow(ATAdInfo entity);
}
