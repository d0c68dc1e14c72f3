/*
 * Holds a TextView as the whole root view and returns it from ViewBinding's getRoot.
 */
package com.elsanor.xy10.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PickerItemLayoutBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
