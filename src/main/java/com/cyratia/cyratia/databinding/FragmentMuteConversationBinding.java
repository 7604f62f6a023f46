/*
 * Binds the fragment_mute_conversation layout, whose ConstraintLayout root holds an options
 * RecyclerView and a Toolbar, to typed fields. inflate creates the tree, and bind checks both
 * children, the list first, before building the instance.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

public final class FragmentMuteConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView muteConversationOptionsRv;

  @NonNull
  public final Toolbar muteConversationToolbar;

  /**
   * Called only by bind once both children were found.
   */
  private FragmentMuteConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView muteConversationOptionsRv,
      @NonNull Toolbar muteConversationToolbar) {
    this.rootView = rootView;
    this.muteConversationOptionsRv = muteConversationOptionsRv;
    this.muteConversationToolbar = muteConversationToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMuteConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMuteConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects;
    // attaching follows only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mute_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both children are missing, the exception names mute_conversation_options_rv, because that
   * lookup runs first and breaks before id changes.
   */
  @NonNull
  public static FragmentMuteConversationBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.mute_conversation_options_rv;
      RecyclerView muteConversationOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (muteConversationOptionsRv == null) {
        break missingId;
      }

      id = R.id.mute_conversation_toolbar;
      Toolbar muteConversationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (muteConversationToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMuteConversationBinding((ConstraintLayout) rootView,
          muteConversationOptionsRv, muteConversationToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
