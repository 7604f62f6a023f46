/*
 * Binds the edit-assignment layout to ten typed child views under a ConstraintLayout root. inflate
 * creates the view tree detached and forwards it to bind. bind looks up each ID in field order,
 * stops at the first that is absent and throws naming it. Otherwise it hands every view to the
 * private constructor, and the result exposes the views as final fields and the root through
 * getRoot.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontEditText;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

/**
 * References are set once in the constructor; the binding does not observe or update the views
 * after that.
 */
public final class FragmentEditAssignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontEditText assignmentDescriptionText;

  @NonNull
  public final TextInputLayout assignmentDescriptionTil;

  /**
   * Two TextInputLayout wrappers are bound, this one and assignmentDescriptionTil. The two
   * FontEditText fields are bound as separate views found by their own IDs.
   */
  @NonNull
  public final TextInputLayout assignmentMember;

  @NonNull
  public final ConstraintLayout assignmentMemberOverlay;

  @NonNull
  public final Toolbar assignmentToolbar;

  @NonNull
  public final FontEditText assignmentVolunteerText;

  @NonNull
  public final BaseContainerView baseContainerEditAssignment;

  @NonNull
  public final RecyclerView descriptionSuggestionList;

  @NonNull
  public final ConstraintLayout editAssignmentContent;

  /**
   * Typed as plain View, so any widget with this ID passes the lookup. Callers can use only View
   * methods, such as visibility, without casting.
   */
  @NonNull
  public final View editAssignmentEmpty;

  /**
   * Private and without checks of its own, it relies on bind having confirmed that none of the ten
   * children is null.
   */
  private FragmentEditAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontEditText assignmentDescriptionText,
      @NonNull TextInputLayout assignmentDescriptionTil,
      @NonNull TextInputLayout assignmentMember,
      @NonNull ConstraintLayout assignmentMemberOverlay, @NonNull Toolbar assignmentToolbar,
      @NonNull FontEditText assignmentVolunteerText,
      @NonNull BaseContainerView baseContainerEditAssignment,
      @NonNull RecyclerView descriptionSuggestionList,
      @NonNull ConstraintLayout editAssignmentContent, @NonNull View editAssignmentEmpty) {
    this.rootView = rootView;
    this.assignmentDescriptionText = assignmentDescriptionText;
    this.assignmentDescriptionTil = assignmentDescriptionTil;
    this.assignmentMember = assignmentMember;
    this.assignmentMemberOverlay = assignmentMemberOverlay;
    this.assignmentToolbar = assignmentToolbar;
    this.assignmentVolunteerText = assignmentVolunteerText;
    this.baseContainerEditAssignment = baseContainerEditAssignment;
    this.descriptionSuggestionList = descriptionSuggestionList;
    this.editAssignmentContent = editAssignmentContent;
    this.editAssignmentEmpty = editAssignmentEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the caller receives a detached root with
    // no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root. When attachToParent is
    // true, the root is added to the parent afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_edit_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAssignmentBinding bind(@NonNull View rootView) {
    int id;
    // Works as a guarded sequence. Each assignment of id comes just before its lookup, so after
    // any break, id points at the failed view and later IDs go unchecked.
    missingId: {
      id = R.id.assignment_description_text;
      FontEditText assignmentDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDescriptionText == null) {
        break missingId;
      }

      id = R.id.assignment_description_til;
      TextInputLayout assignmentDescriptionTil = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDescriptionTil == null) {
        break missingId;
      }

      id = R.id.assignment_member;
      TextInputLayout assignmentMember = ViewBindings.findChildViewById(rootView, id);
      if (assignmentMember == null) {
        break missingId;
      }

      id = R.id.assignment_member_overlay;
      ConstraintLayout assignmentMemberOverlay = ViewBindings.findChildViewById(rootView, id);
      if (assignmentMemberOverlay == null) {
        break missingId;
      }

      id = R.id.assignment_toolbar;
      Toolbar assignmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (assignmentToolbar == null) {
        break missingId;
      }

      id = R.id.assignment_volunteer_text;
      FontEditText assignmentVolunteerText = ViewBindings.findChildViewById(rootView, id);
      if (assignmentVolunteerText == null) {
        break missingId;
      }

      id = R.id.baseContainer_edit_assignment;
      BaseContainerView baseContainerEditAssignment = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerEditAssignment == null) {
        break missingId;
      }

      id = R.id.description_suggestion_list;
      RecyclerView descriptionSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSuggestionList == null) {
        break missingId;
      }

      id = R.id.edit_assignment_content;
      ConstraintLayout editAssignmentContent = ViewBindings.findChildViewById(rootView, id);
      if (editAssignmentContent == null) {
        break missingId;
      }

      id = R.id.edit_assignment_empty;
      View editAssignmentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (editAssignmentEmpty == null) {
        break missingId;
      }

      // All ten lookups succeeded. Casting the root assumes a ConstraintLayout top element and
      // throws ClassCastException otherwise.
      return new FragmentEditAssignmentBinding((ConstraintLayout) rootView,
          assignmentDescriptionText, assignmentDescriptionTil, assignmentMember,
          assignmentMemberOverlay, assignmentToolbar, assignmentVolunteerText,
          baseContainerEditAssignment, descriptionSuggestionList, editAssignmentContent,
          editAssignmentEmpty);
    }
    // For example, if description_suggestion_list alone were missing, the first seven lookups pass
    // and id ends as that ID. The message then carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
