/*
 * Gives a fragment typed, non-null access to the nine views with ids in the
 * fragment_location_detail layout, rooted at a RelativeLayout, among them a MapView, a Toolbar and
 * four CardTextViews. inflate passes the inflated root to bind, which finds each view by id in a
 * fixed order. bind then either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.maps.MapView;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.CardTextView;

/**
 * Constructed only through bind, because the constructor is private. It keeps references and does
 * no other work.
 */
public final class FragmentLocationDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewLocationDetail;

  /**
   * This FloatingActionButton is the class from the com.github.clans.fab library, so its API is
   * that library's.
   */
  @NonNull
  public final FloatingActionButton fab;

  /**
   * Only the reference is held; this class calls none of the MapView lifecycle methods.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final NestedScrollView scrollViewLocationDetail;

  /**
   * The four CardTextView fields share one type, so their order in the constructor and in bind
   * decides which view each field gets.
   */
  @NonNull
  public final CardTextView textViewLocationAddress;

  @NonNull
  public final CardTextView textViewLocationName;

  @NonNull
  public final CardTextView textViewLocationNotes;

  @NonNull
  public final CardTextView textViewLocationWebsite;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments follow the field order, and bind passes them the same way.
   */
  private FragmentLocationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseContainerView baseContainerViewLocationDetail,
      @NonNull FloatingActionButton fab, @NonNull MapView mapView,
      @NonNull NestedScrollView scrollViewLocationDetail,
      @NonNull CardTextView textViewLocationAddress, @NonNull CardTextView textViewLocationName,
      @NonNull CardTextView textViewLocationNotes, @NonNull CardTextView textViewLocationWebsite,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseContainerViewLocationDetail = baseContainerViewLocationDetail;
    this.fab = fab;
    this.mapView = mapView;
    this.scrollViewLocationDetail = scrollViewLocationDetail;
    this.textViewLocationAddress = textViewLocationAddress;
    this.textViewLocationName = textViewLocationName;
    this.textViewLocationNotes = textViewLocationNotes;
    this.textViewLocationWebsite = textViewLocationWebsite;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated RelativeLayout rather than the parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.fragment_location_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view may be passed, but it must be a RelativeLayout whose children contain all nine ids.
   */
  @NonNull
  public static FragmentLocationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a failed check, the break jumps past the constructor call with id still naming that
    // check.
    missingId: {
      id = R.id.baseContainerView_location_detail;
      BaseContainerView baseContainerViewLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewLocationDetail == null) {
        break missingId;
      }

      // If both fab and toolbar were missing, only fab is reported, since the checks stop at the
      // first absent view.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.scrollView_location_detail;
      NestedScrollView scrollViewLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLocationDetail == null) {
        break missingId;
      }

      id = R.id.textView_location_address;
      CardTextView textViewLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationAddress == null) {
        break missingId;
      }

      id = R.id.textView_location_name;
      CardTextView textViewLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationName == null) {
        break missingId;
      }

      id = R.id.textView_location_notes;
      CardTextView textViewLocationNotes = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationNotes == null) {
        break missingId;
      }

      id = R.id.textView_location_website;
      CardTextView textViewLocationWebsite = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationWebsite == null) {
        break missingId;
      }

      // Last lookup. The field is the androidx.appcompat Toolbar, so an android.widget.Toolbar
      // with this id would fail the cast with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all nine child lookups have passed.
      return new FragmentLocationDetailBinding((RelativeLayout) rootView,
          baseContainerViewLocationDetail, fab, mapView, scrollViewLocationDetail,
          textViewLocationAddress, textViewLocationName, textViewLocationNotes,
          textViewLocationWebsite, toolbar);
    }
    // getResourceName turns the stored id into a package:id/entry string, for example one ending
    // in id/mapView if the map view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
