/* Stand-in for the ad SDK com.anythink (see ATAdInfo): what a dismissed splash ad reports. */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
