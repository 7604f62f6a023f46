/*
 * Binds the activity_upsell_carousel layout and exposes its card, page indicator, button and view
 * pager as typed, non-null fields under a RelativeLayout root. inflate creates the tree and hands
 * it to bind, and bind can also take a tree inflated elsewhere. bind looks up the four views in a
 * fixed order and constructs the object only when all are found. Otherwise it throws an exception
 * naming the first absent one.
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

public final class ActivityUpsellCarouselBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewCreatePaymentAccount;

  /**
   * Comes from the com.rd library. The layout element with id circlePageIndicator_upsell has to be
   * that class for the typed lookup to return it.
   */
  @NonNull
  public final PageIndicatorView circlePageIndicatorUpsell;

  /**
   * FontButton is the project's own button type. A plain Button in the layout under this id would
   * not match the expected type.
   */
  @NonNull
  public final FontButton fontButtonCreatePaymentAccountAction;

  @NonNull
  public final ViewPager viewPagerUpsell;

  /**
   * Private, so only bind creates instances, after checking all four views for null.
   */
  private ActivityUpsellCarouselBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityUpsellCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpsellCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_upsell_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpsellCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block funnels every missing view to the error path below, and id keeps the id of
    // the view that was not found.
    missingId: {
      // Order matters for the error. For example, if both the card and the view pager were
      // missing, id would stop at R.id.cardView_create_payment_account and only the card would be
      // reported.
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

      // Reached only after all four lookups succeed, and only then is rootView cast to
      // RelativeLayout.
      return new ActivityUpsellCarouselBinding((RelativeLayout) rootView,
          cardViewCreatePaymentAccount, circlePageIndicatorUpsell,
          fontButtonCreatePaymentAccountAction, viewPagerUpsell);
    }
    // Maps the leftover numeric id to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
