/*
 * Gives a fragment typed, non-null access to the nine views with ids in the
 * fragment_live_chat_room layout, whose root is a RelativeLayout. Both inflate overloads inflate
 * the layout and pass the root to bind, which finds each child by id in a fixed order and builds
 * the binding. The first id with no matching view is reported in a NullPointerException, so no
 * binding exists with a null field.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

/**
 * Only bind can create instances, as the constructor is private. All fields are final and set
 * once.
 */
public final class FragmentLiveChatRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLiveNewMessages;

  /**
   * Named as a button but typed FontTextView. bind fails with ClassCastException if the view with
   * this id in the layout is not a FontTextView.
   */
  @NonNull
  public final FontTextView buttonLivePhoto;

  /**
   * Typed ImageView despite the button name, so only ImageView and View methods apply to it.
   */
  @NonNull
  public final ImageView buttonSend;

  @NonNull
  public final EditText editTextLiveMessage;

  @NonNull
  public final ImageView imageViewLiveChatBlankSlate;

  @NonNull
  public final LinearLayout linearLayoutLiveChatBlankSlate;

  @NonNull
  public final LinearLayout linearLayoutSendMessage;

  @NonNull
  public final RecyclerView recyclerLive;

  @NonNull
  public final TextView textViewLiveChatBlankSlate;

  /**
   * Parameter order must match the call in bind. Several parameters share a type, such as the two
   * ImageView and the two LinearLayout arguments, so a swap would still compile.
   */
  private FragmentLiveChatRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonLiveNewMessages, @NonNull FontTextView buttonLivePhoto,
      @NonNull ImageView buttonSend, @NonNull EditText editTextLiveMessage,
      @NonNull ImageView imageViewLiveChatBlankSlate,
      @NonNull LinearLayout linearLayoutLiveChatBlankSlate,
      @NonNull LinearLayout linearLayoutSendMessage, @NonNull RecyclerView recyclerLive,
      @NonNull TextView textViewLiveChatBlankSlate) {
    this.rootView = rootView;
    this.buttonLiveNewMessages = buttonLiveNewMessages;
    this.buttonLivePhoto = buttonLivePhoto;
    this.buttonSend = buttonSend;
    this.editTextLiveMessage = editTextLiveMessage;
    this.imageViewLiveChatBlankSlate = imageViewLiveChatBlankSlate;
    this.linearLayoutLiveChatBlankSlate = linearLayoutLiveChatBlankSlate;
    this.linearLayoutSendMessage = linearLayoutSendMessage;
    this.recyclerLive = recyclerLive;
    this.textViewLiveChatBlankSlate = textViewLiveChatBlankSlate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachToRoot false keeps the return value
    // the layout's own root. Attaching happens just below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check leaves this block with id holding the failed lookup and skips the
    // constructor call.
    missingId: {
      // Checks run in this order, so if both this button and recycler_live were missing, only
      // button_live_new_messages would be named.
      id = R.id.button_live_new_messages;
      Button buttonLiveNewMessages = ViewBindings.findChildViewById(rootView, id);
      if (buttonLiveNewMessages == null) {
        break missingId;
      }

      id = R.id.button_live_photo;
      FontTextView buttonLivePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonLivePhoto == null) {
        break missingId;
      }

      id = R.id.button_send;
      ImageView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.editText_live_message;
      EditText editTextLiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextLiveMessage == null) {
        break missingId;
      }

      id = R.id.imageView_live_chat_blank_slate;
      ImageView imageViewLiveChatBlankSlate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLiveChatBlankSlate == null) {
        break missingId;
      }

      id = R.id.linearLayout_live_chat_blank_slate;
      LinearLayout linearLayoutLiveChatBlankSlate = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLiveChatBlankSlate == null) {
        break missingId;
      }

      id = R.id.linearLayout_send_message;
      LinearLayout linearLayoutSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSendMessage == null) {
        break missingId;
      }

      // Matches a RecyclerView at any depth below the root, since each direct child's subtree is
      // searched. The root view itself is never matched.
      id = R.id.recycler_live;
      RecyclerView recyclerLive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLive == null) {
        break missingId;
      }

      id = R.id.textView_live_chat_blank_slate;
      TextView textViewLiveChatBlankSlate = ViewBindings.findChildViewById(rootView, id);
      if (textViewLiveChatBlankSlate == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // only after all nine children were found.
      return new FragmentLiveChatRoomBinding((RelativeLayout) rootView, buttonLiveNewMessages,
          buttonLivePhoto, buttonSend, editTextLiveMessage, imageViewLiveChatBlankSlate,
          linearLayoutLiveChatBlankSlate, linearLayoutSendMessage, recyclerLive,
          textViewLiveChatBlankSlate);
    }
    // The failing id becomes a resource name before going into the message, for example one ending
    // in id/recycler_live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
