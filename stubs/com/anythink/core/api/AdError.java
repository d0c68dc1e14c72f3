/* Stand-in for the ad SDK com.anythink (see ATAdInfo): a failed load's description. */
package com.anythink.core.api;

public class AdError {
  public String getFullErrorInfo() {
    return "no ad";
  }
}
