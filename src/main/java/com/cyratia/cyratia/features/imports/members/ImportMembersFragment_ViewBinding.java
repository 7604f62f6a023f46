/*
 * Finds three required views under a given root and stores them in fields of an
 * ImportMembersFragment: its container, its members list and its invite checkbox. unbind clears
 * those fields again, so the fragment drops its view references.
 */
package com.cyratia.cyratia.features.imports.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.RightAlignedCheckBox;

public class ImportMembersFragment_ViewBinding implements Unbinder {
  private ImportMembersFragment target;

  public ImportMembersFragment_ViewBinding(ImportMembersFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent under source or the view's type differs. The field
    // name string labels that failure.
    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_import_members_list, "field 'mBaseContainer'", BaseContainerView.class);
    target.mImportMembersRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_import_members_list, "field 'mImportMembersRecyclerView'", RecyclerView.class);
    target.mInviteCheckBox = Utils.findRequiredViewAsType(source, R.id.rightAlignedCheckBox_import_members_list_invite, "field 'mInviteCheckBox'", RightAlignedCheckBox.class);
  }

  @Override
  public void unbind() {
    ImportMembersFragment target = this.target;
    // unbind works once per binding. After the first call target is null, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding no longer points at the fragment, even though it
    // nulls the fields afterwards.
    this.target = null;

    target.mBaseContainer = null;
    target.mImportMembersRecyclerView = null;
    target.mInviteCheckBox = null;
  }
}
