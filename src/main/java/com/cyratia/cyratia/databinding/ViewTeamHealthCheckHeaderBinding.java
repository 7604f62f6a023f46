/*
 * Binds the view_team_health_check_header layout, exposing its one FontTextView under a
 * ConstraintLayout root; the inflate overloads hand the fresh root to bind, which returns an
 * instance or throws if that view is absent.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

/**
 * ViewBinding implementation for {@link R.layout#view_team_health_check_header}
 */
public final class ViewTeamHealthCheckHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView healthCheckHeaderTitle;

    private ViewTeamHealthCheckHeaderBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull FontTextView healthCheckHeaderTitle) {
      this.rootView = rootView;
      this.healthCheckHeaderTitle = healthCheckHeaderTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ViewTeamHealthCheckHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent, and nothing is attached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTeamHealthCheckHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the returned view as this layout's root; adding to the parent happens
      // next only when asked, and then the parent must not be null.
      View root = inflater.inflate(R.layout.view_team_health_check_header, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ViewTeamHealthCheckHeaderBinding bind(@NonNull View rootView) {
      int id;
      // With a single lookup, a break here can only mean health_check_header_title is missing.
      missingId: {
        id = R.id.health_check_header_title;
        FontTextView healthCheckHeaderTitle = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckHeaderTitle == null) {
          break missingId;
        }

        // The cast needs the root to be a ConstraintLayout.
        return new ViewTeamHealthCheckHeaderBinding((ConstraintLayout) rootView,
            healthCheckHeaderTitle);
      }
      // Reports the resource name rather than the raw number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
