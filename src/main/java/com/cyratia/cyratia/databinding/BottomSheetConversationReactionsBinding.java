/*
 * Binds the conversation reactions bottom sheet layout, giving typed access to its title, its
 * reactions list and its nested scroll container. inflate loads the layout without attaching it
 * and passes the root to bind, which looks up the three children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

public final class BottomSheetConversationReactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetConversationReactionsRv;

  @NonNull
  public final TextView bottomSheetConversationReactionsTitle;

  @NonNull
  public final NestedScrollView nestedScrollview;

  private BottomSheetConversationReactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomSheetConversationReactionsRv,
      @NonNull TextView bottomSheetConversationReactionsTitle,
      @NonNull NestedScrollView nestedScrollview) {
    this.rootView = rootView;
    this.bottomSheetConversationReactionsRv = bottomSheetConversationReactionsRv;
    this.bottomSheetConversationReactionsTitle = bottomSheetConversationReactionsTitle;
    this.nestedScrollview = nestedScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConversationReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConversationReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned root is the sheet's own view, which the
    // cast in bind depends on. Attaching happens afterwards only when requested, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_conversation_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConversationReactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters only for error reporting: with the list and the scroll view both
      // missing, id still equals the list's id at the break, so that is the name reported.
      id = R.id.bottom_sheet_conversation_reactions_rv;
      RecyclerView bottomSheetConversationReactionsRv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetConversationReactionsRv == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_conversation_reactions_title;
      TextView bottomSheetConversationReactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetConversationReactionsTitle == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails with ClassCastException.
      return new BottomSheetConversationReactionsBinding((ConstraintLayout) rootView,
          bottomSheetConversationReactionsRv, bottomSheetConversationReactionsTitle,
          nestedScrollview);
    }
    // id here is the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
