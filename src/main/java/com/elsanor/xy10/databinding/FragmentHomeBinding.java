/*
 * Turns a fragment_home view tree into typed references to its LinearLayout root and four child
 * LinearLayouts. Callers either use inflate, which builds the tree and passes it to bind, or call
 * bind on a tree they already hold. bind looks up each child by id and builds the binding only
 * when all four are found. The fields are final, so a binding keeps the views of the one tree it
 * was bound to.
 */
package com.elsanor.xy10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsanor.xy10.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull LinearLayout fourthLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off, so a non-null parent still supplies layout params. The view is
    // added by hand only when attachToParent is true, which then needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.first_layout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.fourth_layout;
      LinearLayout fourthLayout = rootView.findViewById(id);
      if (fourthLayout == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHomeBinding((LinearLayout) rootView, firstLayout, secondLayout,
          thirdLayout, fourthLayout);
    }
    // id still holds the last id tried, so if second_layout is absent the message names
    // second_layout even when third_layout is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
