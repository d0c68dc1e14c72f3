/*
 * Binds activity_webview with no child lookups: bind only casts the given root to LinearLayout,
 * which throws ClassCastException for any other type, and inflate builds the layout without a
 * parent before calling bind.
 */
package com.elsanor.xy10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elsanor.xy10.R;

/**
 * Binding for activity_webview with a LinearLayout root.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_webview, null, false));
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // With no findViewById here, binding cannot fail for a missing child.
    return new ActivityWebviewBinding((LinearLayout) rootView);
  }
}
