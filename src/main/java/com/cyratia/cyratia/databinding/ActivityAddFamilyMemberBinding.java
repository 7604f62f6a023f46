/*
 * Wraps the add-family-member screen's inflated layout and exposes its LinearLayout root plus six
 * child views as typed, non-null fields. Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated tree to bind. Both paths end in bind, which looks up
 * every child by id in a fixed order and only then calls the private constructor. If any lookup
 * fails, no binding is built and the exception names the first absent id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class ActivityAddFamilyMemberBinding implements ViewBinding {
  /**
   * Private so that callers reach it through getRoot, which returns it already typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewAddFamilyMember;

  @NonNull
  public final LinearLayout linearLayoutAddFamilyMemberContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Like every public field here, this is set once by the constructor and is never null, because
   * bind leaves before construction when any lookup returns null.
   */
  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutContactEmailAddress;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutContactFirstName;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutContactLastName;

  private ActivityAddFamilyMemberBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewAddFamilyMember,
      @NonNull LinearLayout linearLayoutAddFamilyMemberContent, @NonNull Toolbar toolbar,
      @NonNull ValidationTextInputLayout validationTextInputLayoutContactEmailAddress,
      @NonNull ValidationTextInputLayout validationTextInputLayoutContactFirstName,
      @NonNull ValidationTextInputLayout validationTextInputLayoutContactLastName) {
    this.rootView = rootView;
    this.baseContainerViewAddFamilyMember = baseContainerViewAddFamilyMember;
    this.linearLayoutAddFamilyMemberContent = linearLayoutAddFamilyMemberContent;
    this.toolbar = toolbar;
    this.validationTextInputLayoutContactEmailAddress = validationTextInputLayoutContactEmailAddress;
    this.validationTextInputLayoutContactFirstName = validationTextInputLayoutContactFirstName;
    this.validationTextInputLayoutContactLastName = validationTextInputLayoutContactLastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from it without adding the view. The add, when asked for, is done by hand next, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddFamilyMemberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The lookups run in declaration order, and id always holds the id being searched for, so at
      // a break it names the first absent view. For example, with both the toolbar and the
      // first-name layout absent, id is R.id.toolbar when the block is left.
      id = R.id.baseContainerView_add_family_member;
      BaseContainerView baseContainerViewAddFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewAddFamilyMember == null) {
        break missingId;
      }

      id = R.id.linearLayout_add_family_member_content;
      LinearLayout linearLayoutAddFamilyMemberContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddFamilyMemberContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_contact_email_address;
      ValidationTextInputLayout validationTextInputLayoutContactEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutContactEmailAddress == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_contact_first_name;
      ValidationTextInputLayout validationTextInputLayoutContactFirstName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutContactFirstName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_contact_last_name;
      ValidationTextInputLayout validationTextInputLayoutContactLastName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutContactLastName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityAddFamilyMemberBinding((LinearLayout) rootView,
          baseContainerViewAddFamilyMember, linearLayoutAddFamilyMemberContent, toolbar,
          validationTextInputLayoutContactEmailAddress, validationTextInputLayoutContactFirstName,
          validationTextInputLayoutContactLastName);
    }
    // Runs only after a break. getResourceName turns the integer id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
