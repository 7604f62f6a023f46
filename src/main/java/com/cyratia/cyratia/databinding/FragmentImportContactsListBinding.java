/*
 * Gives typed access to the fragment_import_contacts_list layout: a LinearLayout root containing a
 * container view, the contacts list, a content RelativeLayout, a right-aligned invite checkbox and
 * a separator line. Callers either inflate through this class or pass an existing root to bind.
 * bind checks all five ids in the order written and builds the binding only when each one
 * resolves. Otherwise it throws an exception that names the first absent id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.RightAlignedCheckBox;

/**
 * Each public field is final and set once in the constructor, so the references stay fixed for the
 * life of the binding.
 */
public final class FragmentImportContactsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewImportContactsList;

  @NonNull
  public final RecyclerView recyclerViewImportContactsList;

  @NonNull
  public final RelativeLayout relativeLayoutImportContactsListContent;

  @NonNull
  public final RightAlignedCheckBox rightAlignedCheckBoxImportContactsInvite;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup without a type
   * check.
   */
  @NonNull
  public final View viewLineSeparatorImportContacts;

  /**
   * Reached only from bind, after every reference has been checked for null.
   */
  private FragmentImportContactsListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewImportContactsList,
      @NonNull RecyclerView recyclerViewImportContactsList,
      @NonNull RelativeLayout relativeLayoutImportContactsListContent,
      @NonNull RightAlignedCheckBox rightAlignedCheckBoxImportContactsInvite,
      @NonNull View viewLineSeparatorImportContacts) {
    this.rootView = rootView;
    this.baseContainerViewImportContactsList = baseContainerViewImportContactsList;
    this.recyclerViewImportContactsList = recyclerViewImportContactsList;
    this.relativeLayoutImportContactsListContent = relativeLayoutImportContactsListContent;
    this.rightAlignedCheckBoxImportContactsInvite = rightAlignedCheckBoxImportContactsInvite;
    this.viewLineSeparatorImportContacts = viewLineSeparatorImportContacts;
  }

  /**
   * Narrows the ViewBinding root type to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form builds a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the view handed to bind is the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_import_contacts_list, parent, false);
    // A true flag with a null parent is not allowed, since addView is called on the parent
    // unconditionally here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportContactsListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking it up. A null result jumps past the return, so the
    // exception reports exactly that id.
    missingId: {
      id = R.id.baseContainerView_import_contacts_list;
      // Typed assignment from the generic lookup: a view of the wrong class under this id throws
      // ClassCastException instead of reaching the missing-id path.
      BaseContainerView baseContainerViewImportContactsList = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewImportContactsList == null) {
        break missingId;
      }

      id = R.id.recyclerView_import_contacts_list;
      RecyclerView recyclerViewImportContactsList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImportContactsList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_import_contacts_list_content;
      RelativeLayout relativeLayoutImportContactsListContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutImportContactsListContent == null) {
        break missingId;
      }

      id = R.id.rightAlignedCheckBox_import_contacts_invite;
      RightAlignedCheckBox rightAlignedCheckBoxImportContactsInvite = ViewBindings.findChildViewById(rootView, id);
      if (rightAlignedCheckBoxImportContactsInvite == null) {
        break missingId;
      }

      id = R.id.view_line_separator_import_contacts;
      View viewLineSeparatorImportContacts = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSeparatorImportContacts == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind accepts only a root of that type.
      return new FragmentImportContactsListBinding((LinearLayout) rootView,
          baseContainerViewImportContactsList, recyclerViewImportContactsList,
          relativeLayoutImportContactsListContent, rightAlignedCheckBoxImportContactsInvite,
          viewLineSeparatorImportContacts);
    }
    // Converts the failing numeric id into its resource name, such as one ending in
    // id/recyclerView_import_contacts_list when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
