/*
 * Gives typed access to the fragment_import_member layout. It uses the same ids as the
 * import-contacts list, with a toolbar added: a LinearLayout root holding a container view, a
 * list, a content RelativeLayout, an invite checkbox, a toolbar and a separator. inflate builds
 * the tree and bind resolves all six ids. A binding is returned only when every view is present;
 * otherwise bind throws with the name of the first id not found. The same id names appear in
 * another layout, but each binding class looks them up only under its own root.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.RightAlignedCheckBox;

/**
 * An immutable holder: every reference is final, non-null and set once during bind.
 */
public final class FragmentImportMemberBinding implements ViewBinding {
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
   * The toolbar is the one view this layout has beyond the import-contacts list ids.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so only presence is checked for the separator, not its class.
   */
  @NonNull
  public final View viewLineSeparatorImportContacts;

  /**
   * Private; instances are built only after bind has resolved all six views.
   */
  private FragmentImportMemberBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewImportContactsList,
      @NonNull RecyclerView recyclerViewImportContactsList,
      @NonNull RelativeLayout relativeLayoutImportContactsListContent,
      @NonNull RightAlignedCheckBox rightAlignedCheckBoxImportContactsInvite,
      @NonNull Toolbar toolbar, @NonNull View viewLineSeparatorImportContacts) {
    this.rootView = rootView;
    this.baseContainerViewImportContactsList = baseContainerViewImportContactsList;
    this.recyclerViewImportContactsList = recyclerViewImportContactsList;
    this.relativeLayoutImportContactsListContent = relativeLayoutImportContactsListContent;
    this.rightAlignedCheckBoxImportContactsInvite = rightAlignedCheckBoxImportContactsInvite;
    this.toolbar = toolbar;
    this.viewLineSeparatorImportContacts = viewLineSeparatorImportContacts;
  }

  /**
   * Covariant return of the LinearLayout root that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which gives the root no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its own root; passing true
    // would return the parent instead and break bind.
    View root = inflater.inflate(R.layout.fragment_import_member, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportMemberBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id still set to the failing view; views after
    // it are not looked up.
    missingId: {
      id = R.id.baseContainerView_import_contacts_list;
      // The lookup result is assigned to a typed local, so a view of the wrong class with this id
      // throws ClassCastException.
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

      // Looked up by its plain toolbar id, the same id name the forum posts binding uses, but
      // searched only under this root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_line_separator_import_contacts;
      View viewLineSeparatorImportContacts = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSeparatorImportContacts == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new FragmentImportMemberBinding((LinearLayout) rootView,
          baseContainerViewImportContactsList, recyclerViewImportContactsList,
          relativeLayoutImportContactsListContent, rightAlignedCheckBoxImportContactsInvite, toolbar,
          viewLineSeparatorImportContacts);
    }
    // Maps the failing id to its package:type/entry name, e.g. a missing toolbar gives a name
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
