/*
 * Binds the invoicing payment-settings layout's views to typed fields. Either inflate method
 * builds R.layout.activity_invoicing_payment_settings and passes its root to bind. bind finds six
 * views by id, takes the root itself as the coordinator layout field, and hands all of them to the
 * private constructor. The CoordinatorLayout root is held twice: privately for getRoot and
 * publicly as coordinatorLayoutInvoicingPaymentSettings. Lookups stop at the first missing id,
 * which the thrown exception names.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;

public final class ActivityInvoicingPaymentSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutInvoicingPaymentSettings;

  @NonNull
  public final CardView cardViewInvoicingPaymentSettings;

  /**
   * Same object as rootView, not a separate child. It has no id lookup, so it can never be the
   * view named as missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutInvoicingPaymentSettings;

  @NonNull
  public final FontButton fontButtonPaymentSettingsAction;

  @NonNull
  public final TabLayout tabLayoutInvoicingPaymentSettings;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found last, so it is reported missing only when every earlier lookup succeeded.
   */
  @NonNull
  public final ViewPager viewPagerFragmentContainerInvoicingPaymentSettings;

  private ActivityInvoicingPaymentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayoutInvoicingPaymentSettings,
      @NonNull CardView cardViewInvoicingPaymentSettings,
      @NonNull CoordinatorLayout coordinatorLayoutInvoicingPaymentSettings,
      @NonNull FontButton fontButtonPaymentSettingsAction,
      @NonNull TabLayout tabLayoutInvoicingPaymentSettings, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPagerFragmentContainerInvoicingPaymentSettings) {
    this.rootView = rootView;
    this.appBarLayoutInvoicingPaymentSettings = appBarLayoutInvoicingPaymentSettings;
    this.cardViewInvoicingPaymentSettings = cardViewInvoicingPaymentSettings;
    this.coordinatorLayoutInvoicingPaymentSettings = coordinatorLayoutInvoicingPaymentSettings;
    this.fontButtonPaymentSettingsAction = fontButtonPaymentSettingsAction;
    this.tabLayoutInvoicingPaymentSettings = tabLayoutInvoicingPaymentSettings;
    this.toolbar = toolbar;
    this.viewPagerFragmentContainerInvoicingPaymentSettings = viewPagerFragmentContainerInvoicingPaymentSettings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicingPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicingPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value even when a parent is given.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_invoicing_payment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicingPaymentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.appBarLayout_invoicing_payment_settings;
      // The generic lookup casts to AppBarLayout here and to TabLayout below, so a view of another
      // class under those ids throws ClassCastException rather than the missing-view exception.
      AppBarLayout appBarLayoutInvoicingPaymentSettings = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutInvoicingPaymentSettings == null) {
        break missingId;
      }

      id = R.id.cardView_invoicing_payment_settings;
      CardView cardViewInvoicingPaymentSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInvoicingPaymentSettings == null) {
        break missingId;
      }

      // Cast between lookups: a root that is not a CoordinatorLayout throws ClassCastException
      // here, even though the app bar and card view were already found.
      CoordinatorLayout coordinatorLayoutInvoicingPaymentSettings = (CoordinatorLayout) rootView;

      id = R.id.fontButton_payment_settings_action;
      FontButton fontButtonPaymentSettingsAction = ViewBindings.findChildViewById(rootView, id);
      if (fontButtonPaymentSettingsAction == null) {
        break missingId;
      }

      id = R.id.tabLayout_invoicing_payment_settings;
      TabLayout tabLayoutInvoicingPaymentSettings = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutInvoicingPaymentSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager_fragment_container_invoicing_payment_settings;
      ViewPager viewPagerFragmentContainerInvoicingPaymentSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFragmentContainerInvoicingPaymentSettings == null) {
        break missingId;
      }

      return new ActivityInvoicingPaymentSettingsBinding((CoordinatorLayout) rootView,
          appBarLayoutInvoicingPaymentSettings, cardViewInvoicingPaymentSettings,
          coordinatorLayoutInvoicingPaymentSettings, fontButtonPaymentSettingsAction,
          tabLayoutInvoicingPaymentSettings, toolbar,
          viewPagerFragmentContainerInvoicingPaymentSettings);
    }
    // Example: with the tab layout missing, id was last set to its id, so the message names that
    // resource. The toolbar and view pager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
