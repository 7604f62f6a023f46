/*
 * Binds the view_team_health_check_footer layout, a ConstraintLayout root with a FontTextView and
 * an ImageView. inflate passes the new root to bind, which looks both up by ID in that order and
 * either returns an instance or throws naming the first missing one.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

/**
 * ViewBinding implementation for {@link R.layout#view_team_health_check_footer}
 */
public final class ViewTeamHealthCheckFooterBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView infoText;

    @NonNull
    public final ImageView teamHealthCheckInfo;

    private ViewTeamHealthCheckFooterBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull FontTextView infoText,
                                             @NonNull ImageView teamHealthCheckInfo) {
      this.rootView = rootView;
      this.infoText = infoText;
      this.teamHealthCheckInfo = teamHealthCheckInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ViewTeamHealthCheckFooterBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent, and nothing is attached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTeamHealthCheckFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates unattached so the result is this layout's root; with a true attachToParent it is
      // then added to a parent that must be non-null.
      View root = inflater.inflate(R.layout.view_team_health_check_footer, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ViewTeamHealthCheckFooterBinding bind(@NonNull View rootView) {
      int id;
      // id is set before each lookup, so after a break it still holds the ID that failed.
      missingId: {
        id = R.id.info_text;
        FontTextView infoText = ViewBindings.findChildViewById(rootView, id);
        if (infoText == null) {
          break missingId;
        }

        id = R.id.team_health_check_info;
        ImageView teamHealthCheckInfo = ViewBindings.findChildViewById(rootView, id);
        if (teamHealthCheckInfo == null) {
          break missingId;
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ViewTeamHealthCheckFooterBinding((ConstraintLayout) rootView, infoText,
            teamHealthCheckInfo);
      }
      // If info_text is present but team_health_check_info is not, the message ends with the
      // resource name of team_health_check_info.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
