/*
 * View binding for activity_recordtestoneresult: inflate inflates the layout with no parent, and
 * bind wraps it once all eleven children are found. The lookup order is retest_button, back,
 * value_one_text, value_two_text, date_text, scale_min_text, scale_max_text, indicator_bar,
 * indicator_arrow, result_text, range_text. The first null lookup ends the labeled block, so views
 * after it are never searched and id names the missing one in the exception. The root itself must
 * be a LinearLayout.
 */
package com.elsanor.xy10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elsanor.xy10.R;

/**
 * Binding for activity_recordtestoneresult with a LinearLayout root; bind requires every child below.
 */
public final class ActivityRecordtestoneresultBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the children, it is not a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView retestButton;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView valueOneText;

  @NonNull
  public final TextView valueTwoText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView scaleMinText;

  @NonNull
  public final TextView scaleMaxText;

  @NonNull
  public final LinearLayout indicatorBar;

  @NonNull
  public final ImageView indicatorArrow;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView rangeText;

  /**
   * Private: instances come only from bind, with every argument already checked non-null.
   */
  private ActivityRecordtestoneresultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView retestButton, @NonNull LinearLayout back, @NonNull TextView valueOneText,
      @NonNull TextView valueTwoText, @NonNull TextView dateText, @NonNull TextView scaleMinText,
      @NonNull TextView scaleMaxText, @NonNull LinearLayout indicatorBar,
      @NonNull ImageView indicatorArrow, @NonNull TextView resultText,
      @NonNull TextView rangeText) {
    this.rootView = rootView;
    this.retestButton = retestButton;
    this.back = back;
    this.valueOneText = valueOneText;
    this.valueTwoText = valueTwoText;
    this.dateText = dateText;
    this.scaleMinText = scaleMinText;
    this.scaleMaxText = scaleMaxText;
    this.indicatorBar = indicatorBar;
    this.indicatorArrow = indicatorArrow;
    this.resultText = resultText;
    this.rangeText = rangeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordtestoneresultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root itself, detached.
    return bind(inflater.inflate(R.layout.activity_recordtestoneresult, null, false));
  }

  @NonNull
  public static ActivityRecordtestoneresultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.retest_button;
      TextView retestButton = rootView.findViewById(id);
      if (retestButton == null) {
        break missingId;
      }

      id = R.id.back;
      // Declared as LinearLayout, so a back view of another class throws ClassCastException here
      // instead of the missing-view NullPointerException.
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.value_one_text;
      TextView valueOneText = rootView.findViewById(id);
      if (valueOneText == null) {
        break missingId;
      }

      id = R.id.value_two_text;
      TextView valueTwoText = rootView.findViewById(id);
      if (valueTwoText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.scale_min_text;
      TextView scaleMinText = rootView.findViewById(id);
      if (scaleMinText == null) {
        break missingId;
      }

      id = R.id.scale_max_text;
      TextView scaleMaxText = rootView.findViewById(id);
      if (scaleMaxText == null) {
        break missingId;
      }

      id = R.id.indicator_bar;
      LinearLayout indicatorBar = rootView.findViewById(id);
      if (indicatorBar == null) {
        break missingId;
      }

      id = R.id.indicator_arrow;
      // Example: with indicator_arrow absent, the eight lookups before it succeed, result_text and
      // range_text are skipped, and the message names indicator_arrow.
      ImageView indicatorArrow = rootView.findViewById(id);
      if (indicatorArrow == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.range_text;
      TextView rangeText = rootView.findViewById(id);
      if (rangeText == null) {
        break missingId;
      }

      // Reached only when all eleven locals are non-null; the root is cast to LinearLayout here.
      return new ActivityRecordtestoneresultBinding((LinearLayout) rootView, retestButton, back,
          valueOneText, valueTwoText, dateText, scaleMinText, scaleMaxText, indicatorBar,
          indicatorArrow, resultText, rangeText);
    }
    // getResourceName returns a package:id/entry string, so the message carries the ID's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
