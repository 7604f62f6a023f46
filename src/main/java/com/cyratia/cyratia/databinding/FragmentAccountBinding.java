/*
 * Wraps the fragment_account layout, exposing nine child views as typed fields: a RecyclerView, a
 * toolbar, a loading view, an error TextView, a content ConstraintLayout, an ImageView and three
 * FontTextViews. Both inflate overloads inflate the layout, optionally attach it to a parent, and
 * pass it to bind. bind finds the nine children one at a time in a fixed order. It stops at the
 * first missing one and throws with its resource name; otherwise it returns a binding in which
 * every field is non-null.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.LoadingView;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountRecycler;

  @NonNull
  public final TextView errorViewMyAccount;

  @NonNull
  public final ImageView ivMyAccountDeleteRequestTick;

  @NonNull
  public final ConstraintLayout myAccountContentView;

  @NonNull
  public final LoadingView myAccountLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FontTextView tvCancelRequestBtn;

  @NonNull
  public final FontTextView tvCancelRequestMessage;

  @NonNull
  public final FontTextView tvRequestStatusMessage;

  /**
   * Private so that instances only come from bind; the ten parameters are the root followed by the
   * children in the order bind finds them.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountRecycler, @NonNull TextView errorViewMyAccount,
      @NonNull ImageView ivMyAccountDeleteRequestTick,
      @NonNull ConstraintLayout myAccountContentView, @NonNull LoadingView myAccountLoading,
      @NonNull Toolbar toolbar, @NonNull FontTextView tvCancelRequestBtn,
      @NonNull FontTextView tvCancelRequestMessage, @NonNull FontTextView tvRequestStatusMessage) {
    this.rootView = rootView;
    this.accountRecycler = accountRecycler;
    this.errorViewMyAccount = errorViewMyAccount;
    this.ivMyAccountDeleteRequestTick = ivMyAccountDeleteRequestTick;
    this.myAccountContentView = myAccountContentView;
    this.myAccountLoading = myAccountLoading;
    this.toolbar = toolbar;
    this.tvCancelRequestBtn = tvCancelRequestBtn;
    this.tvCancelRequestMessage = tvCancelRequestMessage;
    this.tvRequestStatusMessage = tvRequestStatusMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent, if any, supplies only layout
    // parameters. The optional addView below does the attaching and throws a NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup so that, on a break, the code after the block knows
      // which view was missing.
      id = R.id.accountRecycler;
      RecyclerView accountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accountRecycler == null) {
        break missingId;
      }

      id = R.id.error_view_my_account;
      TextView errorViewMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (errorViewMyAccount == null) {
        break missingId;
      }

      id = R.id.iv_my_account_delete_request_tick;
      ImageView ivMyAccountDeleteRequestTick = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAccountDeleteRequestTick == null) {
        break missingId;
      }

      id = R.id.my_account_content_view;
      ConstraintLayout myAccountContentView = ViewBindings.findChildViewById(rootView, id);
      if (myAccountContentView == null) {
        break missingId;
      }

      id = R.id.my_account_loading;
      LoadingView myAccountLoading = ViewBindings.findChildViewById(rootView, id);
      if (myAccountLoading == null) {
        break missingId;
      }

      // An example of the stop-at-first rule: if toolbar is absent, the five views before it were
      // found, the three FontTextViews after it are never searched, and the exception names
      // toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_request_btn;
      FontTextView tvCancelRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRequestBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancel_request_message;
      FontTextView tvCancelRequestMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRequestMessage == null) {
        break missingId;
      }

      id = R.id.tv_request_status_message;
      FontTextView tvRequestStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestStatusMessage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentAccountBinding((ConstraintLayout) rootView, accountRecycler,
          errorViewMyAccount, ivMyAccountDeleteRequestTick, myAccountContentView, myAccountLoading,
          toolbar, tvCancelRequestBtn, tvCancelRequestMessage, tvRequestStatusMessage);
    }
    // Reached only via break missingId; getResourceName converts the failed numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
