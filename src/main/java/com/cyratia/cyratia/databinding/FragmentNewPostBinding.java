/*
 * Gives typed access to the fragment_new_post layout: a bottom divider, a content RelativeLayout,
 * a broadcast switch and two validating text inputs for message and subject, all under a
 * BaseContainerView root. inflate builds the tree, and bind resolves the five children by id,
 * failing on the first missing one. Unlike the other views, the container field is not looked up:
 * it is the root itself, so it and getRoot refer to the same object.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class FragmentNewPostBinding implements ViewBinding {
  @NonNull
  private final BaseContainerView rootView;

  /**
   * Same object as rootView, set in bind from the root rather than found by id.
   */
  @NonNull
  public final BaseContainerView baseContainerViewNewPost;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final RelativeLayout relativeLayoutNewPostContent;

  @NonNull
  public final SwitchCompat switchForumBroadcast;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutForumMessage;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutForumSubject;

  /**
   * Only bind calls this, passing rootView for both the root and the container.
   */
  private FragmentNewPostBinding(@NonNull BaseContainerView rootView,
      @NonNull BaseContainerView baseContainerViewNewPost, @NonNull View dividerBottom,
      @NonNull RelativeLayout relativeLayoutNewPostContent,
      @NonNull SwitchCompat switchForumBroadcast,
      @NonNull ValidationTextInputLayout validationTextInputLayoutForumMessage,
      @NonNull ValidationTextInputLayout validationTextInputLayoutForumSubject) {
    this.rootView = rootView;
    this.baseContainerViewNewPost = baseContainerViewNewPost;
    this.dividerBottom = dividerBottom;
    this.relativeLayoutNewPostContent = relativeLayoutNewPostContent;
    this.switchForumBroadcast = switchForumBroadcast;
    this.validationTextInputLayoutForumMessage = validationTextInputLayoutForumMessage;
    this.validationTextInputLayoutForumSubject = validationTextInputLayoutForumSubject;
  }

  @Override
  @NonNull
  public BaseContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the BaseContainerView that bind casts; a true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_new_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root of the wrong type throws ClassCastException
   * before any missing child can be reported.
   */
  @NonNull
  public static FragmentNewPostBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // No id is assigned for this step because it cannot break out of the block. Every break
      // comes after an id assignment, so id always holds the failed lookup's id at the throw.
      BaseContainerView baseContainerViewNewPost = (BaseContainerView) rootView;

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.relativeLayout_new_post_content;
      RelativeLayout relativeLayoutNewPostContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNewPostContent == null) {
        break missingId;
      }

      id = R.id.switch_forum_broadcast;
      SwitchCompat switchForumBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (switchForumBroadcast == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_forum_message;
      ValidationTextInputLayout validationTextInputLayoutForumMessage = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutForumMessage == null) {
        break missingId;
      }

      // Subject is checked last; with both text inputs absent, the message names
      // validationTextInputLayout_forum_message instead.
      id = R.id.validationTextInputLayout_forum_subject;
      ValidationTextInputLayout validationTextInputLayoutForumSubject = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutForumSubject == null) {
        break missingId;
      }

      return new FragmentNewPostBinding((BaseContainerView) rootView, baseContainerViewNewPost,
          dividerBottom, relativeLayoutNewPostContent, switchForumBroadcast,
          validationTextInputLayoutForumMessage, validationTextInputLayoutForumSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
