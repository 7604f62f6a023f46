/*
 * Connects a LocationCreateEditActivity to the views in its layout. A constructor finds each
 * needed view by id under a root view and writes it straight into a field of the activity, and
 * unbind later sets those fields back to null. Because the fields are assigned from outside the
 * activity, they must be at least package-visible. Binding has to happen after the layout exists,
 * and unbind may run only once per instance.
 */
package com.cyratia.cyratia.features.locations.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public class LocationCreateEditActivity_ViewBinding implements Unbinder {
  private LocationCreateEditActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise every lookup fails.
   */
  public LocationCreateEditActivity_ViewBinding(LocationCreateEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationCreateEditActivity_ViewBinding(LocationCreateEditActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent under
    // source or the view there is not of the given class. A layout that lacks one of these ids
    // therefore fails at bind time rather than later.
    target.mLocationName = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_location_name, "field 'mLocationName'", ValidationTextInputLayout.class);
    target.mLocationAddress = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_location_address, "field 'mLocationAddress'", ValidationTextInputLayout.class);
    target.mLocationLink = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_location_link, "field 'mLocationLink'", ValidationTextInputLayout.class);
    target.mLocationNotes = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_location_notes, "field 'mLocationNotes'", ValidationTextInputLayout.class);
    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_location_create_edit, "field 'mBaseContainer'", BaseContainerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LocationCreateEditActivity target = this.target;
    // A second call throws instead of passing silently. The local copy lets the binding drop its
    // activity reference before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationName = null;
    target.mLocationAddress = null;
    target.mLocationLink = null;
    target.mLocationNotes = null;
    target.mBaseContainer = null;
    target.mToolbar = null;
  }
}
