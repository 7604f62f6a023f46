/*
 * Binds the list_row_conversation_detail layout: a circular contact image and two plain TextViews
 * under a ConstraintLayout root. Views come either from inflate, which creates the tree and
 * delegates, or from bind on a tree that already exists. bind searches the root's children for
 * each id in turn and throws with the resource name of the first one missing. The private
 * constructor runs only once all three are found.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListRowConversationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageViewContactDetailContactImage;

  @NonNull
  public final TextView textViewContactDetailName;

  @NonNull
  public final TextView textViewContactDetailUpdateAppLabel;

  private ListRowConversationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageViewContactDetailContactImage,
      @NonNull TextView textViewContactDetailName,
      @NonNull TextView textViewContactDetailUpdateAppLabel) {
    this.rootView = rootView;
    this.imageViewContactDetailContactImage = imageViewContactDetailContactImage;
    this.textViewContactDetailName = textViewContactDetailName;
    this.textViewContactDetailUpdateAppLabel = textViewContactDetailUpdateAppLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowConversationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowConversationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the layout root is returned. Attaching is left to the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_row_conversation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowConversationDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // The image is checked first, then the name, then the update-app label. id holds the latest
    // lookup, so the message names the earliest absent view.
    missingId: {
      id = R.id.imageView_contact_detail_contactImage;
      // findChildViewById skips the root itself and yields null, not an exception, when nothing
      // matches.
      CircleImageView imageViewContactDetailContactImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContactDetailContactImage == null) {
        break missingId;
      }

      id = R.id.textView_contact_detail_name;
      TextView textViewContactDetailName = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactDetailName == null) {
        break missingId;
      }

      id = R.id.textView_contact_detail_update_app_label;
      TextView textViewContactDetailUpdateAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactDetailUpdateAppLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ListRowConversationDetailBinding((ConstraintLayout) rootView,
          imageViewContactDetailContactImage, textViewContactDetailName,
          textViewContactDetailUpdateAppLabel);
    }
    // Reached only through a break, so id is a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
