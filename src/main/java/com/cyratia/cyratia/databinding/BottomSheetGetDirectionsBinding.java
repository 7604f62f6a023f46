/*
 * Binds the get-directions bottom sheet, a LinearLayout holding a title, a list of map apps, a
 * share-address button and an ad area made of an image container and a tagline. inflate produces
 * the view tree and passes it to bind. bind fetches the five children in order and either builds
 * the binding or throws a NullPointerException for the first one that is absent.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.font.MaterialFontButton;

public final class BottomSheetGetDirectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adImageContainer;

  @NonNull
  public final FontTextView adTagline;

  @NonNull
  public final FontTextView getDirectionsTitle;

  @NonNull
  public final RecyclerView mapAppsList;

  @NonNull
  public final MaterialFontButton shareAddressButton;

  private BottomSheetGetDirectionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adImageContainer, @NonNull FontTextView adTagline,
      @NonNull FontTextView getDirectionsTitle, @NonNull RecyclerView mapAppsList,
      @NonNull MaterialFontButton shareAddressButton) {
    this.rootView = rootView;
    this.adImageContainer = adImageContainer;
    this.adTagline = adTagline;
    this.getDirectionsTitle = getDirectionsTitle;
    this.mapAppsList = mapAppsList;
    this.shareAddressButton = shareAddressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGetDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less shortcut, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGetDirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that it returns the LinearLayout root. When
    // attachToParent is true the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_get_directions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGetDirectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in this order and stop at the first null, so when several children are missing
      // only the earliest in this sequence is named.
      id = R.id.ad_image_container;
      FrameLayout adImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (adImageContainer == null) {
        break missingId;
      }

      id = R.id.ad_tagline;
      FontTextView adTagline = ViewBindings.findChildViewById(rootView, id);
      if (adTagline == null) {
        break missingId;
      }

      id = R.id.get_directions_title;
      FontTextView getDirectionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionsTitle == null) {
        break missingId;
      }

      id = R.id.map_apps_list;
      RecyclerView mapAppsList = ViewBindings.findChildViewById(rootView, id);
      if (mapAppsList == null) {
        break missingId;
      }

      id = R.id.share_address_button;
      MaterialFontButton shareAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (shareAddressButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new BottomSheetGetDirectionsBinding((LinearLayout) rootView, adImageContainer,
          adTagline, getDirectionsTitle, mapAppsList, shareAddressButton);
    }
    // Reached only after a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
