/*
 * Stand-in for the popup library com.lxj.xpopup, which no registry serves: a small working
 * replacement with only the members this app calls, under the names it calls them.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public final class XPopup {
  private XPopup() {
  }

  /** The show and dismiss animation duration in ms. */
  public static long a() {
    return 400;
  }

  public static class Builder {
    private final Context context;
    private boolean hasShadowBg = true;
    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;

    public Builder(Context context) {
      this.context = context;
    }

    /** Whether a dimmed shadow lies behind the popup. */
    public Builder h(boolean hasShadowBg) {
      this.hasShadowBg = hasShadowBg;
      return this;
    }

    /** Whether a touch outside the popup dismisses it. */
    public Builder e(boolean dismissOnTouchOutside) {
      this.dismissOnTouchOutside = dismissOnTouchOutside;
      return this;
    }

    /** Whether the back key dismisses the popup. */
    public Builder d(boolean dismissOnBackPressed) {
      this.dismissOnBackPressed = dismissOnBackPressed;
      return this;
    }

    /** Hands this builder's options to a custom popup. */
    public BasePopupView a(BasePopupView popup) {
      popup.setOptions(hasShadowBg, dismissOnTouchOutside, dismissOnBackPressed);
      return popup;
    }

    public LoadingPopupView asLoading(String message) {
      LoadingPopupView popup = new LoadingPopupView(context, message);
      a(popup);
      return popup;
    }
  }
}
