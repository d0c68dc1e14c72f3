/* Stand-in for com.lxj.xpopup (see XPopup): the popup animations this app names. */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
  ScaleAlphaFromCenter
}
