/*
 * Binds the edit-account layout. Either inflate method builds
 * R.layout.activity_invoicing_stripe_edit_account and passes its root to bind. bind finds the one
 * required toolbar by id and stores it alongside the root. The LinearLayout root is kept twice:
 * privately for getRoot and publicly as linearLayoutCreateStripeConnectAccount.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

public final class ActivityInvoicingStripeEditAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken by casting the root rather than by lookup, so it never
   * fails as missing.
   */
  @NonNull
  public final LinearLayout linearLayoutCreateStripeConnectAccount;

  @NonNull
  public final Toolbar toolbarCreateStripeConnectAccount;

  private ActivityInvoicingStripeEditAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutCreateStripeConnectAccount,
      @NonNull Toolbar toolbarCreateStripeConnectAccount) {
    this.rootView = rootView;
    this.linearLayoutCreateStripeConnectAccount = linearLayoutCreateStripeConnectAccount;
    this.toolbarCreateStripeConnectAccount = toolbarCreateStripeConnectAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicingStripeEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicingStripeEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_invoicing_stripe_edit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicingStripeEditAccountBinding bind(@NonNull View rootView) {
    // Looks up the required toolbar; if it is missing, it is reported by its id.
    int id;
    missingId: {
      // The cast runs before id is ever assigned, so a root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view exception.
      LinearLayout linearLayoutCreateStripeConnectAccount = (LinearLayout) rootView;

      id = R.id.toolbar_create_stripe_connect_account;
      Toolbar toolbarCreateStripeConnectAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateStripeConnectAccount == null) {
        break missingId;
      }

      return new ActivityInvoicingStripeEditAccountBinding((LinearLayout) rootView,
          linearLayoutCreateStripeConnectAccount, toolbarCreateStripeConnectAccount);
    }
    // Only the toolbar lookup can break out of the block, so the message always names the toolbar
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
