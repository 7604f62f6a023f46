/*
 * Wraps the fragment_availability_upsell_tab layout, exposing a CardView, a PageIndicatorView, a
 * FontButton and a ViewPager as typed fields. Each inflate path hands its root to bind, which
 * finds the four children by id in a fixed order. bind either returns a binding holding all of
 * them or throws with the resource name of the first one missing. The class only finds the pager
 * and the indicator; it does not connect them.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;

public final class FragmentAvailabilityUpsellTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewCreatePaymentAccount;

  @NonNull
  public final PageIndicatorView circlePageIndicatorUpsell;

  @NonNull
  public final FontButton fontButtonCreatePaymentAccountAction;

  @NonNull
  public final ViewPager viewPagerUpsell;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded.
   */
  private FragmentAvailabilityUpsellTabBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewCreatePaymentAccount,
      @NonNull PageIndicatorView circlePageIndicatorUpsell,
      @NonNull FontButton fontButtonCreatePaymentAccountAction,
      @NonNull ViewPager viewPagerUpsell) {
    this.rootView = rootView;
    this.cardViewCreatePaymentAccount = cardViewCreatePaymentAccount;
    this.circlePageIndicatorUpsell = circlePageIndicatorUpsell;
    this.fontButtonCreatePaymentAccountAction = fontButtonCreatePaymentAccountAction;
    this.viewPagerUpsell = viewPagerUpsell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailabilityUpsellTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityUpsellTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater uses the parent only for layout parameters. The
    // root is added by hand below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_availability_upsell_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailabilityUpsellTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run card, indicator, button, pager, and a missing view ends the search there.
      // For example, with no viewPager_upsell the first three lookups succeed, id is left on
      // viewPager_upsell, and the exception names it.
      id = R.id.cardView_create_payment_account;
      CardView cardViewCreatePaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCreatePaymentAccount == null) {
        break missingId;
      }

      id = R.id.circlePageIndicator_upsell;
      PageIndicatorView circlePageIndicatorUpsell = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicatorUpsell == null) {
        break missingId;
      }

      id = R.id.fontButton_create_payment_account_action;
      FontButton fontButtonCreatePaymentAccountAction = ViewBindings.findChildViewById(rootView, id);
      if (fontButtonCreatePaymentAccountAction == null) {
        break missingId;
      }

      id = R.id.viewPager_upsell;
      ViewPager viewPagerUpsell = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerUpsell == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentAvailabilityUpsellTabBinding((RelativeLayout) rootView,
          cardViewCreatePaymentAccount, circlePageIndicatorUpsell,
          fontButtonCreatePaymentAccountAction, viewPagerUpsell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
