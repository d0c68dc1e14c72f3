/*
 * Stand-in for com.lxj.xpopup's popup base (see XPopup): F() shows the popup over the activity's
 * window, m() dismisses it.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
  protected int animationDuration = (int) XPopup.a();
  private boolean hasShadowBg = true;
  private boolean dismissOnTouchOutside = true;
  private boolean dismissOnBackPressed = true;
  private final ContentFrame contentFrame;
  private boolean created;
  private PopupAnimator animator;

  public BasePopupView(Context context) {
    super(context);
    contentFrame = new ContentFrame(context);
  }

  public void setOptions(boolean hasShadowBg, boolean dismissOnTouchOutside,
      boolean dismissOnBackPressed) {
    this.hasShadowBg = hasShadowBg;
    this.dismissOnTouchOutside = dismissOnTouchOutside;
    this.dismissOnBackPressed = dismissOnBackPressed;
  }

  /** The layout inflated into the popup; 0 for none. */
  protected abstract int getImplLayoutId();

  /** Where the popup sits in the window, as a Gravity value. */
  protected abstract int getPopupGravity();

  /** 0 wraps the content, MATCH_PARENT fills the width, any other value is pixels. */
  protected int getPopupWidth() {
    return 0;
  }

  /** 0 or less sets no limit. */
  protected int getMaxWidth() {
    return 0;
  }

  protected int getMaxHeight() {
    return 0;
  }

  /** Called once, when the content has been inflated, before the popup first shows. */
  protected void z() {
  }

  protected PopupAnimator getPopupAnimator() {
    return null;
  }

  protected View getPopupContentView() {
    return contentFrame;
  }

  /** Shows the popup over the activity's window. */
  public BasePopupView F() {
    if (getParent() != null) {
      return this;
    }
    if (!created) {
      created = true;
      int width = getPopupWidth() == 0 ? LayoutParams.WRAP_CONTENT : getPopupWidth();
      addView(contentFrame, new LayoutParams(width, LayoutParams.WRAP_CONTENT, getPopupGravity()));
      if (getImplLayoutId() != 0) {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentFrame, true);
      }
      z();
      animator = getPopupAnimator();
    }
    setBackgroundColor(hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
    ViewGroup decor = (ViewGroup) findActivity(getContext()).getWindow().getDecorView();
    decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    setFocusableInTouchMode(true);
    requestFocus();
    if (animator != null) {
      animator.initAnimator();
      animator.animateShow();
    }
    return this;
  }

  /** Dismisses the popup; it leaves the window when the dismiss animation ends. */
  public void m() {
    if (getParent() == null) {
      return;
    }
    if (animator == null) {
      ((ViewGroup) getParent()).removeView(this);
      return;
    }
    animator.animateDismiss();
    postDelayed(() -> {
      if (getParent() != null) {
        ((ViewGroup) getParent()).removeView(this);
      }
    }, animationDuration);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
      Rect bounds = new Rect();
      contentFrame.getHitRect(bounds);
      if (!bounds.contains((int) event.getX(), (int) event.getY())) {
        m();
      }
    }
    // The popup is modal: touches never reach the screen below it.
    return true;
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
        m();
      }
      return true;
    }
    return super.dispatchKeyEvent(event);
  }

  private static Activity findActivity(Context context) {
    while (!(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return (Activity) context;
  }

  /** Holds the inflated content and keeps it within getMaxWidth and getMaxHeight. */
  private final class ContentFrame extends FrameLayout {
    ContentFrame(Context context) {
      super(context);
      setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(limit(widthMeasureSpec, getMaxWidth()),
          limit(heightMeasureSpec, getMaxHeight()));
    }

    private int limit(int spec, int max) {
      if (max <= 0 || MeasureSpec.getSize(spec) <= max) {
        return spec;
      }
      return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
    }
  }
}
