/*
 * View binding for activity_record_list with one required child: bind looks up record_list and
 * either wraps it with the root or throws an exception naming it. inflate passes no parent, so the
 * root is created detached and left for the caller to attach.
 */
package com.elsanor.xy10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsanor.xy10.R;

/**
 * Binding for activity_record_list with a LinearLayout root; bind requires every child below.
 */
public final class ActivityRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recordList;

  private ActivityRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recordList) {
    this.rootView = rootView;
    this.recordList = recordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_record_list, null, false));
  }

  @NonNull
  public static ActivityRecordListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.record_list;
      // The search covers the whole tree under rootView, not just its direct children.
      RecyclerView recordList = rootView.findViewById(id);
      if (recordList == null) {
        break missingId;
      }

      return new ActivityRecordListBinding((LinearLayout) rootView, recordList);
    }
    // Only reached by the break above, so id is always R.id.record_list here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
