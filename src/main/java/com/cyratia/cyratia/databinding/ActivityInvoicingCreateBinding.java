/*
 * Binds the views of the activity_invoicing_create layout to final fields: five
 * ValidationTextInputLayout wrappers, a checkbox, a toolbar, a scroll wrapper and a base
 * container. inflate builds the tree and defers to bind, which finds nine ids in order. bind
 * builds the object only when all nine are present; otherwise it throws, naming the first missing
 * id. The root is a LinearLayout, and no state is shared between calls.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

/**
 * Each instance is an immutable holder of one tree, and the private constructor leaves bind as the
 * only way to create one.
 */
public final class ActivityInvoicingCreateBinding implements ViewBinding {
  /**
   * The root type is LinearLayout here, matching the cast in bind, and getRoot exposes it with
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewInvoicingCreate;

  @NonNull
  public final AppCompatCheckBox checkBoxInvoicingCreateNotifyRecipients;

  @NonNull
  public final NestedScrollView scrollViewInvoicingCreateWrapper;

  @NonNull
  public final Toolbar toolbarInvoicingCreate;

  /**
   * Five fields share the ValidationTextInputLayout type and differ only by id, so swapping two
   * ids in the layout would silently swap which field holds which wrapper.
   */
  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutInvoicingCreateAmountDue;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutInvoicingCreateDescription;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutInvoicingCreateDueDate;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutInvoicingCreateRecipients;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutInvoicingCreateTitle;

  /**
   * Pure assignment; the null checks happen earlier, in bind.
   */
  private ActivityInvoicingCreateBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewInvoicingCreate,
      @NonNull AppCompatCheckBox checkBoxInvoicingCreateNotifyRecipients,
      @NonNull NestedScrollView scrollViewInvoicingCreateWrapper, @NonNull Toolbar toolbarInvoicingCreate,
      @NonNull ValidationTextInputLayout validationTextInputLayoutInvoicingCreateAmountDue,
      @NonNull ValidationTextInputLayout validationTextInputLayoutInvoicingCreateDescription,
      @NonNull ValidationTextInputLayout validationTextInputLayoutInvoicingCreateDueDate,
      @NonNull ValidationTextInputLayout validationTextInputLayoutInvoicingCreateRecipients,
      @NonNull ValidationTextInputLayout validationTextInputLayoutInvoicingCreateTitle) {
    this.rootView = rootView;
    this.baseContainerViewInvoicingCreate = baseContainerViewInvoicingCreate;
    this.checkBoxInvoicingCreateNotifyRecipients = checkBoxInvoicingCreateNotifyRecipients;
    this.scrollViewInvoicingCreateWrapper = scrollViewInvoicingCreateWrapper;
    this.toolbarInvoicingCreate = toolbarInvoicingCreate;
    this.validationTextInputLayoutInvoicingCreateAmountDue = validationTextInputLayoutInvoicingCreateAmountDue;
    this.validationTextInputLayoutInvoicingCreateDescription = validationTextInputLayoutInvoicingCreateDescription;
    this.validationTextInputLayoutInvoicingCreateDueDate = validationTextInputLayoutInvoicingCreateDueDate;
    this.validationTextInputLayoutInvoicingCreateRecipients = validationTextInputLayoutInvoicingCreateRecipients;
    this.validationTextInputLayoutInvoicingCreateTitle = validationTextInputLayoutInvoicingCreateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static ActivityInvoicingCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicingCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is this layout's root, which bind expects;
    // attaching, if requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_invoicing_create, parent, false);
    // A null parent with attachToParent set to true fails here with a NullPointerException before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicingCreateBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, at a break, it still holds the id whose lookup
    // returned null.
    int id;
    // Checks run in this order: base container, checkbox, scroll wrapper, toolbar, then amount
    // due, description, due date, recipients and title. If several views are missing, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.baseContainerView_invoicing_create;
      BaseContainerView baseContainerViewInvoicingCreate = rootView.findViewById(id);
      if (baseContainerViewInvoicingCreate == null) {
        break missingId;
      }

      id = R.id.checkBox_invoicing_create_notify_recipients;
      AppCompatCheckBox checkBoxInvoicingCreateNotifyRecipients = rootView.findViewById(id);
      if (checkBoxInvoicingCreateNotifyRecipients == null) {
        break missingId;
      }

      id = R.id.scrollView_invoicing_create_wrapper;
      NestedScrollView scrollViewInvoicingCreateWrapper = rootView.findViewById(id);
      if (scrollViewInvoicingCreateWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar_invoicing_create;
      Toolbar toolbarInvoicingCreate = rootView.findViewById(id);
      if (toolbarInvoicingCreate == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_invoicing_create_amount_due;
      ValidationTextInputLayout validationTextInputLayoutInvoicingCreateAmountDue = rootView.findViewById(id);
      if (validationTextInputLayoutInvoicingCreateAmountDue == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_invoicing_create_description;
      ValidationTextInputLayout validationTextInputLayoutInvoicingCreateDescription = rootView.findViewById(id);
      if (validationTextInputLayoutInvoicingCreateDescription == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_invoicing_create_due_date;
      ValidationTextInputLayout validationTextInputLayoutInvoicingCreateDueDate = rootView.findViewById(id);
      if (validationTextInputLayoutInvoicingCreateDueDate == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_invoicing_create_recipients;
      ValidationTextInputLayout validationTextInputLayoutInvoicingCreateRecipients = rootView.findViewById(id);
      if (validationTextInputLayoutInvoicingCreateRecipients == null) {
        break missingId;
      }

      // This is the last check. If only the title wrapper is missing, all eight earlier lookups
      // succeed and the exception names validationTextInputLayout_invoicing_create_title.
      id = R.id.validationTextInputLayout_invoicing_create_title;
      ValidationTextInputLayout validationTextInputLayoutInvoicingCreateTitle = rootView.findViewById(id);
      if (validationTextInputLayoutInvoicingCreateTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every id
      // was found.
      return new ActivityInvoicingCreateBinding((LinearLayout) rootView, baseContainerViewInvoicingCreate,
          checkBoxInvoicingCreateNotifyRecipients, scrollViewInvoicingCreateWrapper,
          toolbarInvoicingCreate, validationTextInputLayoutInvoicingCreateAmountDue,
          validationTextInputLayoutInvoicingCreateDescription, validationTextInputLayoutInvoicingCreateDueDate,
          validationTextInputLayoutInvoicingCreateRecipients, validationTextInputLayoutInvoicingCreateTitle);
    }
    // getResourceName gives the package-qualified name instead of the number, so the message
    // identifies the view directly in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
