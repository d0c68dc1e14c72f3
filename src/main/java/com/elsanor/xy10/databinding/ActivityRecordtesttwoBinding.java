/*
 * View binding for activity_recordtesttwo: bind fetches eleven children from countdown_text to
 * start_button and returns a binding only when every one is present with its declared class.
 * Leaving the missingId block on the first null keeps that view's ID in id, which becomes its
 * resource name in the NullPointerException; later lookups never run. inflate creates the tree
 * with no parent and routes it through the same bind.
 */
package com.elsanor.xy10.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elsanor.xy10.R;

/**
 * Binding for activity_recordtesttwo with a LinearLayout root; bind requires every child below.
 */
public final class ActivityRecordtesttwoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the children are the public fields below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView bpmText;

  @NonNull
  public final TextView oxygenText;

  @NonNull
  public final LinearLayout failedLayout;

  @NonNull
  public final LinearLayout measuringLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView resultButton;

  @NonNull
  public final TextView measureHint;

  @NonNull
  public final SurfaceView previewSurface;

  /**
   * Typed FrameLayout, so the layout's ad_container must be a FrameLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView startButton;

  /**
   * Private: the arguments arrive in field order from bind, each already checked non-null.
   */
  private ActivityRecordtesttwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countdownText, @NonNull TextView bpmText, @NonNull TextView oxygenText,
      @NonNull LinearLayout failedLayout, @NonNull LinearLayout measuringLayout,
      @NonNull ImageView statusImage, @NonNull TextView resultButton, @NonNull TextView measureHint,
      @NonNull SurfaceView previewSurface, @NonNull FrameLayout adContainer,
      @NonNull TextView startButton) {
    this.rootView = rootView;
    this.countdownText = countdownText;
    this.bpmText = bpmText;
    this.oxygenText = oxygenText;
    this.failedLayout = failedLayout;
    this.measuringLayout = measuringLayout;
    this.statusImage = statusImage;
    this.resultButton = resultButton;
    this.measureHint = measureHint;
    this.previewSurface = previewSurface;
    this.adContainer = adContainer;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordtesttwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent returns the new root itself, so bind receives the layout's top
    // view.
    return bind(inflater.inflate(R.layout.activity_recordtesttwo, null, false));
  }

  @NonNull
  public static ActivityRecordtesttwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.countdown_text;
      // findViewById searches the whole tree under rootView, so the view can sit at any depth.
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.bpm_text;
      TextView bpmText = rootView.findViewById(id);
      if (bpmText == null) {
        break missingId;
      }

      id = R.id.oxygen_text;
      TextView oxygenText = rootView.findViewById(id);
      if (oxygenText == null) {
        break missingId;
      }

      id = R.id.failed_layout;
      LinearLayout failedLayout = rootView.findViewById(id);
      if (failedLayout == null) {
        break missingId;
      }

      id = R.id.measuring_layout;
      LinearLayout measuringLayout = rootView.findViewById(id);
      if (measuringLayout == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.result_button;
      TextView resultButton = rootView.findViewById(id);
      if (resultButton == null) {
        break missingId;
      }

      id = R.id.measure_hint;
      TextView measureHint = rootView.findViewById(id);
      if (measureHint == null) {
        break missingId;
      }

      id = R.id.preview_surface;
      // Example: if preview_surface is missing, the eight views before it are found, ad_container
      // and start_button are never searched, and the message names preview_surface.
      SurfaceView previewSurface = rootView.findViewById(id);
      if (previewSurface == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      // All eleven checks passed; the root cast requires a LinearLayout.
      return new ActivityRecordtesttwoBinding((LinearLayout) rootView, countdownText, bpmText,
          oxygenText, failedLayout, measuringLayout, statusImage, resultButton, measureHint,
          previewSurface, adContainer, startButton);
    }
    // id holds the ID that failed, since each step assigns id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
