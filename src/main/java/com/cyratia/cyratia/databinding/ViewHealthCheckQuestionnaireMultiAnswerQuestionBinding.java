/*
 * Binds the view_health_check_questionnaire_multi_answer_question layout: a LinearLayout root with
 * a plain View, a FontTextView and a RecyclerView found by ID. The inflate overloads hand the new
 * root to bind, which checks the three children in order. It either builds an instance holding
 * them all or throws for the first absent one. The binding sets no adapter on the RecyclerView.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

/**
 * ViewBinding implementation for {@link R.layout#view_health_check_questionnaire_multi_answer_question}
 */
public final class ViewHealthCheckQuestionnaireMultiAnswerQuestionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so bind accepts a view of any type under this ID.
     */
    @NonNull
    public final View healthCheckFormSaveDivider;

    @NonNull
    public final FontTextView healthCheckMultiAnswerQuestion;

    @NonNull
    public final RecyclerView healthCheckMultiAnswerRv;

    private ViewHealthCheckQuestionnaireMultiAnswerQuestionBinding(@NonNull LinearLayout rootView,
                                                                   @NonNull View healthCheckFormSaveDivider,
                                                                   @NonNull FontTextView healthCheckMultiAnswerQuestion,
                                                                   @NonNull RecyclerView healthCheckMultiAnswerRv) {
      this.rootView = rootView;
      this.healthCheckFormSaveDivider = healthCheckFormSaveDivider;
      this.healthCheckMultiAnswerQuestion = healthCheckMultiAnswerQuestion;
      this.healthCheckMultiAnswerRv = healthCheckMultiAnswerRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ViewHealthCheckQuestionnaireMultiAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as the three-argument form with a null parent and no attachment.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHealthCheckQuestionnaireMultiAnswerQuestionBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the returned view as this layout's root; a true attachToParent then
      // adds it to the parent, which must not be null.
      View root = inflater.inflate(R.layout.view_health_check_questionnaire_multi_answer_question, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ViewHealthCheckQuestionnaireMultiAnswerQuestionBinding bind(@NonNull View rootView) {
      int id;
      // Any break in this block skips the return and goes to the error path, with id holding the
      // last ID tried.
      missingId: {
        id = R.id.health_check_form_save_divider;
        View healthCheckFormSaveDivider = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckFormSaveDivider == null) {
          break missingId;
        }

        id = R.id.health_check_multi_answer_question;
        FontTextView healthCheckMultiAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckMultiAnswerQuestion == null) {
          break missingId;
        }

        id = R.id.health_check_multi_answer_rv;
        RecyclerView healthCheckMultiAnswerRv = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckMultiAnswerRv == null) {
          break missingId;
        }

        // The cast fails with ClassCastException unless the root is a LinearLayout.
        return new ViewHealthCheckQuestionnaireMultiAnswerQuestionBinding((LinearLayout) rootView,
            healthCheckFormSaveDivider, healthCheckMultiAnswerQuestion, healthCheckMultiAnswerRv);
      }
      // Converts the failing ID to its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
