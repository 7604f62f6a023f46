/*
 * Binds the view_health_check_questionnaire_two_answer_question layout: a LinearLayout root
 * holding one FontTextView and two Buttons, all looked up by ID. Both inflate overloads end in
 * bind, which tries the text view first and then the two buttons. It returns an instance only when
 * all three exist and otherwise throws with the name of the first missing one. The binding holds
 * references only and sets no text or listeners.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

/**
 * ViewBinding implementation for {@link R.layout#view_health_check_questionnaire_two_answer_question}
 */
public final class ViewHealthCheckQuestionnaireTwoAnswerQuestionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView healthCheckTwoAnswerQuestion;

    /**
     * Typed as plain Button, so any Button subclass under this ID also binds.
     */
    @NonNull
    public final Button healthCheckTwoAnswerQuestionAnswer1;

    @NonNull
    public final Button healthCheckTwoAnswerQuestionAnswer2;

    private ViewHealthCheckQuestionnaireTwoAnswerQuestionBinding(@NonNull LinearLayout rootView,
                                                                 @NonNull FontTextView healthCheckTwoAnswerQuestion,
                                                                 @NonNull Button healthCheckTwoAnswerQuestionAnswer1,
                                                                 @NonNull Button healthCheckTwoAnswerQuestionAnswer2) {
      this.rootView = rootView;
      this.healthCheckTwoAnswerQuestion = healthCheckTwoAnswerQuestion;
      this.healthCheckTwoAnswerQuestionAnswer1 = healthCheckTwoAnswerQuestionAnswer1;
      this.healthCheckTwoAnswerQuestionAnswer2 = healthCheckTwoAnswerQuestionAnswer2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ViewHealthCheckQuestionnaireTwoAnswerQuestionBinding inflate(
        @NonNull LayoutInflater inflater) {
      // Null parent and no attachment.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHealthCheckQuestionnaireTwoAnswerQuestionBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates unattached so bind receives this layout's root; attaching, when asked,
      // happens next and needs a non-null parent.
      View root = inflater.inflate(R.layout.view_health_check_questionnaire_two_answer_question, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ViewHealthCheckQuestionnaireTwoAnswerQuestionBinding bind(@NonNull View rootView) {
      // Tracks the ID being looked up, so the error path can name it.
      int id;
      missingId: {
        id = R.id.health_check_two_answer_question;
        FontTextView healthCheckTwoAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckTwoAnswerQuestion == null) {
          break missingId;
        }

        // Reached only after the question text was found; if both buttons are absent, answer_1 is
        // the one reported.
        id = R.id.health_check_two_answer_question_answer_1;
        Button healthCheckTwoAnswerQuestionAnswer1 = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckTwoAnswerQuestionAnswer1 == null) {
          break missingId;
        }

        id = R.id.health_check_two_answer_question_answer_2;
        Button healthCheckTwoAnswerQuestionAnswer2 = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckTwoAnswerQuestionAnswer2 == null) {
          break missingId;
        }

        // Needs a LinearLayout root, or the cast throws ClassCastException.
        return new ViewHealthCheckQuestionnaireTwoAnswerQuestionBinding((LinearLayout) rootView,
            healthCheckTwoAnswerQuestion, healthCheckTwoAnswerQuestionAnswer1,
            healthCheckTwoAnswerQuestionAnswer2);
      }
      // For example, with the text view and first button present and
      // health_check_two_answer_question_answer_2 absent, the exception names that resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
