/*
 * Binds the conversation-detail dialog layout to seven typed child views and its ConstraintLayout
 * root. Callers either inflate, which creates the tree and forwards the root to bind, or call bind
 * directly on a view they already have. bind searches the root's descendants in field order and
 * throws on the first ID it cannot find, so a returned binding never holds a null field.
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

/**
 * Children are public final fields that callers read directly. getRoot satisfies ViewBinding with
 * the narrower ConstraintLayout type.
 */
public final class FragmentDialogConversationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewFomoAlertIcon;

  /**
   * Bound as the RecyclerView only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewConversationDetailUsers;

  @NonNull
  public final TextView textViewFomoAlert;

  @NonNull
  public final TextView textViewGroupNameConversationDetail;

  @NonNull
  public final TextView textViewGroupNameLabelConversationDetail;

  @NonNull
  public final TextView textViewUsersLabelConversationDetail;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDialogConversationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewFomoAlertIcon,
      @NonNull RecyclerView recyclerViewConversationDetailUsers,
      @NonNull TextView textViewFomoAlert,
      @NonNull TextView textViewGroupNameConversationDetail,
      @NonNull TextView textViewGroupNameLabelConversationDetail,
      @NonNull TextView textViewUsersLabelConversationDetail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageViewFomoAlertIcon = imageViewFomoAlertIcon;
    this.recyclerViewConversationDetailUsers = recyclerViewConversationDetailUsers;
    this.textViewFomoAlert = textViewFomoAlert;
    this.textViewGroupNameConversationDetail = textViewGroupNameConversationDetail;
    this.textViewGroupNameLabelConversationDetail = textViewGroupNameLabelConversationDetail;
    this.textViewUsersLabelConversationDetail = textViewUsersLabelConversationDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogConversationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from one and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogConversationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced to false so LayoutInflater returns the inflated root, not the parent.
    // The optional attach then follows as a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_conversation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogConversationDetailBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById looks below the root rather than at it, so every ID checked
    // here belongs to a descendant. A null result for any of them jumps out of this block, with id
    // recording which one failed.
    missingId: {
      id = R.id.imageView_fomo_alert_icon;
      ImageView imageViewFomoAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFomoAlertIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView_conversation_detail_users;
      RecyclerView recyclerViewConversationDetailUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewConversationDetailUsers == null) {
        break missingId;
      }

      id = R.id.textView_fomo_alert;
      TextView textViewFomoAlert = ViewBindings.findChildViewById(rootView, id);
      if (textViewFomoAlert == null) {
        break missingId;
      }

      id = R.id.textView_group_name_conversation_detail;
      TextView textViewGroupNameConversationDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupNameConversationDetail == null) {
        break missingId;
      }

      id = R.id.textView_group_name_label_conversation_detail;
      TextView textViewGroupNameLabelConversationDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupNameLabelConversationDetail == null) {
        break missingId;
      }

      id = R.id.textView_users_label_conversation_detail;
      TextView textViewUsersLabelConversationDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsersLabelConversationDetail == null) {
        break missingId;
      }

      // The toolbar ID is also used by the team-ownership layout. The lookup is confined to this
      // root's descendants, so it finds only this layout's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached after all seven lookups pass. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new FragmentDialogConversationDetailBinding((ConstraintLayout) rootView,
          imageViewFomoAlertIcon, recyclerViewConversationDetailUsers, textViewFomoAlert,
          textViewGroupNameConversationDetail, textViewGroupNameLabelConversationDetail,
          textViewUsersLabelConversationDetail, toolbar);
    }
    // getResourceName gives the package-qualified name, so a missing textView_fomo_alert is
    // reported by that name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
