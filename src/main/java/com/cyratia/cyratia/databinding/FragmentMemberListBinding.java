/*
 * Binds the views of the member list layout: it exposes a RelativeLayout root and thirteen child
 * views as typed, non-null fields. An inflate overload creates the tree from the layout resource
 * and passes it to bind, or bind is called on an existing tree. bind resolves the thirteen ids one
 * after another and builds the binding only if all of them are present. The first absent id stops
 * binding with an exception that reports its resource name.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.DropdownFilterView;
import com.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.R;

public final class FragmentMemberListBinding implements ViewBinding {
  /**
   * Unlike the invoicing bindings, this root is a RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and assigned once, and bind guarantees each is non-null before the
   * constructor runs.
   */
  @NonNull
  public final BaseContainerView baseContainerViewMembersList;

  @NonNull
  public final RelativeLayout cardViewMemberListFilterWrapper;

  @NonNull
  public final FrameLayout frameLayoutAdContainer;

  @NonNull
  public final FrameLayout frameLayoutMemberListEmpty;

  @NonNull
  public final FrameLayout frameLayoutMemberListUpsell;

  @NonNull
  public final LinearLayout linearLayoutUpdateContactBanner;

  @NonNull
  public final ConstraintLayout memberListContent;

  @NonNull
  public final RecyclerView recyclerViewMembersList;

  @NonNull
  public final FrameLayout scrollingAdContainer;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SlateView slateViewUpsell;

  @NonNull
  public final DropdownFilterView spinnerMemberListFilter;

  /**
   * Declared as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View viewMemberListDivider;

  /**
   * Callable only from bind, after all thirteen lookups succeed; it copies the references without
   * validation.
   */
  private FragmentMemberListBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseContainerView baseContainerViewMembersList,
      @NonNull RelativeLayout cardViewMemberListFilterWrapper,
      @NonNull FrameLayout frameLayoutAdContainer, @NonNull FrameLayout frameLayoutMemberListEmpty,
      @NonNull FrameLayout frameLayoutMemberListUpsell,
      @NonNull LinearLayout linearLayoutUpdateContactBanner,
      @NonNull ConstraintLayout memberListContent, @NonNull RecyclerView recyclerViewMembersList,
      @NonNull FrameLayout scrollingAdContainer, @NonNull SlateView slateViewEmpty,
      @NonNull SlateView slateViewUpsell, @NonNull DropdownFilterView spinnerMemberListFilter,
      @NonNull View viewMemberListDivider) {
    this.rootView = rootView;
    this.baseContainerViewMembersList = baseContainerViewMembersList;
    this.cardViewMemberListFilterWrapper = cardViewMemberListFilterWrapper;
    this.frameLayoutAdContainer = frameLayoutAdContainer;
    this.frameLayoutMemberListEmpty = frameLayoutMemberListEmpty;
    this.frameLayoutMemberListUpsell = frameLayoutMemberListUpsell;
    this.linearLayoutUpdateContactBanner = linearLayoutUpdateContactBanner;
    this.memberListContent = memberListContent;
    this.recyclerViewMembersList = recyclerViewMembersList;
    this.scrollingAdContainer = scrollingAdContainer;
    this.slateViewEmpty = slateViewEmpty;
    this.slateViewUpsell = slateViewUpsell;
    this.spinnerMemberListFilter = spinnerMemberListFilter;
    this.viewMemberListDivider = viewMemberListDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view comes back unattached, and its root layout_ attributes are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned value is always the new layout root that bind
    // needs rather than the parent.
    View root = inflater.inflate(R.layout.fragment_member_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break exits this block past the return, leaving id as the first lookup that came back
    // null, which the code after the block reports.
    missingId: {
      id = R.id.baseContainerView_members_list;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type, so a mismatched class surfaces as ClassCastException rather than a missing-id
      // report.
      BaseContainerView baseContainerViewMembersList = rootView.findViewById(id);
      if (baseContainerViewMembersList == null) {
        break missingId;
      }

      id = R.id.cardView_member_list_filter_wrapper;
      RelativeLayout cardViewMemberListFilterWrapper = rootView.findViewById(id);
      if (cardViewMemberListFilterWrapper == null) {
        break missingId;
      }

      id = R.id.frameLayout_ad_container;
      FrameLayout frameLayoutAdContainer = rootView.findViewById(id);
      if (frameLayoutAdContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout_member_list_empty;
      FrameLayout frameLayoutMemberListEmpty = rootView.findViewById(id);
      if (frameLayoutMemberListEmpty == null) {
        break missingId;
      }

      id = R.id.frameLayout_member_list_upsell;
      FrameLayout frameLayoutMemberListUpsell = rootView.findViewById(id);
      if (frameLayoutMemberListUpsell == null) {
        break missingId;
      }

      id = R.id.linearLayout_update_contact_banner;
      LinearLayout linearLayoutUpdateContactBanner = rootView.findViewById(id);
      if (linearLayoutUpdateContactBanner == null) {
        break missingId;
      }

      id = R.id.member_list_content;
      ConstraintLayout memberListContent = rootView.findViewById(id);
      if (memberListContent == null) {
        break missingId;
      }

      id = R.id.recyclerView_members_list;
      RecyclerView recyclerViewMembersList = rootView.findViewById(id);
      if (recyclerViewMembersList == null) {
        break missingId;
      }

      id = R.id.scrolling_ad_container;
      FrameLayout scrollingAdContainer = rootView.findViewById(id);
      if (scrollingAdContainer == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = rootView.findViewById(id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.slateView_upsell;
      SlateView slateViewUpsell = rootView.findViewById(id);
      if (slateViewUpsell == null) {
        break missingId;
      }

      id = R.id.spinner_member_list_filter;
      DropdownFilterView spinnerMemberListFilter = rootView.findViewById(id);
      if (spinnerMemberListFilter == null) {
        break missingId;
      }

      id = R.id.view_member_list_divider;
      // Because the declared type is View, this cast cannot fail; only a missing id stops binding
      // here.
      View viewMemberListDivider = rootView.findViewById(id);
      if (viewMemberListDivider == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException at
      // this cast.
      return new FragmentMemberListBinding((RelativeLayout) rootView, baseContainerViewMembersList,
          cardViewMemberListFilterWrapper, frameLayoutAdContainer, frameLayoutMemberListEmpty,
          frameLayoutMemberListUpsell, linearLayoutUpdateContactBanner, memberListContent,
          recyclerViewMembersList, scrollingAdContainer, slateViewEmpty, slateViewUpsell,
          spinnerMemberListFilter, viewMemberListDivider);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, without the divider, the message ends in id/view_member_list_divider.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
