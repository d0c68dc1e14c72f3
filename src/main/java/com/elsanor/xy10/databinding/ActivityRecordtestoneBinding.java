/*
 * View binding for activity_recordtestone: bind fetches eleven views under the root in field order
 * from b to l and creates the binding only when every lookup succeeds. Each local's declared type
 * is the class that view must have: an ImageView, a FrameLayout, two LinearLayouts, five
 * TextViews, a SurfaceView and a final TextView. inflate inflates without a parent and passes the
 * result to bind.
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
 * Binding for activity_recordtestone with a LinearLayout root; bind requires every child below.
 */
public final class ActivityRecordtestoneBinding implements ViewBinding {
  /**
   * Only readable through getRoot; the public fields below are the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final FrameLayout c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final SurfaceView k;

  @NonNull
  public final TextView l;

  /**
   * Private, so bind is the only place instances come from; arguments arrive in field order.
   */
  private ActivityRecordtestoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView b,
      @NonNull FrameLayout c, @NonNull LinearLayout d, @NonNull LinearLayout e, @NonNull TextView f,
      @NonNull TextView g, @NonNull TextView h, @NonNull TextView i, @NonNull TextView j,
      @NonNull SurfaceView k, @NonNull TextView l) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordtestoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes yield no LayoutParams until it is attached.
    return bind(inflater.inflate(R.layout.activity_recordtestone, null, false));
  }

  @NonNull
  public static ActivityRecordtestoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.b;
      // The generic findViewById casts to the local's type, so a view with this ID but of another
      // class throws ClassCastException rather than breaking out.
      ImageView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      FrameLayout c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      LinearLayout d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      LinearLayout e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = rootView.findViewById(id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      SurfaceView k = rootView.findViewById(id);
      // Example: if k is missing, b through j have already been found and are discarded, and the
      // exception names k's resource.
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and throws ClassCastException otherwise.
      return new ActivityRecordtestoneBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k,
          l);
    }
    // id is left at the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
