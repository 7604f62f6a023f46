/*
 * Binds the activity_location_create_edit layout into typed fields: a container view, a scrollable
 * wrapper, a toolbar and four ValidationTextInputLayout inputs. inflate produces the tree, and
 * bind resolves each required view by ID, in field order, under the LinearLayout root. The first
 * view not found stops binding with an exception that names its ID, so callers never receive a
 * partly filled binding. The fields are final, so the references fixed at bind time stay the same
 * for the binding's lifetime.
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
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class ActivityLocationCreateEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewLocationCreateEdit;

  @NonNull
  public final LinearLayout linearLayoutLocationCreateEditWrapper;

  @NonNull
  public final NestedScrollView scrollViewLocationCreateEditWrapper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutLocationAddress;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutLocationLink;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutLocationName;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutLocationNotes;

  /**
   * All eight view arguments are already non-null when bind calls this, and nothing here checks
   * them again.
   */
  private ActivityLocationCreateEditBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewLocationCreateEdit,
      @NonNull LinearLayout linearLayoutLocationCreateEditWrapper,
      @NonNull NestedScrollView scrollViewLocationCreateEditWrapper,
      @NonNull Toolbar toolbar,
      @NonNull ValidationTextInputLayout validationTextInputLayoutLocationAddress,
      @NonNull ValidationTextInputLayout validationTextInputLayoutLocationLink,
      @NonNull ValidationTextInputLayout validationTextInputLayoutLocationName,
      @NonNull ValidationTextInputLayout validationTextInputLayoutLocationNotes) {
    this.rootView = rootView;
    this.baseContainerViewLocationCreateEdit = baseContainerViewLocationCreateEdit;
    this.linearLayoutLocationCreateEditWrapper = linearLayoutLocationCreateEditWrapper;
    this.scrollViewLocationCreateEditWrapper = scrollViewLocationCreateEditWrapper;
    this.toolbar = toolbar;
    this.validationTextInputLayoutLocationAddress = validationTextInputLayoutLocationAddress;
    this.validationTextInputLayoutLocationLink = validationTextInputLayoutLocationLink;
    this.validationTextInputLayoutLocationName = validationTextInputLayoutLocationName;
    this.validationTextInputLayoutLocationNotes = validationTextInputLayoutLocationNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params here. Passing false keeps the returned view the
    // layout root, so bind can cast it.
    View root = inflater.inflate(R.layout.activity_location_create_edit, parent, false);
    // Adds the root as the parent's last child, once the tree is fully inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationCreateEditBinding bind(@NonNull View rootView) {
    // Set before each lookup, so once a lookup fails it names the view that was missing.
    int id;
    // Leaving this block by break means a lookup returned null. The only other exit is the return
    // at its end.
    missingId: {
      id = R.id.baseContainerView_location_create_edit;
      BaseContainerView baseContainerViewLocationCreateEdit = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewLocationCreateEdit == null) {
        break missingId;
      }

      id = R.id.linearLayout_location_create_edit_wrapper;
      LinearLayout linearLayoutLocationCreateEditWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLocationCreateEditWrapper == null) {
        break missingId;
      }

      id = R.id.scrollView_location_create_edit_wrapper;
      NestedScrollView scrollViewLocationCreateEditWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLocationCreateEditWrapper == null) {
        break missingId;
      }

      // The plain toolbar ID is matched in the first child subtree that contains it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The four input layouts are checked in address, link, name, notes order. If more than one
      // is missing, this order decides which one is reported.
      id = R.id.validationTextInputLayout_location_address;
      ValidationTextInputLayout validationTextInputLayoutLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutLocationAddress == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_location_link;
      ValidationTextInputLayout validationTextInputLayoutLocationLink = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutLocationLink == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_location_name;
      ValidationTextInputLayout validationTextInputLayoutLocationName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutLocationName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_location_notes;
      ValidationTextInputLayout validationTextInputLayoutLocationNotes = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutLocationNotes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new ActivityLocationCreateEditBinding((LinearLayout) rootView,
          baseContainerViewLocationCreateEdit, linearLayoutLocationCreateEditWrapper,
          scrollViewLocationCreateEditWrapper, toolbar, validationTextInputLayoutLocationAddress,
          validationTextInputLayoutLocationLink, validationTextInputLayoutLocationName,
          validationTextInputLayoutLocationNotes);
    }
    // Resolves the ID to its package:type/entry name. If the notes field is missing, the message
    // ends with id/validationTextInputLayout_location_notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
