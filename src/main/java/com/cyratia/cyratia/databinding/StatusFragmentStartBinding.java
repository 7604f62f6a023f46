/*
 * Binds the views of the status_fragment_start layout into typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which looks up eight child views
 * by ID under a ConstraintLayout root. It then either builds an instance holding all of them or
 * throws, naming the first ID not found. The instance holds no other state, and none of its fields
 * is null once bind returns.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

/**
 * ViewBinding implementation for {@link R.layout#status_fragment_start}
 */
public final class StatusFragmentStartBinding implements ViewBinding {

    /**
     * The view passed to bind and returned by getRoot; bind casts it, so a root of any other type
     * fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field below is set once by the private constructor from a lookup that bind
     * has already checked against null, so callers can use them without null checks.
     */
    @NonNull
    public final FontTextView healthCheckStatusRecommendationText;

    @NonNull
    public final FontTextView healthCheckStatusStart;

    @NonNull
    public final LinearLayout healthCheckStatusStartContent;

    @NonNull
    public final FontTextView healthCheckStatusStartDate;

    @NonNull
    public final ConstraintLayout healthCheckStatusStartLayout;

    @NonNull
    public final FontTextView healthCheckStatusStartMemberName;

    @NonNull
    public final LinearLayout healthCheckStatusStartTitleArrowWrapper;

    @NonNull
    public final Guideline startTopGuideline;

    /**
     * Private, so instances come only from bind, which supplies every argument already checked.
     */
    private StatusFragmentStartBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull FontTextView healthCheckStatusRecommendationText,
                                      @NonNull FontTextView healthCheckStatusStart,
                                      @NonNull LinearLayout healthCheckStatusStartContent,
                                      @NonNull FontTextView healthCheckStatusStartDate,
                                      @NonNull ConstraintLayout healthCheckStatusStartLayout,
                                      @NonNull FontTextView healthCheckStatusStartMemberName,
                                      @NonNull LinearLayout healthCheckStatusStartTitleArrowWrapper,
                                      @NonNull Guideline startTopGuideline) {
      this.rootView = rootView;
      this.healthCheckStatusRecommendationText = healthCheckStatusRecommendationText;
      this.healthCheckStatusStart = healthCheckStatusStart;
      this.healthCheckStatusStartContent = healthCheckStatusStartContent;
      this.healthCheckStatusStartDate = healthCheckStatusStartDate;
      this.healthCheckStatusStartLayout = healthCheckStatusStartLayout;
      this.healthCheckStatusStartMemberName = healthCheckStatusStartMemberName;
      this.healthCheckStatusStartTitleArrowWrapper = healthCheckStatusStartTitleArrowWrapper;
      this.startTopGuideline = startTopGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static StatusFragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the layout's root gets no layout params from a parent and
      // nothing is attached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusFragmentStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // False is always passed here so the parent only supplies layout params; attaching is done
      // below by hand, which lets bind receive the layout's own root rather than the parent.
      View root = inflater.inflate(R.layout.status_fragment_start, parent, false);
      // A true flag needs a non-null parent, since addView is called on it directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static StatusFragmentStartBinding bind(@NonNull View rootView) {
      // Updated before each lookup so that, when a lookup fails and the block is left, it still
      // holds the ID that was not found.
      int id;
      // Labelled block: any break jumps past the constructor call to the error path below, and
      // reaching the return means all eight lookups succeeded.
      missingId: {
        id = R.id.health_check_status_recommendation_text;
        // Lookups run in a fixed order and stop at the first miss, so each call reports only one
        // missing ID even if several are absent.
        FontTextView healthCheckStatusRecommendationText = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckStatusRecommendationText == null) {
          break missingId;
        }

        id = R.id.health_check_status_start;
        FontTextView healthCheckStatusStart = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckStatusStart == null) {
          break missingId;
        }

        id = R.id.health_check_status_start_content;
        LinearLayout healthCheckStatusStartContent = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckStatusStartContent == null) {
          break missingId;
        }

        id = R.id.health_check_status_start_date;
        FontTextView healthCheckStatusStartDate = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckStatusStartDate == null) {
          break missingId;
        }

        id = R.id.health_check_status_start_layout;
        ConstraintLayout healthCheckStatusStartLayout = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckStatusStartLayout == null) {
          break missingId;
        }

        id = R.id.health_check_status_start_member_name;
        FontTextView healthCheckStatusStartMemberName = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckStatusStartMemberName == null) {
          break missingId;
        }

        id = R.id.health_check_status_start_title_arrow_wrapper;
        LinearLayout healthCheckStatusStartTitleArrowWrapper = ViewBindings.findChildViewById(rootView, id);
        if (healthCheckStatusStartTitleArrowWrapper == null) {
          break missingId;
        }

        id = R.id.start_top_guideline;
        Guideline startTopGuideline = ViewBindings.findChildViewById(rootView, id);
        if (startTopGuideline == null) {
          break missingId;
        }

        return new StatusFragmentStartBinding((ConstraintLayout) rootView,
            healthCheckStatusRecommendationText, healthCheckStatusStart,
            healthCheckStatusStartContent, healthCheckStatusStartDate,
            healthCheckStatusStartLayout, healthCheckStatusStartMemberName,
            healthCheckStatusStartTitleArrowWrapper, startTopGuideline);
      }
      // Turns the numeric ID into its resource name for the message; for example, if the first two
      // lookups succeed and health_check_status_start_content is absent, id still holds that ID
      // and the exception names that resource.
      String missingId = rootView.getResources().getResourceName(id);
      // Unchecked, so callers need no try block; a layout lacking any of the eight IDs fails here
      // at bind time rather than later when a field is used.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
