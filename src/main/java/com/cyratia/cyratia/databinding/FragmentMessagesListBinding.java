/*
 * Wraps the inflated messages-list layout so callers reach its fourteen child views through typed,
 * non-null fields instead of repeated lookups. Either inflate method builds the tree from
 * R.layout.fragment_messages_list and hands the root to bind, which finds every required child by
 * ID, casts the root to ConstraintLayout and passes everything to the private constructor. Any
 * missing child makes bind throw before an object exists, so a binding that has been returned
 * always has every field set. The fields are final and never change after construction.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.DropdownFilterView;
import com.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.R;

public final class FragmentMessagesListBinding implements ViewBinding {
  /**
   * The view handed to bind, kept under its ConstraintLayout type and reachable only through
   * getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewMessagesList;

  @NonNull
  public final RelativeLayout cardViewMessagesListFilterWrapper;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button firebaseAuthRetryButton;

  @NonNull
  public final FrameLayout frameLayoutAdContainer;

  @NonNull
  public final RelativeLayout frameLayoutMessagesListEmptyContentElement;

  @NonNull
  public final RelativeLayout frameLayoutMessagesListUpsellContentElement;

  @NonNull
  public final ConstraintLayout messageListErrorLayout;

  @NonNull
  public final RecyclerView recyclerViewMessagesList;

  @NonNull
  public final RelativeLayout relativeLayoutMessagesListContent;

  @NonNull
  public final SlateView slateViewEmptyContentElement;

  @NonNull
  public final SlateView slateViewUpsellContentElement;

  @NonNull
  public final DropdownFilterView spinnerMessagesListFilter;

  @NonNull
  public final View viewMessageListDivider;

  /**
   * Private so that bind is the only way to create an instance, which is what guarantees every
   * field was found; it stores the references and performs no checks of its own.
   */
  private FragmentMessagesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseContainerView baseContainerViewMessagesList,
      @NonNull RelativeLayout cardViewMessagesListFilterWrapper, @NonNull TextView errorText,
      @NonNull Button firebaseAuthRetryButton, @NonNull FrameLayout frameLayoutAdContainer,
      @NonNull RelativeLayout frameLayoutMessagesListEmptyContentElement,
      @NonNull RelativeLayout frameLayoutMessagesListUpsellContentElement,
      @NonNull ConstraintLayout messageListErrorLayout,
      @NonNull RecyclerView recyclerViewMessagesList,
      @NonNull RelativeLayout relativeLayoutMessagesListContent,
      @NonNull SlateView slateViewEmptyContentElement, @NonNull SlateView slateViewUpsellContentElement,
      @NonNull DropdownFilterView spinnerMessagesListFilter, @NonNull View viewMessageListDivider) {
    this.rootView = rootView;
    this.baseContainerViewMessagesList = baseContainerViewMessagesList;
    this.cardViewMessagesListFilterWrapper = cardViewMessagesListFilterWrapper;
    this.errorText = errorText;
    this.firebaseAuthRetryButton = firebaseAuthRetryButton;
    this.frameLayoutAdContainer = frameLayoutAdContainer;
    this.frameLayoutMessagesListEmptyContentElement = frameLayoutMessagesListEmptyContentElement;
    this.frameLayoutMessagesListUpsellContentElement = frameLayoutMessagesListUpsellContentElement;
    this.messageListErrorLayout = messageListErrorLayout;
    this.recyclerViewMessagesList = recyclerViewMessagesList;
    this.relativeLayoutMessagesListContent = relativeLayoutMessagesListContent;
    this.slateViewEmptyContentElement = slateViewEmptyContentElement;
    this.slateViewUpsellContentElement = slateViewUpsellContentElement;
    this.spinnerMessagesListFilter = spinnerMessagesListFilter;
    this.viewMessageListDivider = viewMessageListDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very object bind received, so adding it to a container adds the whole bound tree
    // and every field stays valid.
    return rootView;
  }

  @NonNull
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to generate layout params for
    // the root, so the root comes back without them and gets them from whichever container it is
    // later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true: the parent only supplies matching layout
    // params, and attaching is done separately below, so root is always the inflated layout itself
    // and never the parent.
    View root = inflater.inflate(R.layout.fragment_messages_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown while the
    // inflated view is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried, which is what the
    // code after the block reports; reaching the return means all fourteen were found. Example: if
    // both error_text and recyclerView_messages_list are absent, error_text is named because it is
    // checked earlier.
    missingId: {
      id = R.id.baseContainerView_messages_list;
      // findViewById is generic, so its result is cast to the declared type; a view with this ID
      // but an unrelated class throws ClassCastException here instead of producing the
      // missing-view message. The search covers the root and all its descendants.
      BaseContainerView baseContainerViewMessagesList = rootView.findViewById(id);
      if (baseContainerViewMessagesList == null) {
        break missingId;
      }

      id = R.id.cardView_messages_list_filter_wrapper;
      RelativeLayout cardViewMessagesListFilterWrapper = rootView.findViewById(id);
      if (cardViewMessagesListFilterWrapper == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.firebase_auth_retry_button;
      Button firebaseAuthRetryButton = rootView.findViewById(id);
      if (firebaseAuthRetryButton == null) {
        break missingId;
      }

      id = R.id.frameLayout_ad_container;
      FrameLayout frameLayoutAdContainer = rootView.findViewById(id);
      if (frameLayoutAdContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout_messages_list_empty_content_element;
      RelativeLayout frameLayoutMessagesListEmptyContentElement = rootView.findViewById(id);
      if (frameLayoutMessagesListEmptyContentElement == null) {
        break missingId;
      }

      id = R.id.frameLayout_messages_list_upsell_content_element;
      RelativeLayout frameLayoutMessagesListUpsellContentElement = rootView.findViewById(id);
      if (frameLayoutMessagesListUpsellContentElement == null) {
        break missingId;
      }

      id = R.id.message_list_error_layout;
      ConstraintLayout messageListErrorLayout = rootView.findViewById(id);
      if (messageListErrorLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_messages_list;
      RecyclerView recyclerViewMessagesList = rootView.findViewById(id);
      if (recyclerViewMessagesList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_messages_list_content;
      RelativeLayout relativeLayoutMessagesListContent = rootView.findViewById(id);
      if (relativeLayoutMessagesListContent == null) {
        break missingId;
      }

      id = R.id.slateView_empty_content_element;
      SlateView slateViewEmptyContentElement = rootView.findViewById(id);
      if (slateViewEmptyContentElement == null) {
        break missingId;
      }

      id = R.id.slateView_upsell_content_element;
      SlateView slateViewUpsellContentElement = rootView.findViewById(id);
      if (slateViewUpsellContentElement == null) {
        break missingId;
      }

      id = R.id.spinner_messages_list_filter;
      DropdownFilterView spinnerMessagesListFilter = rootView.findViewById(id);
      if (spinnerMessagesListFilter == null) {
        break missingId;
      }

      id = R.id.view_message_list_divider;
      View viewMessageListDivider = rootView.findViewById(id);
      if (viewMessageListDivider == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast, so a root that is not a ConstraintLayout fails
      // with ClassCastException only here, after every child lookup has already succeeded.
      return new FragmentMessagesListBinding((ConstraintLayout) rootView,
          baseContainerViewMessagesList, cardViewMessagesListFilterWrapper, errorText,
          firebaseAuthRetryButton, frameLayoutAdContainer, frameLayoutMessagesListEmptyContentElement,
          frameLayoutMessagesListUpsellContentElement, messageListErrorLayout,
          recyclerViewMessagesList, relativeLayoutMessagesListContent, slateViewEmptyContentElement,
          slateViewUpsellContentElement, spinnerMessagesListFilter, viewMessageListDivider);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the message. The local reuses the label's name, which Java allows because
    // labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
