/*
 * Binds the row_recipient layout, which has a RelativeLayout root, to a selection checkbox, a
 * circular list image, an expand icon, a container of recipient users and a member-name text. Both
 * inflate overloads end in bind. bind looks up the five ids in order and throws on the first one
 * that is missing, so a returned binding always holds all five views. The users container is bound
 * only as a LinearLayout; its own children are not resolved by this class.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowRecipientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxRecipient;

  @NonNull
  public final CircleImageView imageViewListImage;

  @NonNull
  public final ImageView imageViewRecipientExpandIcon;

  @NonNull
  public final LinearLayout linearLayoutRecipientUsers;

  @NonNull
  public final FontTextView textViewRecipientMemberName;

  private RowRecipientBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxRecipient, @NonNull CircleImageView imageViewListImage,
      @NonNull ImageView imageViewRecipientExpandIcon,
      @NonNull LinearLayout linearLayoutRecipientUsers,
      @NonNull FontTextView textViewRecipientMemberName) {
    this.rootView = rootView;
    this.checkBoxRecipient = checkBoxRecipient;
    this.imageViewListImage = imageViewListImage;
    this.imageViewRecipientExpandIcon = imageViewRecipientExpandIcon;
    this.linearLayoutRecipientUsers = linearLayoutRecipientUsers;
    this.textViewRecipientMemberName = textViewRecipientMemberName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, so no container layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach is false; addView then attaches the root only
    // on request, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.row_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecipientBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // The order of checks decides which id is reported: the checkbox is tested first, then the
    // image, the expand icon, the users container and the name.
    missingId: {
      id = R.id.checkBox_recipient;
      CheckBox checkBoxRecipient = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRecipient == null) {
        break missingId;
      }

      id = R.id.imageView_list_image;
      CircleImageView imageViewListImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewListImage == null) {
        break missingId;
      }

      id = R.id.imageView_recipient_expand_icon;
      ImageView imageViewRecipientExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecipientExpandIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout_recipient_users;
      LinearLayout linearLayoutRecipientUsers = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRecipientUsers == null) {
        break missingId;
      }

      id = R.id.textView_recipient_member_name;
      FontTextView textViewRecipientMemberName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecipientMemberName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new RowRecipientBinding((RelativeLayout) rootView, checkBoxRecipient,
          imageViewListImage, imageViewRecipientExpandIcon, linearLayoutRecipientUsers,
          textViewRecipientMemberName);
    }
    // For example, if only imageView_recipient_expand_icon is absent, the first two lookups
    // succeed, the third breaks, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
