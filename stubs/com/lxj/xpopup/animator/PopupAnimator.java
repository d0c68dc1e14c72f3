/* Stand-in for com.lxj.xpopup (see XPopup): animates a popup's content in and out. */
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class PopupAnimator {
  protected final View targetView;
  protected final int animationDuration;
  protected final PopupAnimation popupAnimation;

  protected PopupAnimator(View targetView, int animationDuration, PopupAnimation popupAnimation) {
    this.targetView = targetView;
    this.animationDuration = animationDuration;
    this.popupAnimation = popupAnimation;
  }

  public abstract void initAnimator();

  public abstract void animateShow();

  public abstract void animateDismiss();
}
