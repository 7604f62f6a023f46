/*
 * Binds the view_team_health_check_member layout: a ConstraintLayout root holding a
 * CircleImageView, a FontTextView and an ImageView. The inflate overloads pass the new root to
 * bind, which finds the three children by ID in that order. It builds an instance only if all
 * exist and otherwise throws for the first one missing.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ViewBinding implementation for {@link R.layout#view_team_health_check_member}
 */
public final class ViewTeamHealthCheckMemberBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Assigned from a generic lookup in bind, so a view of another type under this ID fails there
     * with a ClassCastException.
     */
    @NonNull
    public final CircleImageView healthCheckMemberUserImage;

    @NonNull
    public final FontTextView teamHealthCheckMemberName;

    @NonNull
    public final ImageView teamHealthCheckStatus;

    private ViewTeamHealthCheckMemberBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull CircleImageView healthCheckMemberUserImage,
                                             @NonNull FontTextView teamHealthCheckMemberName,
                                             @NonNull ImageView teamHealthCheckStatus) {
      this.rootView = rootView;
      this.healthCheckMemberUserImage = healthCheckMemberUserImage;
      this.teamHealthCheckMemberName = teamHealthCheckMemberName;
      this.teamHealthCheckStatus = teamHealthCheckStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ViewTeamHealthCheckMemberBinding inflate(@NonNull LayoutInflater inflater) {
      // Null parent, and nothing is attached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTeamHealthCheckMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates unattached so bind gets this layout's root; a true attachToParent then adds it to
      // the parent, which must be non-null.
      View root = inflater.inflate(R.layout.view_team_health_check_member, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ViewTeamHealthCheckMemberBinding bind(@NonNull View rootView) {
      // Holds the ID currently looked up so the error path can report it.
      int id;
      missingId: {
        id = R.id.health_check_member_user_image;
        CircleImageView healthCheckMemberUserImage = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckMemberUserImage == null) {
          break missingId;
        }

        id = R.id.team_health_check_member_name;
        FontTextView teamHealthCheckMemberName = ViewBindings.findChildViewById(rootView, id);
        if (teamHealthCheckMemberName == null) {
          break missingId;
        }

        // Reached only if the image and name views exist; with all three absent, only the image's
        // ID is reported.
        id = R.id.team_health_check_status;
        ImageView teamHealthCheckStatus = ViewBindings.findChildViewById(rootView, id);
        if (teamHealthCheckStatus == null) {
          break missingId;
        }

        // Requires a ConstraintLayout root; any other root type fails the cast.
        return new ViewTeamHealthCheckMemberBinding((ConstraintLayout) rootView,
            healthCheckMemberUserImage, teamHealthCheckMemberName, teamHealthCheckStatus);
      }
      // For example, a layout lacking team_health_check_status yields a message ending in that
      // resource's name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
