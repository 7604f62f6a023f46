/*
 * Binds the activity_invoicing_actionator layout into seven typed view fields under a LinearLayout
 * root: a container, a note text view, a scroll wrapper, a toolbar, and three validated text input
 * layouts for message, recipients and subject. inflate builds the tree and hands it to bind. bind
 * checks each view in a fixed order and throws, naming the first one it cannot find. Once built,
 * every field is final and non-null, so callers can use the fields without further checks.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

public final class ActivityInvoicingActionatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewInvoicingActionator;

  @NonNull
  public final FontTextView fontTextViewInvoicingActionatorNote;

  @NonNull
  public final NestedScrollView scrollViewInvoicingActionatorWrapper;

  @NonNull
  public final Toolbar toolbarInvoicingActionator;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutInvoicingActionatorMessage;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutInvoicingActionatorRecipients;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutInvoicingActionatorSubject;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument in the layout.
   */
  private ActivityInvoicingActionatorBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewInvoicingActionator,
      @NonNull FontTextView fontTextViewInvoicingActionatorNote,
      @NonNull NestedScrollView scrollViewInvoicingActionatorWrapper,
      @NonNull Toolbar toolbarInvoicingActionator,
      @NonNull ValidationTextInputLayout validationTextInputLayoutInvoicingActionatorMessage,
      @NonNull ValidationTextInputLayout validationTextInputLayoutInvoicingActionatorRecipients,
      @NonNull ValidationTextInputLayout validationTextInputLayoutInvoicingActionatorSubject) {
    this.rootView = rootView;
    this.baseContainerViewInvoicingActionator = baseContainerViewInvoicingActionator;
    this.fontTextViewInvoicingActionatorNote = fontTextViewInvoicingActionatorNote;
    this.scrollViewInvoicingActionatorWrapper = scrollViewInvoicingActionatorWrapper;
    this.toolbarInvoicingActionator = toolbarInvoicingActionator;
    this.validationTextInputLayoutInvoicingActionatorMessage = validationTextInputLayoutInvoicingActionatorMessage;
    this.validationTextInputLayoutInvoicingActionatorRecipients = validationTextInputLayoutInvoicingActionatorRecipients;
    this.validationTextInputLayoutInvoicingActionatorSubject = validationTextInputLayoutInvoicingActionatorSubject;
  }

  /**
   * Returns the root LinearLayout that bind was given; all seven fields were found by searching
   * from it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the inflated root is not attached anywhere and the layout
   * params of the XML root are not resolved against a parent.
   */
  @NonNull
  public static ActivityInvoicingActionatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicingActionatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed although attach is false, so the XML root's layout params are created
    // for the parent's type; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_invoicing_actionator, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicingActionatorBinding bind(@NonNull View rootView) {
    // id holds the resource ID of the view currently being looked up; it is set before each search
    // so the code after the block can report which view was missing.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning; reaching its
    // return means all seven views were found.
    missingId: {
      id = R.id.baseContainerView_invoicing_actionator;
      BaseContainerView baseContainerViewInvoicingActionator = rootView.findViewById(id);
      if (baseContainerViewInvoicingActionator == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_actionator_note;
      FontTextView fontTextViewInvoicingActionatorNote = rootView.findViewById(id);
      if (fontTextViewInvoicingActionatorNote == null) {
        break missingId;
      }

      // Lookups run in field order. If both the scroll wrapper and the toolbar were absent, id
      // would stop at the scroll wrapper's ID, and only that view would be reported.
      id = R.id.scrollView_invoicing_actionator_wrapper;
      NestedScrollView scrollViewInvoicingActionatorWrapper = rootView.findViewById(id);
      if (scrollViewInvoicingActionatorWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar_invoicing_actionator;
      Toolbar toolbarInvoicingActionator = rootView.findViewById(id);
      if (toolbarInvoicingActionator == null) {
        break missingId;
      }

      // The three input layouts share a type and are told apart only by their IDs; swapping two
      // IDs in the layout would swap the fields without any error.
      id = R.id.validationTextInputLayout_invoicing_actionator_message;
      ValidationTextInputLayout validationTextInputLayoutInvoicingActionatorMessage = rootView.findViewById(id);
      if (validationTextInputLayoutInvoicingActionatorMessage == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_invoicing_actionator_recipients;
      ValidationTextInputLayout validationTextInputLayoutInvoicingActionatorRecipients = rootView.findViewById(id);
      if (validationTextInputLayoutInvoicingActionatorRecipients == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_invoicing_actionator_subject;
      ValidationTextInputLayout validationTextInputLayoutInvoicingActionatorSubject = rootView.findViewById(id);
      if (validationTextInputLayoutInvoicingActionatorSubject == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails with a
      // ClassCastException rather than the missing-view error.
      return new ActivityInvoicingActionatorBinding((LinearLayout) rootView,
          baseContainerViewInvoicingActionator, fontTextViewInvoicingActionatorNote,
          scrollViewInvoicingActionatorWrapper, toolbarInvoicingActionator,
          validationTextInputLayoutInvoicingActionatorMessage,
          validationTextInputLayoutInvoicingActionatorRecipients,
          validationTextInputLayoutInvoicingActionatorSubject);
    }
    // Converts the numeric ID left in id into its package:type/entry resource name for the
    // message. getResourceName throws Resources.NotFoundException for unknown IDs, but id here
    // always comes from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported as a NullPointerException; for example, a missing toolbar gives
    // "Missing required view with ID: " followed by that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
