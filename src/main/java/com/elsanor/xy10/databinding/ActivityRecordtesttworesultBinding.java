/*
 * Binds the activity_recordtesttworesult layout: inflate builds the view tree with no parent and
 * hands it to bind. bind looks up nineteen child views by ID in a fixed order and returns a
 * binding that holds them together with the root. The first lookup that finds nothing ends the
 * search and throws a NullPointerException naming that ID, so a binding never exists with a null
 * field. The root must be a LinearLayout, since bind casts it.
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
 * Binding for activity_recordtesttworesult with a LinearLayout root; bind requires every child below.
 */
public final class ActivityRecordtesttworesultBinding implements ViewBinding {
  /**
   * The view bind received and getRoot returns; every child field below was found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child fields are public and final and are set once by the constructor from bind's lookups.
   * Their types must match the layout's views, or the implicit cast on findViewById's result
   * throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout pulseBar;

  @NonNull
  public final ImageView pulseIndicator;

  @NonNull
  public final TextView pulseText;

  @NonNull
  public final TextView oxygenText;

  @NonNull
  public final TextView testTime;

  @NonNull
  public final LinearLayout oxygenBar;

  @NonNull
  public final ImageView oxygenIndicator;

  @NonNull
  public final TextView pulseLow;

  @NonNull
  public final TextView pulseHigh;

  @NonNull
  public final TextView pulseNormal;

  @NonNull
  public final TextView pulseResult;

  @NonNull
  public final TextView oxygenLow;

  @NonNull
  public final TextView oxygenHigh;

  @NonNull
  public final TextView oxygenNormal;

  @NonNull
  public final TextView oxygenResult;

  @NonNull
  public final TextView pulseTips;

  @NonNull
  public final TextView oxygenTips;

  @NonNull
  public final TextView pulseCenterView;

  /**
   * Private, so bind is the only way in, and it passes each view only after checking it for null.
   */
  private ActivityRecordtesttworesultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout back, @NonNull LinearLayout pulseBar, @NonNull ImageView pulseIndicator,
      @NonNull TextView pulseText, @NonNull TextView oxygenText, @NonNull TextView testTime,
      @NonNull LinearLayout oxygenBar, @NonNull ImageView oxygenIndicator,
      @NonNull TextView pulseLow, @NonNull TextView pulseHigh, @NonNull TextView pulseNormal,
      @NonNull TextView pulseResult, @NonNull TextView oxygenLow, @NonNull TextView oxygenHigh,
      @NonNull TextView oxygenNormal, @NonNull TextView oxygenResult, @NonNull TextView pulseTips,
      @NonNull TextView oxygenTips, @NonNull TextView pulseCenterView) {
    this.rootView = rootView;
    this.back = back;
    this.pulseBar = pulseBar;
    this.pulseIndicator = pulseIndicator;
    this.pulseText = pulseText;
    this.oxygenText = oxygenText;
    this.testTime = testTime;
    this.oxygenBar = oxygenBar;
    this.oxygenIndicator = oxygenIndicator;
    this.pulseLow = pulseLow;
    this.pulseHigh = pulseHigh;
    this.pulseNormal = pulseNormal;
    this.pulseResult = pulseResult;
    this.oxygenLow = oxygenLow;
    this.oxygenHigh = oxygenHigh;
    this.oxygenNormal = oxygenNormal;
    this.oxygenResult = oxygenResult;
    this.pulseTips = pulseTips;
    this.oxygenTips = oxygenTips;
    this.pulseCenterView = pulseCenterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout bind was given, which callers pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityRecordtesttworesultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new tree detached: the caller must attach
    // it, and the root's layout_ attributes have no parent to apply them.
    return bind(inflater.inflate(R.layout.activity_recordtesttworesult, null, false));
  }

  @NonNull
  public static ActivityRecordtesttworesultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // break missingId skips the return and lands on the error code after the block. id always
    // holds the ID of the last lookup, which is why it is assigned before each findViewById.
    missingId: {
      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.pulse_bar;
      LinearLayout pulseBar = rootView.findViewById(id);
      // Each lookup runs only if the earlier ones succeeded, so when several views are missing,
      // this order decides which ID the error reports.
      if (pulseBar == null) {
        break missingId;
      }

      id = R.id.pulse_indicator;
      ImageView pulseIndicator = rootView.findViewById(id);
      if (pulseIndicator == null) {
        break missingId;
      }

      id = R.id.pulse_text;
      TextView pulseText = rootView.findViewById(id);
      if (pulseText == null) {
        break missingId;
      }

      id = R.id.oxygen_text;
      TextView oxygenText = rootView.findViewById(id);
      if (oxygenText == null) {
        break missingId;
      }

      id = R.id.test_time;
      TextView testTime = rootView.findViewById(id);
      if (testTime == null) {
        break missingId;
      }

      id = R.id.oxygen_bar;
      LinearLayout oxygenBar = rootView.findViewById(id);
      if (oxygenBar == null) {
        break missingId;
      }

      id = R.id.oxygen_indicator;
      ImageView oxygenIndicator = rootView.findViewById(id);
      if (oxygenIndicator == null) {
        break missingId;
      }

      id = R.id.pulse_low;
      TextView pulseLow = rootView.findViewById(id);
      if (pulseLow == null) {
        break missingId;
      }

      id = R.id.pulse_high;
      TextView pulseHigh = rootView.findViewById(id);
      if (pulseHigh == null) {
        break missingId;
      }

      id = R.id.pulse_normal;
      TextView pulseNormal = rootView.findViewById(id);
      if (pulseNormal == null) {
        break missingId;
      }

      id = R.id.pulse_result;
      TextView pulseResult = rootView.findViewById(id);
      if (pulseResult == null) {
        break missingId;
      }

      id = R.id.oxygen_low;
      TextView oxygenLow = rootView.findViewById(id);
      if (oxygenLow == null) {
        break missingId;
      }

      id = R.id.oxygen_high;
      TextView oxygenHigh = rootView.findViewById(id);
      if (oxygenHigh == null) {
        break missingId;
      }

      id = R.id.oxygen_normal;
      TextView oxygenNormal = rootView.findViewById(id);
      if (oxygenNormal == null) {
        break missingId;
      }

      id = R.id.oxygen_result;
      TextView oxygenResult = rootView.findViewById(id);
      if (oxygenResult == null) {
        break missingId;
      }

      id = R.id.pulse_tips;
      TextView pulseTips = rootView.findViewById(id);
      if (pulseTips == null) {
        break missingId;
      }

      id = R.id.oxygen_tips;
      TextView oxygenTips = rootView.findViewById(id);
      if (oxygenTips == null) {
        break missingId;
      }

      id = R.id.pulse_center_view;
      TextView pulseCenterView = rootView.findViewById(id);
      if (pulseCenterView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityRecordtesttworesultBinding((LinearLayout) rootView, back, pulseBar,
          pulseIndicator, pulseText, oxygenText, testTime, oxygenBar, oxygenIndicator, pulseLow,
          pulseHigh, pulseNormal, pulseResult, oxygenLow, oxygenHigh, oxygenNormal, oxygenResult,
          pulseTips, oxygenTips, pulseCenterView);
    }
    // getResourceName gives the package:type/entry form, so the message names the layout ID that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
