/*
 * Binds the list_row_full_schedule layout, a FrameLayout root holding one required FontTextView,
 * so row code reaches that text view through a field. inflate passes the new tree to bind, which
 * either returns the binding or throws naming the missing id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

public final class ListRowFullScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView textViewOverviewViewFullSchedule;

  private ListRowFullScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView textViewOverviewViewFullSchedule) {
    this.rootView = rootView;
    this.textViewOverviewViewFullSchedule = textViewOverviewViewFullSchedule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowFullScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowFullScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below does it when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.list_row_full_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowFullScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.textView_overview_view_full_schedule;
      FontTextView textViewOverviewViewFullSchedule = rootView.findViewById(id);
      if (textViewOverviewViewFullSchedule == null) {
        break missingId;
      }

      // Reached only when the text view was found. The layout root must be a FrameLayout or this
      // cast throws.
      return new ListRowFullScheduleBinding((FrameLayout) rootView, textViewOverviewViewFullSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
