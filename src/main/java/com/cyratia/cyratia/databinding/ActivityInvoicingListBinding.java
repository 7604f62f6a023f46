/*
 * Holds typed references to the views of the invoicing list layout and builds them in one pass
 * from an inflated view tree. The inflate methods create the tree from
 * R.layout.activity_invoicing_list and pass it to bind. bind finds each view by ID in a fixed
 * order, wraps the three included sub-layouts in their own binding classes, and hands everything
 * to the private constructor. The first missing ID ends the lookup and is named in the thrown
 * exception, so an instance exists only when every view was found. All fields are final and set
 * once, so the references stay the same for the binding's life.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyratia.core.databinding.CardBannerBinding;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.R;

public final class ActivityInvoicingListBinding implements ViewBinding {
  /**
   * The root is typed as BaseContainerView because bind casts the view it receives, which makes
   * this the same object as baseContainerViewInvoicingTab.
   */
  @NonNull
  private final BaseContainerView rootView;

  @NonNull
  public final AppBarLayout appBarLayoutInvoicingTab;

  @NonNull
  public final BaseContainerView baseContainerViewInvoicingTab;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutInvoicingTab;

  @NonNull
  public final ConstraintLayout errorViewInv;

  @NonNull
  public final FloatingActionButton floatingActionButtonInvoicingTabCreateInvoice;

  @NonNull
  public final ImageButton ibErrorScreenClose;

  /**
   * Included layouts are held as nested binding objects rather than raw views, so the children of
   * an include are reached through that binding's own fields.
   */
  @NonNull
  public final CardBannerBinding includeCardViewBanner;

  @NonNull
  public final ViewGenericErrorMessageBinding includeGenericError;

  @NonNull
  public final IncludeInvoicingUpsellBinding includeInvoicingTabUpsell;

  @NonNull
  public final TabLayout tabLayoutInvoicingTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerFragmentContainerInvoicingTab;

  /**
   * The banner container, its arrow, its icon, its text column and its two text views are each
   * looked up separately. All six must exist in the layout, because findViewById does not depend
   * on visibility.
   */
  @NonNull
  public final ConstraintLayout wePayBanner;

  @NonNull
  public final ImageView wepayBannerArrowRight;

  @NonNull
  public final ImageView wepayBannerCardIcon;

  @NonNull
  public final LinearLayout wepayBannerText;

  @NonNull
  public final FontTextView wepayTextViewBannerCardSubtitle;

  @NonNull
  public final FontTextView wepayTextViewBannerCardTitle;

  private ActivityInvoicingListBinding(@NonNull BaseContainerView rootView,
      @NonNull AppBarLayout appBarLayoutInvoicingTab,
      @NonNull BaseContainerView baseContainerViewInvoicingTab,
      @NonNull CoordinatorLayout coordinatorLayoutInvoicingTab,
      @NonNull ConstraintLayout errorViewInv,
      @NonNull FloatingActionButton floatingActionButtonInvoicingTabCreateInvoice,
      @NonNull ImageButton ibErrorScreenClose, @NonNull CardBannerBinding includeCardViewBanner,
      @NonNull ViewGenericErrorMessageBinding includeGenericError,
      @NonNull IncludeInvoicingUpsellBinding includeInvoicingTabUpsell,
      @NonNull TabLayout tabLayoutInvoicingTab, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPagerFragmentContainerInvoicingTab,
      @NonNull ConstraintLayout wePayBanner, @NonNull ImageView wepayBannerArrowRight,
      @NonNull ImageView wepayBannerCardIcon, @NonNull LinearLayout wepayBannerText,
      @NonNull FontTextView wepayTextViewBannerCardSubtitle,
      @NonNull FontTextView wepayTextViewBannerCardTitle) {
    this.rootView = rootView;
    this.appBarLayoutInvoicingTab = appBarLayoutInvoicingTab;
    this.baseContainerViewInvoicingTab = baseContainerViewInvoicingTab;
    this.coordinatorLayoutInvoicingTab = coordinatorLayoutInvoicingTab;
    this.errorViewInv = errorViewInv;
    this.floatingActionButtonInvoicingTabCreateInvoice = floatingActionButtonInvoicingTabCreateInvoice;
    this.ibErrorScreenClose = ibErrorScreenClose;
    this.includeCardViewBanner = includeCardViewBanner;
    this.includeGenericError = includeGenericError;
    this.includeInvoicingTabUpsell = includeInvoicingTabUpsell;
    this.tabLayoutInvoicingTab = tabLayoutInvoicingTab;
    this.toolbar = toolbar;
    this.viewPagerFragmentContainerInvoicingTab = viewPagerFragmentContainerInvoicingTab;
    this.wePayBanner = wePayBanner;
    this.wepayBannerArrowRight = wepayBannerArrowRight;
    this.wepayBannerCardIcon = wepayBannerCardIcon;
    this.wepayBannerText = wepayBannerText;
    this.wepayTextViewBannerCardSubtitle = wepayTextViewBannerCardSubtitle;
    this.wepayTextViewBannerCardTitle = wepayTextViewBannerCardTitle;
  }

  @Override
  @NonNull
  public BaseContainerView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params generated
   * from a parent.
   */
  @NonNull
  public static ActivityInvoicingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false and adds the root by hand if asked, so bind receives
   * the layout's own root and never the parent. A non-null parent still lets the inflater build
   * matching layout params. Passing attachToParent true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityInvoicingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoicing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree whose root must be this layout's root. Views are checked in the
   * order below, and checking stops at the first absent one, so when several are missing only the
   * earliest is reported.
   */
  @NonNull
  public static ActivityInvoicingListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block is a single exit for every failed lookup: each break skips the return and
    // falls through to the code that turns the last assigned id into a resource name.
    missingId: {
      id = R.id.appBarLayout_invoicing_tab;
      AppBarLayout appBarLayoutInvoicingTab = rootView.findViewById(id);
      if (appBarLayoutInvoicingTab == null) {
        break missingId;
      }

      // There is no lookup here, because the root itself serves as this view. A root of any other
      // type fails this cast with ClassCastException instead of producing the missing-view
      // message.
      BaseContainerView baseContainerViewInvoicingTab = (BaseContainerView) rootView;

      id = R.id.coordinatorLayout_invoicing_tab;
      CoordinatorLayout coordinatorLayoutInvoicingTab = rootView.findViewById(id);
      if (coordinatorLayoutInvoicingTab == null) {
        break missingId;
      }

      id = R.id.error_view_inv;
      ConstraintLayout errorViewInv = rootView.findViewById(id);
      if (errorViewInv == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_invoicing_tab_create_invoice;
      FloatingActionButton floatingActionButtonInvoicingTabCreateInvoice = rootView.findViewById(id);
      if (floatingActionButtonInvoicingTabCreateInvoice == null) {
        break missingId;
      }

      id = R.id.ib_error_screen_close;
      ImageButton ibErrorScreenClose = rootView.findViewById(id);
      if (ibErrorScreenClose == null) {
        break missingId;
      }

      id = R.id.include_cardView_banner;
      // The include is found as a plain View and then passed to the nested binding's bind, which
      // checks its own children and can throw for those.
      View includeCardViewBanner = rootView.findViewById(id);
      if (includeCardViewBanner == null) {
        break missingId;
      }
      CardBannerBinding binding_includeCardViewBanner = CardBannerBinding.bind(includeCardViewBanner);

      id = R.id.include_generic_error;
      View includeGenericError = rootView.findViewById(id);
      if (includeGenericError == null) {
        break missingId;
      }
      ViewGenericErrorMessageBinding binding_includeGenericError = ViewGenericErrorMessageBinding.bind(includeGenericError);

      id = R.id.include_invoicing_tab_upsell;
      View includeInvoicingTabUpsell = rootView.findViewById(id);
      if (includeInvoicingTabUpsell == null) {
        break missingId;
      }
      IncludeInvoicingUpsellBinding binding_includeInvoicingTabUpsell = IncludeInvoicingUpsellBinding.bind(includeInvoicingTabUpsell);

      id = R.id.tabLayout_invoicing_tab;
      TabLayout tabLayoutInvoicingTab = rootView.findViewById(id);
      if (tabLayoutInvoicingTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager_fragment_container_invoicing_tab;
      ViewPager viewPagerFragmentContainerInvoicingTab = rootView.findViewById(id);
      if (viewPagerFragmentContainerInvoicingTab == null) {
        break missingId;
      }

      id = R.id.we_pay_banner;
      ConstraintLayout wePayBanner = rootView.findViewById(id);
      if (wePayBanner == null) {
        break missingId;
      }

      id = R.id.wepay_banner_arrow_right;
      ImageView wepayBannerArrowRight = rootView.findViewById(id);
      if (wepayBannerArrowRight == null) {
        break missingId;
      }

      id = R.id.wepay_banner_card_icon;
      ImageView wepayBannerCardIcon = rootView.findViewById(id);
      if (wepayBannerCardIcon == null) {
        break missingId;
      }

      id = R.id.wepay_banner_text;
      LinearLayout wepayBannerText = rootView.findViewById(id);
      if (wepayBannerText == null) {
        break missingId;
      }

      id = R.id.wepay_textView_banner_card_subtitle;
      FontTextView wepayTextViewBannerCardSubtitle = rootView.findViewById(id);
      if (wepayTextViewBannerCardSubtitle == null) {
        break missingId;
      }

      id = R.id.wepay_textView_banner_card_title;
      FontTextView wepayTextViewBannerCardTitle = rootView.findViewById(id);
      if (wepayTextViewBannerCardTitle == null) {
        break missingId;
      }

      // This return is reached only if every lookup above succeeded; the root cast repeats the one
      // already made for baseContainerViewInvoicingTab.
      return new ActivityInvoicingListBinding((BaseContainerView) rootView, appBarLayoutInvoicingTab,
          baseContainerViewInvoicingTab, coordinatorLayoutInvoicingTab, errorViewInv,
          floatingActionButtonInvoicingTabCreateInvoice, ibErrorScreenClose,
          binding_includeCardViewBanner, binding_includeGenericError,
          binding_includeInvoicingTabUpsell, tabLayoutInvoicingTab, toolbar,
          viewPagerFragmentContainerInvoicingTab, wePayBanner, wepayBannerArrowRight,
          wepayBannerCardIcon, wepayBannerText, wepayTextViewBannerCardSubtitle,
          wepayTextViewBannerCardTitle);
    }
    // id still holds the ID of the lookup that failed. For example, if the toolbar is absent, id
    // is R.id.toolbar and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
