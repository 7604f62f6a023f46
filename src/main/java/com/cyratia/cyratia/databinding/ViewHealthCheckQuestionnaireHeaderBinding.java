/*
 * Binds the view_health_check_questionnaire_header layout, a LinearLayout root holding two
 * FontTextView children. inflate always routes through bind, which finds both children by ID in
 * order and returns an instance, or throws naming the first one missing.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

/**
 * ViewBinding implementation for {@link R.layout#view_health_check_questionnaire_header}
 */
public final class ViewHealthCheckQuestionnaireHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView healthCheckHeaderDate;

    @NonNull
    public final FontTextView healthCheckHeaderMemberName;

    private ViewHealthCheckQuestionnaireHeaderBinding(@NonNull LinearLayout rootView,
                                                      @NonNull FontTextView healthCheckHeaderDate,
                                                      @NonNull FontTextView healthCheckHeaderMemberName) {
      this.rootView = rootView;
      this.healthCheckHeaderDate = healthCheckHeaderDate;
      this.healthCheckHeaderMemberName = healthCheckHeaderMemberName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ViewHealthCheckQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and no attachment.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHealthCheckQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the returned view as this layout's root; attaching happens next only
      // when asked, and then the parent must not be null.
      View root = inflater.inflate(R.layout.view_health_check_questionnaire_header, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ViewHealthCheckQuestionnaireHeaderBinding bind(@NonNull View rootView) {
      // Set before each lookup so the error path below can name the ID that failed.
      int id;
      missingId: {
        id = R.id.health_check_header_date;
        FontTextView healthCheckHeaderDate = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckHeaderDate == null) {
          break missingId;
        }

        // Reached only when the date view was found; if both are absent, only
        // health_check_header_date is reported.
        id = R.id.health_check_header_member_name;
        FontTextView healthCheckHeaderMemberName = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckHeaderMemberName == null) {
          break missingId;
        }

        // The cast requires the layout's root to be a LinearLayout.
        return new ViewHealthCheckQuestionnaireHeaderBinding((LinearLayout) rootView,
            healthCheckHeaderDate, healthCheckHeaderMemberName);
      }
      // For example, with the date view present and the member name view absent, id holds
      // health_check_header_member_name and the message ends with that resource's name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
