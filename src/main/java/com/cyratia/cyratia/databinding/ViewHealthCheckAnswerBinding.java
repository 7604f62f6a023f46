/*
 * Binds the view_health_check_answer layout, exposing its one required FontButton under a
 * ConstraintLayout root; the inflate overloads feed bind, which returns an instance or throws if
 * that button is absent.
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
import com.cyratia.cyratia.core.views.font.FontButton;

/**
 * ViewBinding implementation for {@link R.layout#view_health_check_answer}
 */
public final class ViewHealthCheckAnswerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontButton healthCheckAnswerText;

    private ViewHealthCheckAnswerBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull FontButton healthCheckAnswerText) {
      this.rootView = rootView;
      this.healthCheckAnswerText = healthCheckAnswerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ViewHealthCheckAnswerBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent means no parent layout params and no attachment.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHealthCheckAnswerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so the returned view is this layout's root; a true
      // attachToParent adds it afterward and then needs a non-null parent.
      View root = inflater.inflate(R.layout.view_health_check_answer, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ViewHealthCheckAnswerBinding bind(@NonNull View rootView) {
      int id;
      // Only one lookup here, so a break can only mean health_check_answer_text was not found
      // beneath rootView.
      missingId: {
        id = R.id.health_check_answer_text;
        FontButton healthCheckAnswerText = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckAnswerText == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
        return new ViewHealthCheckAnswerBinding((ConstraintLayout) rootView, healthCheckAnswerText);
      }
      // Resolves the missing ID to its resource name so the message names the view rather than a
      // number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
