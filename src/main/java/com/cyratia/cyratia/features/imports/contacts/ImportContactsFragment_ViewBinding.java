/*
 * Finds three required views under a given root view and stores them in fields of an
 * ImportContactsFragment: its container, its contacts list and its invite checkbox. unbind clears
 * those fields again, so the fragment no longer holds the views.
 */
package com.cyratia.cyratia.features.imports.contacts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.RightAlignedCheckBox;

public class ImportContactsFragment_ViewBinding implements Unbinder {
  private ImportContactsFragment target;

  public ImportContactsFragment_ViewBinding(ImportContactsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type. The quoted field name is used in that error message.
    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_import_contacts_list, "field 'mBaseContainer'", BaseContainerView.class);
    target.mImportContactsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_import_contacts_list, "field 'mImportContactsRecyclerView'", RecyclerView.class);
    target.mInviteCheckBox = Utils.findRequiredViewAsType(source, R.id.rightAlignedCheckBox_import_contacts_invite, "field 'mInviteCheckBox'", RightAlignedCheckBox.class);
  }

  @Override
  public void unbind() {
    ImportContactsFragment target = this.target;
    // Only one unbind is allowed per binding. The first call nulls target, so a second call lands
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding itself keeps no reference to the
    // fragment after unbinding.
    this.target = null;

    target.mBaseContainer = null;
    target.mImportContactsRecyclerView = null;
    target.mInviteCheckBox = null;
  }
}
