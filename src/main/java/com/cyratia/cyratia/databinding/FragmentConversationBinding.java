/*
 * Inflates the conversation screen's layout and holds typed references to eleven views in it: the
 * message list, the input and send controls, the camera button, the upload progress bar, the
 * loading and error views, an ad container and the toolbar. inflate creates the tree and delegates
 * to bind. bind can also be called on a tree that already exists. bind either finds every view and
 * returns a populated instance, or throws before any instance exists, so no caller ever sees a
 * partly bound object. getRoot returns the RelativeLayout that the lookups search beneath.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.LoadingView2;
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationEditText;

public final class FragmentConversationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to this type, so only the layout's
   * RelativeLayout root can be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The declared type, not the field name, sets what callers can use through this reference: here
   * only FrameLayout members.
   */
  @NonNull
  public final FrameLayout baseContainerViewConversation;

  @NonNull
  public final ImageView buttonConversationCamera;

  @NonNull
  public final ImageView buttonConversationSend;

  /**
   * Typed as the messaging feature's own edit-text class, so callers get its extra members without
   * casting.
   */
  @NonNull
  public final ConversationEditText editTextConversationMessage;

  /**
   * A plain TextView here, while the delete-account binding reads the same error_view ID as a
   * FontTextView; this works because each binding searches only its own root's children.
   */
  @NonNull
  public final TextView errorView;

  @NonNull
  public final FrameLayout frameLayoutAdContainer;

  @NonNull
  public final LinearLayout linearLayoutConversationSend;

  @NonNull
  public final LoadingView2 loading;

  @NonNull
  public final ProgressBar progressBarImageUploadIndicator;

  @NonNull
  public final RecyclerView recyclerViewConversation;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after each of the eleven views has been found and
   * checked for null.
   */
  private FragmentConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout baseContainerViewConversation,
      @NonNull ImageView buttonConversationCamera, @NonNull ImageView buttonConversationSend,
      @NonNull ConversationEditText editTextConversationMessage, @NonNull TextView errorView,
      @NonNull FrameLayout frameLayoutAdContainer,
      @NonNull LinearLayout linearLayoutConversationSend, @NonNull LoadingView2 loading,
      @NonNull ProgressBar progressBarImageUploadIndicator,
      @NonNull RecyclerView recyclerViewConversation, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseContainerViewConversation = baseContainerViewConversation;
    this.buttonConversationCamera = buttonConversationCamera;
    this.buttonConversationSend = buttonConversationSend;
    this.editTextConversationMessage = editTextConversationMessage;
    this.errorView = errorView;
    this.frameLayoutAdContainer = frameLayoutAdContainer;
    this.linearLayoutConversationSend = linearLayoutConversationSend;
    this.loading = loading;
    this.progressBarImageUploadIndicator = progressBarImageUploadIndicator;
    this.recyclerViewConversation = recyclerViewConversation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the tree gets no parent layout params and the caller
    // must place getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and applied through addView afterwards; with
    // attachToParent true and a null parent, the addView call fails.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the first missing view in this
    // fixed order. With eleven lookups, if several views are absent, only the earliest, counting
    // from baseContainerView_conversation, is reported.
    missingId: {
      id = R.id.baseContainerView_conversation;
      FrameLayout baseContainerViewConversation = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewConversation == null) {
        break missingId;
      }

      id = R.id.button_conversation_camera;
      ImageView buttonConversationCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonConversationCamera == null) {
        break missingId;
      }

      id = R.id.button_conversation_send;
      ImageView buttonConversationSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonConversationSend == null) {
        break missingId;
      }

      id = R.id.editText_conversation_message;
      // findChildViewById's result is cast to the variable's type on assignment, so a view of
      // another class registered under this ID fails here with ClassCastException instead of
      // producing null.
      ConversationEditText editTextConversationMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextConversationMessage == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.frameLayout_ad_container;
      FrameLayout frameLayoutAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAdContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout_conversation_send;
      LinearLayout linearLayoutConversationSend = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutConversationSend == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView2 loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressBar_image_upload_indicator;
      ProgressBar progressBarImageUploadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImageUploadIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView_conversation;
      RecyclerView recyclerViewConversation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewConversation == null) {
        break missingId;
      }

      // R.id.toolbar is an ID shared across the app's layouts; the search covers only rootView's
      // descendants, so toolbars in other trees are never matched.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only once all eleven checks have passed; the cast to RelativeLayout is what fails if
      // bind was handed some other root.
      return new FragmentConversationBinding((RelativeLayout) rootView, baseContainerViewConversation,
          buttonConversationCamera, buttonConversationSend, editTextConversationMessage, errorView,
          frameLayoutAdContainer, linearLayoutConversationSend, loading,
          progressBarImageUploadIndicator, recyclerViewConversation, toolbar);
    }
    // getResourceName converts the last id value into a readable name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
