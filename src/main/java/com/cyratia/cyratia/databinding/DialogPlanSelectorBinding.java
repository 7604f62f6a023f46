/*
 * Binds the plan-selector dialog's two radio buttons and five text views to typed fields. inflate
 * builds the view tree from the dialog_plan_selector layout and passes its root to bind. bind
 * resolves the seven children by id one after another and returns an instance only if all seven
 * exist. Otherwise it throws a NullPointerException carrying the resource name of the first absent
 * child. The radio buttons are exposed as separate fields, and nothing here groups them or links
 * their checked states.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class DialogPlanSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButtonPayAnnually;

  @NonNull
  public final AppCompatRadioButton radioButtonPayMonthly;

  @NonNull
  public final FontTextView textViewPayAnnuallyPrimary;

  @NonNull
  public final FontTextView textViewPayAnnuallySecondary;

  @NonNull
  public final FontTextView textViewPayMonthlyPrimary;

  @NonNull
  public final FontTextView textViewPayMonthlySecondary;

  @NonNull
  public final FontTextView textViewPlanDialogTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * view has been checked to be non-null.
   */
  private DialogPlanSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton radioButtonPayAnnually,
      @NonNull AppCompatRadioButton radioButtonPayMonthly,
      @NonNull FontTextView textViewPayAnnuallyPrimary,
      @NonNull FontTextView textViewPayAnnuallySecondary,
      @NonNull FontTextView textViewPayMonthlyPrimary,
      @NonNull FontTextView textViewPayMonthlySecondary,
      @NonNull FontTextView textViewPlanDialogTitle) {
    this.rootView = rootView;
    this.radioButtonPayAnnually = radioButtonPayAnnually;
    this.radioButtonPayMonthly = radioButtonPayMonthly;
    this.textViewPayAnnuallyPrimary = textViewPayAnnuallyPrimary;
    this.textViewPayAnnuallySecondary = textViewPayAnnuallySecondary;
    this.textViewPayMonthlyPrimary = textViewPayMonthlyPrimary;
    this.textViewPayMonthlySecondary = textViewPayMonthlySecondary;
    this.textViewPlanDialogTitle = textViewPlanDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build the root's layout params; attachToParent is applied below
    // instead of being passed to the inflater.
    View root = inflater.inflate(R.layout.dialog_plan_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // The checks run the radio buttons first, then the text views in the order annually, monthly,
    // title. Example: if only textView_pay_monthly_secondary is missing, five lookups succeed, the
    // sixth breaks with its id, and the title is never looked up.
    missingId: {
      id = R.id.radioButton_pay_annually;
      AppCompatRadioButton radioButtonPayAnnually = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPayAnnually == null) {
        break missingId;
      }

      id = R.id.radioButton_pay_monthly;
      AppCompatRadioButton radioButtonPayMonthly = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPayMonthly == null) {
        break missingId;
      }

      id = R.id.textView_pay_annually_primary;
      FontTextView textViewPayAnnuallyPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayAnnuallyPrimary == null) {
        break missingId;
      }

      id = R.id.textView_pay_annually_secondary;
      FontTextView textViewPayAnnuallySecondary = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayAnnuallySecondary == null) {
        break missingId;
      }

      id = R.id.textView_pay_monthly_primary;
      FontTextView textViewPayMonthlyPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayMonthlyPrimary == null) {
        break missingId;
      }

      id = R.id.textView_pay_monthly_secondary;
      FontTextView textViewPayMonthlySecondary = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayMonthlySecondary == null) {
        break missingId;
      }

      id = R.id.textView_plan_dialog_title;
      FontTextView textViewPlanDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanDialogTitle == null) {
        break missingId;
      }

      // Five arguments share the FontTextView type, so their order here must follow the
      // constructor's parameter list exactly. Otherwise fields receive the wrong views without any
      // compile error.
      return new DialogPlanSelectorBinding((LinearLayout) rootView, radioButtonPayAnnually,
          radioButtonPayMonthly, textViewPayAnnuallyPrimary, textViewPayAnnuallySecondary,
          textViewPayMonthlyPrimary, textViewPayMonthlySecondary, textViewPlanDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
