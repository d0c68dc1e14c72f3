/*
 * Wraps a LinearLayout root view and returns it through ViewBinding's getRoot; the class holds no
 * other views.
 */
package com.elsanor.xy10.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DffsComDashiybkjXy10Yzzccg6ActivityEpoaka0Binding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
