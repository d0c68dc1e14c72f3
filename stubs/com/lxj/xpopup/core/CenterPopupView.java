/* Stand-in for com.lxj.xpopup (see XPopup): a popup in the centre of the window. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class CenterPopupView extends BasePopupView {
  public CenterPopupView(Context context) {
    super(context);
  }

  @Override
  protected int getPopupGravity() {
    return Gravity.CENTER;
  }
}
