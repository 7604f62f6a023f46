/*
 * Inflates the delete-account screen's layout and holds typed references to ten views: a content
 * group, the error and loading views, the toolbar, a warning icon and several text views, one of
 * which serves as the request button. inflate produces the tree and passes it to bind, which can
 * also take an existing tree. bind returns an instance only when every view is present; otherwise
 * it throws naming the first absent ID. getRoot returns the ConstraintLayout root that each lookup
 * searches beneath.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.LoadingView2;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the view it is given to be this ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, so one
   * call can show or hide a whole set of views together.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * A FontTextView here, although the conversation binding reads the same error_view ID as a
   * TextView; each binding resolves the ID only within its own root.
   */
  @NonNull
  public final FontTextView errorView;

  @NonNull
  public final ImageView ivDeleteAccountExclaim;

  @NonNull
  public final LoadingView2 loadingView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FontTextView tvDeleteAccountAreYouSure;

  @NonNull
  public final FontTextView tvDeleteAccountRemoveTeam;

  /**
   * The request action is exposed as a FontTextView rather than a Button, so callers attach their
   * listener to this text view.
   */
  @NonNull
  public final FontTextView tvDeleteAccountRequestBtn;

  @NonNull
  public final FontTextView tvDeleteAccountSubscriptionMessage;

  @NonNull
  public final FontTextView tvDeleteAccountWarning;

  /**
   * Private constructor; the only way in is bind, which passes it nothing that failed a null
   * check.
   */
  private FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull FontTextView errorView,
      @NonNull ImageView ivDeleteAccountExclaim, @NonNull LoadingView2 loadingView,
      @NonNull Toolbar toolbar, @NonNull FontTextView tvDeleteAccountAreYouSure,
      @NonNull FontTextView tvDeleteAccountRemoveTeam,
      @NonNull FontTextView tvDeleteAccountRequestBtn,
      @NonNull FontTextView tvDeleteAccountSubscriptionMessage,
      @NonNull FontTextView tvDeleteAccountWarning) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.errorView = errorView;
    this.ivDeleteAccountExclaim = ivDeleteAccountExclaim;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.tvDeleteAccountAreYouSure = tvDeleteAccountAreYouSure;
    this.tvDeleteAccountRemoveTeam = tvDeleteAccountRemoveTeam;
    this.tvDeleteAccountRequestBtn = tvDeleteAccountRequestBtn;
    this.tvDeleteAccountSubscriptionMessage = tvDeleteAccountSubscriptionMessage;
    this.tvDeleteAccountWarning = tvDeleteAccountWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the tree detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself; the addView call below does it when asked, so a
    // null parent together with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it holding the ID that failed. Checks run
    // from content_group to tv_delete_account_warning, so with both the toolbar and the warning
    // text missing, the toolbar is reported.
    missingId: {
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.error_view;
      FontTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv_delete_account_exclaim;
      ImageView ivDeleteAccountExclaim = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAccountExclaim == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView2 loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other layouts; only children of this rootView are searched,
      // so another screen's toolbar cannot match.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_are_you_sure;
      FontTextView tvDeleteAccountAreYouSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountAreYouSure == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_remove_team;
      FontTextView tvDeleteAccountRemoveTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountRemoveTeam == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_request_btn;
      FontTextView tvDeleteAccountRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountRequestBtn == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_subscription_message;
      FontTextView tvDeleteAccountSubscriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountSubscriptionMessage == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_warning;
      FontTextView tvDeleteAccountWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountWarning == null) {
        break missingId;
      }

      // A ClassCastException here means bind received a view other than the ConstraintLayout root
      // of this layout.
      return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, contentGroup, errorView,
          ivDeleteAccountExclaim, loadingView, toolbar, tvDeleteAccountAreYouSure,
          tvDeleteAccountRemoveTeam, tvDeleteAccountRequestBtn, tvDeleteAccountSubscriptionMessage,
          tvDeleteAccountWarning);
    }
    // getResourceName gives the readable form of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
