/*
 * View binding for activity_main: inflate inflates the layout without a parent and passes it to
 * bind. bind fetches main_pager, tab_home and tab_record and builds the binding only when all
 * three exist. All fields are final and set once by the private constructor, so bind is the only
 * way to get an instance.
 */
package com.elsanor.xy10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elsanor.xy10.R;

/**
 * Binding for activity_main with a LinearLayout root; bind requires every child below.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 mainPager;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabRecord;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 mainPager,
      @NonNull TextView tabHome, @NonNull TextView tabRecord) {
    this.rootView = rootView;
    this.mainPager = mainPager;
    this.tabHome = tabHome;
    this.tabRecord = tabRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.main_pager;
      // findViewById is generic, so a view with this ID but of another class fails the cast with
      // ClassCastException.
      ViewPager2 mainPager = rootView.findViewById(id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TextView tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        // Example: a missing tab_home breaks out here, so tab_record is never looked up and the
        // message names tab_home.
        break missingId;
      }

      id = R.id.tab_record;
      TextView tabRecord = rootView.findViewById(id);
      if (tabRecord == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, mainPager, tabHome, tabRecord);
    }
    // getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
