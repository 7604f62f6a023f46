/*
 * Gives typed access to the views of the fragment_forum_posts layout: a RelativeLayout root
 * holding a container view, a send button, the message row, the post list, a pull-to-refresh
 * wrapper, a toolbar and the message text field. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each required id under the root and creates the object only when
 * all seven views are found, so a caller gets either a fully populated binding or an exception.
 * getRoot hands back the same root that bind received.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

public final class FragmentForumPostsBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewForumPost;

  @NonNull
  public final ImageView buttonSend;

  @NonNull
  public final LinearLayout linearLayoutSendMessage;

  @NonNull
  public final RecyclerView recyclerViewForumPosts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutForumPosts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText validationTextInputLayoutForumMessage;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private FragmentForumPostsBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseContainerView baseContainerViewForumPost, @NonNull ImageView buttonSend,
      @NonNull LinearLayout linearLayoutSendMessage, @NonNull RecyclerView recyclerViewForumPosts,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutForumPosts, @NonNull Toolbar toolbar,
      @NonNull EditText validationTextInputLayoutForumMessage) {
    this.rootView = rootView;
    this.baseContainerViewForumPost = baseContainerViewForumPost;
    this.buttonSend = buttonSend;
    this.linearLayoutSendMessage = linearLayoutSendMessage;
    this.recyclerViewForumPosts = recyclerViewForumPosts;
    this.swipeRefreshLayoutForumPosts = swipeRefreshLayoutForumPosts;
    this.toolbar = toolbar;
    this.validationTextInputLayoutForumMessage = validationTextInputLayoutForumMessage;
  }

  /**
   * Returns the root type narrowed to RelativeLayout, which is the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when the caller wants attaching. With true, the inflater
    // would return the parent rather than the layout's own root, and bind needs the layout root. A
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_forum_posts, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumPostsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it can still be read after a break.
    int id;
    // Labeled block. Any lookup that returns null breaks out to the exception below; the success
    // path returns from inside the block.
    missingId: {
      // id is set before each lookup, so after a break it holds the id of the first view not
      // found. Later ids are not checked.
      id = R.id.baseContainerView_forum_post;
      // The generic lookup is assigned to a typed local, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      BaseContainerView baseContainerViewForumPost = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewForumPost == null) {
        break missingId;
      }

      id = R.id.button_send;
      ImageView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.linearLayout_send_message;
      LinearLayout linearLayoutSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSendMessage == null) {
        break missingId;
      }

      id = R.id.recyclerView_forum_posts;
      RecyclerView recyclerViewForumPosts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewForumPosts == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_forum_posts;
      SwipeRefreshLayout swipeRefreshLayoutForumPosts = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutForumPosts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_forum_message;
      EditText validationTextInputLayoutForumMessage = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutForumMessage == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentForumPostsBinding((RelativeLayout) rootView, baseContainerViewForumPost,
          buttonSend, linearLayoutSendMessage, recyclerViewForumPosts, swipeRefreshLayoutForumPosts,
          toolbar, validationTextInputLayoutForumMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing send button gives a name ending in id/button_send.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no binding ever holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
