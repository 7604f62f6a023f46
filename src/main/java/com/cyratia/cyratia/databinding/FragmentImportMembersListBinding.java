/*
 * Gives typed access to the fragment_import_members_list layout: a LinearLayout root with a
 * container view, the members list, a content RelativeLayout, a right-aligned invite checkbox and
 * a separator line. The inflate overloads build the tree and pass its root to bind. bind resolves
 * the five ids in order and returns a binding only when all are present. When one is absent, the
 * missing-id path turns it into a named exception.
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
 * All fields are final and filled once, so the binding never changes after bind returns.
 */
public final class FragmentImportMembersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewImportMembersList;

  @NonNull
  public final RecyclerView recyclerViewImportMembersList;

  @NonNull
  public final RelativeLayout relativeLayoutImportMembersListContent;

  @NonNull
  public final RightAlignedCheckBox rightAlignedCheckBoxImportMembersListInvite;

  /**
   * Held as a plain View, so the lookup checks only that a view with this id exists.
   */
  @NonNull
  public final View viewLineSeparatorImportMembersList;

  /**
   * Private so construction goes through bind, which has already ruled out null arguments.
   */
  private FragmentImportMembersListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewImportMembersList,
      @NonNull RecyclerView recyclerViewImportMembersList,
      @NonNull RelativeLayout relativeLayoutImportMembersListContent,
      @NonNull RightAlignedCheckBox rightAlignedCheckBoxImportMembersListInvite,
      @NonNull View viewLineSeparatorImportMembersList) {
    this.rootView = rootView;
    this.baseContainerViewImportMembersList = baseContainerViewImportMembersList;
    this.recyclerViewImportMembersList = recyclerViewImportMembersList;
    this.relativeLayoutImportMembersListContent = relativeLayoutImportMembersListContent;
    this.rightAlignedCheckBoxImportMembersListInvite = rightAlignedCheckBoxImportMembersListInvite;
    this.viewLineSeparatorImportMembersList = viewLineSeparatorImportMembersList;
  }

  /**
   * Exposes the root as a LinearLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportMembersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportMembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the view passed to bind is the layout root; the manual addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_import_members_list, parent, false);
    // When this flag is true the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportMembersListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps a single throw site: every failed lookup breaks here, and id
    // identifies which one failed.
    missingId: {
      id = R.id.baseContainerView_import_members_list;
      // Assigning the generic lookup to a typed local adds a cast, so a view of another class
      // under this id throws ClassCastException.
      BaseContainerView baseContainerViewImportMembersList = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewImportMembersList == null) {
        break missingId;
      }

      id = R.id.recyclerView_import_members_list;
      RecyclerView recyclerViewImportMembersList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImportMembersList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_import_members_list_content;
      RelativeLayout relativeLayoutImportMembersListContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutImportMembersListContent == null) {
        break missingId;
      }

      id = R.id.rightAlignedCheckBox_import_members_list_invite;
      RightAlignedCheckBox rightAlignedCheckBoxImportMembersListInvite = ViewBindings.findChildViewById(rootView, id);
      if (rightAlignedCheckBoxImportMembersListInvite == null) {
        break missingId;
      }

      id = R.id.view_line_separator_import_members_list;
      View viewLineSeparatorImportMembersList = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSeparatorImportMembersList == null) {
        break missingId;
      }

      // The cast means bind works only on a root that is a LinearLayout.
      return new FragmentImportMembersListBinding((LinearLayout) rootView,
          baseContainerViewImportMembersList, recyclerViewImportMembersList,
          relativeLayoutImportMembersListContent, rightAlignedCheckBoxImportMembersListInvite,
          viewLineSeparatorImportMembersList);
    }
    // Resolves the failing id to its resource name, e.g. one ending in
    // id/view_line_separator_import_members_list when the separator is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
