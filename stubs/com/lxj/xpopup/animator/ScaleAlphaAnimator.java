/* Stand-in for com.lxj.xpopup (see XPopup): scales and fades the content from its centre. */
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScaleAlphaAnimator extends PopupAnimator {
  private static final float START_SCALE = 0.85f;

  public ScaleAlphaAnimator(View targetView, int animationDuration,
      PopupAnimation popupAnimation) {
    super(targetView, animationDuration, popupAnimation);
  }

  @Override
  public void initAnimator() {
    targetView.setAlpha(0f);
    targetView.setScaleX(START_SCALE);
    targetView.setScaleY(START_SCALE);
  }

  @Override
  public void animateShow() {
    targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(animationDuration).start();
  }

  @Override
  public void animateDismiss() {
    targetView.animate().alpha(0f).scaleX(START_SCALE).scaleY(START_SCALE)
        .setDuration(animationDuration).start();
  }
}
