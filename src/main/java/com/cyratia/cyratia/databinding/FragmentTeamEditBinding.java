/*
 * Builds and holds typed references to the views of the team edit layout, whose root is a
 * RelativeLayout: a BaseContainerView, a FrameLayout, a Toolbar and ten ValidationTextInputLayout
 * fields. The inflate overloads create the view tree and pass its root to bind, and a caller that
 * already has an inflated tree can call bind directly. bind looks up all thirteen children by ID
 * in a fixed order and calls the private constructor only after every lookup succeeds, so a
 * returned binding never has a null field. The first ID that is not found ends bind with a
 * NullPointerException naming that ID.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

/**
 * Every field is final and the only constructor is private, so instances come only from bind and
 * their view references cannot change afterwards.
 */
public final class FragmentTeamEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewTeamEdit;

  @NonNull
  public final FrameLayout frameLayoutTeamEditContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamEditAge;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamEditAlternateSportName;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamEditCountry;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamEditGender;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamEditMemberListSortOder;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamEditName;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamEditPostalCode;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamEditSkill;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamEditSport;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamEditTimezone;

  /**
   * Parameters are positional, and ten of them share the ValidationTextInputLayout type, so
   * swapping two arguments in the call from bind would still compile and would bind each field to
   * the other's view.
   */
  private FragmentTeamEditBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseContainerView baseContainerViewTeamEdit,
      @NonNull FrameLayout frameLayoutTeamEditContent, @NonNull Toolbar toolbar,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamEditAge,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamEditAlternateSportName,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamEditCountry,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamEditGender,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamEditMemberListSortOder,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamEditName,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamEditPostalCode,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamEditSkill,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamEditSport,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamEditTimezone) {
    this.rootView = rootView;
    this.baseContainerViewTeamEdit = baseContainerViewTeamEdit;
    this.frameLayoutTeamEditContent = frameLayoutTeamEditContent;
    this.toolbar = toolbar;
    this.validationTextInputLayoutTeamEditAge = validationTextInputLayoutTeamEditAge;
    this.validationTextInputLayoutTeamEditAlternateSportName = validationTextInputLayoutTeamEditAlternateSportName;
    this.validationTextInputLayoutTeamEditCountry = validationTextInputLayoutTeamEditCountry;
    this.validationTextInputLayoutTeamEditGender = validationTextInputLayoutTeamEditGender;
    this.validationTextInputLayoutTeamEditMemberListSortOder = validationTextInputLayoutTeamEditMemberListSortOder;
    this.validationTextInputLayoutTeamEditName = validationTextInputLayoutTeamEditName;
    this.validationTextInputLayoutTeamEditPostalCode = validationTextInputLayoutTeamEditPostalCode;
    this.validationTextInputLayoutTeamEditSkill = validationTextInputLayoutTeamEditSkill;
    this.validationTextInputLayoutTeamEditSport = validationTextInputLayoutTeamEditSport;
    this.validationTextInputLayoutTeamEditTimezone = validationTextInputLayoutTeamEditTimezone;
  }

  /**
   * Returns the concrete RelativeLayout type rather than View, so callers can use it as a
   * RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is not
   * attached anywhere; the caller adds the returned root where it belongs.
   */
  @NonNull
  public static FragmentTeamEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters suited
    // to the parent's type without adding the view. It also keeps the returned view as the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_team_edit, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, from inflate or from elsewhere, whose root is a RelativeLayout
   * containing all thirteen IDs; lookups run in a fixed order and stop at the first one that
   * returns null.
   */
  @NonNull
  public static FragmentTeamEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return below, so the code after the block runs
    // only when a lookup came back null, with id still holding that lookup's ID.
    missingId: {
      id = R.id.baseContainerView_team_edit;
      // The result is assigned to the declared type with no cast written here; a view that carries
      // this ID but has an unrelated class fails with a ClassCastException instead of yielding
      // null.
      BaseContainerView baseContainerViewTeamEdit = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewTeamEdit == null) {
        break missingId;
      }

      id = R.id.frameLayout_team_edit_content;
      FrameLayout frameLayoutTeamEditContent = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTeamEditContent == null) {
        break missingId;
      }

      // If both the toolbar and the age field were absent, the message would name only the
      // toolbar, because its lookup comes earlier and the break ends the search there.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_edit_age;
      ValidationTextInputLayout validationTextInputLayoutTeamEditAge = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamEditAge == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_edit_alternate_sport_name;
      ValidationTextInputLayout validationTextInputLayoutTeamEditAlternateSportName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamEditAlternateSportName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_edit_country;
      ValidationTextInputLayout validationTextInputLayoutTeamEditCountry = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamEditCountry == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_edit_gender;
      ValidationTextInputLayout validationTextInputLayoutTeamEditGender = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamEditGender == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_edit_member_list_sort_oder;
      ValidationTextInputLayout validationTextInputLayoutTeamEditMemberListSortOder = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamEditMemberListSortOder == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_edit_name;
      ValidationTextInputLayout validationTextInputLayoutTeamEditName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamEditName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_edit_postal_code;
      ValidationTextInputLayout validationTextInputLayoutTeamEditPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamEditPostalCode == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_edit_skill;
      ValidationTextInputLayout validationTextInputLayoutTeamEditSkill = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamEditSkill == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_edit_sport;
      ValidationTextInputLayout validationTextInputLayoutTeamEditSport = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamEditSport == null) {
        break missingId;
      }

      // This is the last lookup; if only this ID is missing, all twelve earlier lookups have
      // already run before bind throws.
      id = R.id.validationTextInputLayout_team_edit_timezone;
      ValidationTextInputLayout validationTextInputLayoutTeamEditTimezone = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamEditTimezone == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast of rootView to RelativeLayout
      // happens here, so a root of another type is rejected with a ClassCastException only after
      // every child was found.
      return new FragmentTeamEditBinding((RelativeLayout) rootView, baseContainerViewTeamEdit,
          frameLayoutTeamEditContent, toolbar, validationTextInputLayoutTeamEditAge,
          validationTextInputLayoutTeamEditAlternateSportName, validationTextInputLayoutTeamEditCountry,
          validationTextInputLayoutTeamEditGender, validationTextInputLayoutTeamEditMemberListSortOder,
          validationTextInputLayoutTeamEditName, validationTextInputLayoutTeamEditPostalCode,
          validationTextInputLayoutTeamEditSkill, validationTextInputLayoutTeamEditSport,
          validationTextInputLayoutTeamEditTimezone);
    }
    // getResourceName returns "package:type/entry". If the toolbar lookup failed, this is
    // "com.cyratia.cyratia:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers declare nothing; the constructor is never
    // reached on this path, so no partly filled binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
