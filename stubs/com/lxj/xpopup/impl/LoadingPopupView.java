/* Stand-in for com.lxj.xpopup (see XPopup): a centred spinner with a message. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
  private final String message;

  public LoadingPopupView(Context context, String message) {
    super(context);
    this.message = message;
  }

  @Override
  protected int getImplLayoutId() {
    return 0;
  }

  /**
   * Builds the spinner and message in code, since getImplLayoutId gives 0; the library's loading
   * popup inflates a layout instead.
   */
  @Override
  protected void z() {
    LinearLayout box = new LinearLayout(getContext());
    box.setOrientation(LinearLayout.VERTICAL);
    box.setBackgroundColor(Color.DKGRAY);
    int padding = (int) (24 * getResources().getDisplayMetrics().density);
    box.setPadding(padding, padding, padding, padding);
    box.addView(new ProgressBar(getContext()));
    TextView text = new TextView(getContext());
    text.setTextColor(Color.WHITE);
    text.setText(message);
    box.addView(text);
    ((LinearLayout.LayoutParams) text.getLayoutParams()).topMargin = padding / 2;
    ((android.view.ViewGroup) getPopupContentView()).addView(box);
  }
}
