/*
 * Binds the activity_invoicing_stripe_payment_settings_dynamic layout. bind finds a toolbar, an
 * icon, a progress frame and an inner LinearLayout under the given root, and the resulting object
 * keeps them as final fields next to the root LinearLayout. The inflate overloads only inflate and
 * optionally attach before handing off to bind. The IDs info_icon and progress_bar_root also
 * appear in the financial review binding; each lookup searches only its own root, so they do not
 * clash.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;

public final class ActivityInvoicingStripePaymentSettingsDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LinearLayout linearLayoutCreateStripeConnectAccount;

  @NonNull
  public final FrameLayout progressBarRoot;

  @NonNull
  public final Toolbar toolbarCreateStripeConnectAccount;

  /**
   * The root and linearLayoutCreateStripeConnectAccount are both LinearLayout, so swapping them in
   * the call from bind would compile yet make getRoot return the inner layout.
   */
  private ActivityInvoicingStripePaymentSettingsDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView infoIcon, @NonNull LinearLayout linearLayoutCreateStripeConnectAccount,
      @NonNull FrameLayout progressBarRoot, @NonNull Toolbar toolbarCreateStripeConnectAccount) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.linearLayoutCreateStripeConnectAccount = linearLayoutCreateStripeConnectAccount;
    this.progressBarRoot = progressBarRoot;
    this.toolbarCreateStripeConnectAccount = toolbarCreateStripeConnectAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicingStripePaymentSettingsDynamicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicingStripePaymentSettingsDynamicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached by the explicit addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invoicing_stripe_payment_settings_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicingStripePaymentSettingsDynamicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so with several views absent only the earliest is named; for
    // example, with both info_icon and progress_bar_root gone, the message names info_icon and the
    // later lookups never run.
    missingId: {
      id = R.id.info_icon;
      ImageView infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout_create_stripe_connect_account;
      LinearLayout linearLayoutCreateStripeConnectAccount = rootView.findViewById(id);
      if (linearLayoutCreateStripeConnectAccount == null) {
        break missingId;
      }

      id = R.id.progress_bar_root;
      FrameLayout progressBarRoot = rootView.findViewById(id);
      if (progressBarRoot == null) {
        break missingId;
      }

      id = R.id.toolbar_create_stripe_connect_account;
      Toolbar toolbarCreateStripeConnectAccount = rootView.findViewById(id);
      if (toolbarCreateStripeConnectAccount == null) {
        break missingId;
      }

      return new ActivityInvoicingStripePaymentSettingsDynamicBinding((LinearLayout) rootView,
          infoIcon, linearLayoutCreateStripeConnectAccount, progressBarRoot,
          toolbarCreateStripeConnectAccount);
    }
    // Reached only through a break, so id is always one of the four child IDs, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
