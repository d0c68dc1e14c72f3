/* Stand-in for com.lxj.xpopup (see XPopup): a popup at the bottom of the window. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomPopupView extends BasePopupView {
  public BottomPopupView(Context context) {
    super(context);
  }

  @Override
  protected int getPopupGravity() {
    return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
  }
}
