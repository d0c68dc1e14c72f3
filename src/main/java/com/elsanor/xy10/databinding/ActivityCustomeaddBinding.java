/*
 * inflate builds the activity_customeadd tree and bind wraps it. bind looks up btn_save, rv_sys
 * and rv_dia in that order and calls the private constructor only when all three are found, so
 * every instance holds non-null views. Leaving the missingId block early keeps the failing ID in
 * id for the exception.
 */
package com.elsanor.xy10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsanor.xy10.R;

/**
 * Binding for activity_customeadd with a LinearLayout root; bind requires every child below.
 */
public final class ActivityCustomeaddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView rvSys;

  @NonNull
  public final RecyclerView rvDia;

  private ActivityCustomeaddBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull RecyclerView rvSys, @NonNull RecyclerView rvDia) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rvSys = rvSys;
    this.rvDia = rvDia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomeaddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes make no LayoutParams until something adds
    // it to a parent.
    return bind(inflater.inflate(R.layout.activity_customeadd, null, false));
  }

  @NonNull
  public static ActivityCustomeaddBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rv_sys;
      RecyclerView rvSys = rootView.findViewById(id);
      if (rvSys == null) {
        break missingId;
      }

      id = R.id.rv_dia;
      RecyclerView rvDia = rootView.findViewById(id);
      if (rvDia == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCustomeaddBinding((LinearLayout) rootView, btnSave, rvSys, rvDia);
    }
    // Example: with rv_dia absent, id is R.id.rv_dia, and the message ends with that ID's
    // package:id/rv_dia name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
