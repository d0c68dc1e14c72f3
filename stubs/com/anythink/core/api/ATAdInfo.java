/*
 * Stand-in for the ad SDK com.anythink, which is not served and not rebuilt here: its ads load
 * at once and show nothing. Each impression's info; a blank ad earns a fixed 0.001.
 */
package com.anythink.core.api;

public class ATAdInfo {
  public Double getPublisherRevenue() {
    return 0.001;
  }
}
