/*
 * Inflates the create-assignment form and keeps typed references to its views: the description
 * field and its wrapper, the member field and its overlay, the volunteer field, a suggestion list
 * and the toolbar. inflate builds the tree and hands it to bind; bind also accepts an existing
 * tree. bind checks each child in turn and only then builds the instance. Unlike the other
 * screens, it also exposes the layout's root as a public field, root, which is the same object
 * getRoot returns.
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

public final class FragmentCreateAssignmentBinding implements ViewBinding {
  /**
   * Backs getRoot; bind fills it with the same object it stores in root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontEditText assignmentDescriptionText;

  @NonNull
  public final TextInputLayout assignmentDescriptionTil;

  @NonNull
  public final TextInputLayout assignmentMember;

  @NonNull
  public final ConstraintLayout assignmentMemberOverlay;

  @NonNull
  public final Toolbar assignmentToolbar;

  @NonNull
  public final FontEditText assignmentVolunteerText;

  @NonNull
  public final RecyclerView descriptionSuggestionList;

  /**
   * Not looked up by ID. bind assigns the passed view itself here, so callers can reach the root
   * under a public name as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentCreateAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontEditText assignmentDescriptionText,
      @NonNull TextInputLayout assignmentDescriptionTil, @NonNull TextInputLayout assignmentMember,
      @NonNull ConstraintLayout assignmentMemberOverlay, @NonNull Toolbar assignmentToolbar,
      @NonNull FontEditText assignmentVolunteerText,
      @NonNull RecyclerView descriptionSuggestionList, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.assignmentDescriptionText = assignmentDescriptionText;
    this.assignmentDescriptionTil = assignmentDescriptionTil;
    this.assignmentMember = assignmentMember;
    this.assignmentMemberOverlay = assignmentMemberOverlay;
    this.assignmentToolbar = assignmentToolbar;
    this.assignmentVolunteerText = assignmentVolunteerText;
    this.descriptionSuggestionList = descriptionSuggestionList;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the returned tree has no parent layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root; addView then
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAssignmentBinding bind(@NonNull View rootView) {
    int id;
    // The assignment to id comes before each search, so a break leaves id naming the first missing
    // view. For example, if the toolbar and the suggestion list were both absent,
    // assignment_toolbar would be reported because it is checked first.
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

      id = R.id.description_suggestion_list;
      RecyclerView descriptionSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSuggestionList == null) {
        break missingId;
      }

      // The root cannot come from findChildViewById, which searches beneath rootView and never
      // returns rootView itself. This cast runs only after all seven lookups succeed, so a missing
      // child is reported before a root of the wrong type is.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Casts the same view again for the constructor's rootView argument, so root and rootView
      // end up referring to the same object.
      return new FragmentCreateAssignmentBinding((ConstraintLayout) rootView,
          assignmentDescriptionText, assignmentDescriptionTil, assignmentMember,
          assignmentMemberOverlay, assignmentToolbar, assignmentVolunteerText,
          descriptionSuggestionList, root);
    }
    // Reached only after a break; the resource name of the failing ID becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
