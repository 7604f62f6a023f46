/*
 * Binds the role-selection layout of sign-up. `inflate` loads
 * `R.layout.fragment_sign_up_select_role` and passes its root to `bind`, which finds thirteen
 * descendant views by ID and wraps them in a `FragmentSignUpSelectRoleBinding` only if every one
 * is present. The views form three parallel groups, for coach, parent and player, each with an
 * icon, a title, an outer `RelativeLayout` and a text `RelativeLayout`, plus one toolbar. Both
 * `inflate` overloads end in `bind`, so a view inflated elsewhere from the same layout can be
 * passed straight to `bind` and fails the same way.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

/**
 * The constructor is private, so instances come only from `bind`, which has checked every view
 * first; each field is therefore non-null and never reassigned after construction.
 */
public final class FragmentSignUpSelectRoleBinding implements ViewBinding {
  /**
   * Exposed through `getRoot`; `bind` casts the passed view to `LinearLayout`, so a root of any
   * other class ends in `ClassCastException`.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields below are declared in the same order that `bind` looks them up, which is also the
   * order in which a missing view is detected when several are absent.
   */
  @NonNull
  public final ImageView imageViewSignupSelectRoleCoachIcon;

  @NonNull
  public final ImageView imageViewSignupSelectRoleParentIcon;

  @NonNull
  public final ImageView imageViewSignupSelectRolePlayerIcon;

  @NonNull
  public final RelativeLayout relativeLayoutSignupSelectRoleCoach;

  @NonNull
  public final RelativeLayout relativeLayoutSignupSelectRoleCoachText;

  @NonNull
  public final RelativeLayout relativeLayoutSignupSelectRoleParent;

  @NonNull
  public final RelativeLayout relativeLayoutSignupSelectRoleParentText;

  @NonNull
  public final RelativeLayout relativeLayoutSignupSelectRolePlayer;

  @NonNull
  public final RelativeLayout relativeLayoutSignupSelectRolePlayerText;

  @NonNull
  public final FontTextView textViewSignupSelectRoleCoachTitle;

  @NonNull
  public final FontTextView textViewSignupSelectRoleParentTitle;

  @NonNull
  public final FontTextView textViewSignupSelectRolePlayerTitle;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSignUpSelectRoleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewSignupSelectRoleCoachIcon,
      @NonNull ImageView imageViewSignupSelectRoleParentIcon,
      @NonNull ImageView imageViewSignupSelectRolePlayerIcon,
      @NonNull RelativeLayout relativeLayoutSignupSelectRoleCoach,
      @NonNull RelativeLayout relativeLayoutSignupSelectRoleCoachText,
      @NonNull RelativeLayout relativeLayoutSignupSelectRoleParent,
      @NonNull RelativeLayout relativeLayoutSignupSelectRoleParentText,
      @NonNull RelativeLayout relativeLayoutSignupSelectRolePlayer,
      @NonNull RelativeLayout relativeLayoutSignupSelectRolePlayerText,
      @NonNull FontTextView textViewSignupSelectRoleCoachTitle,
      @NonNull FontTextView textViewSignupSelectRoleParentTitle,
      @NonNull FontTextView textViewSignupSelectRolePlayerTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageViewSignupSelectRoleCoachIcon = imageViewSignupSelectRoleCoachIcon;
    this.imageViewSignupSelectRoleParentIcon = imageViewSignupSelectRoleParentIcon;
    this.imageViewSignupSelectRolePlayerIcon = imageViewSignupSelectRolePlayerIcon;
    this.relativeLayoutSignupSelectRoleCoach = relativeLayoutSignupSelectRoleCoach;
    this.relativeLayoutSignupSelectRoleCoachText = relativeLayoutSignupSelectRoleCoachText;
    this.relativeLayoutSignupSelectRoleParent = relativeLayoutSignupSelectRoleParent;
    this.relativeLayoutSignupSelectRoleParentText = relativeLayoutSignupSelectRoleParentText;
    this.relativeLayoutSignupSelectRolePlayer = relativeLayoutSignupSelectRolePlayer;
    this.relativeLayoutSignupSelectRolePlayerText = relativeLayoutSignupSelectRolePlayerText;
    this.textViewSignupSelectRoleCoachTitle = textViewSignupSelectRoleCoachTitle;
    this.textViewSignupSelectRoleParentTitle = textViewSignupSelectRoleParentTitle;
    this.textViewSignupSelectRolePlayerTitle = textViewSignupSelectRolePlayerTitle;
    this.toolbar = toolbar;
  }

  /**
   * Narrows `ViewBinding.getRoot` to `LinearLayout` so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root is left
   * detached and its XML layout parameters are not resolved against any container.
   */
  @NonNull
  public static FragmentSignUpSelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpSelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: with true, `LayoutInflater.inflate` would return the parent rather
    // than the layout's root, and `bind` needs the root. The parent, when given, still lets the
    // inflater build layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_sign_up_select_role, parent, false);
    // Precondition: `attachToParent` true requires a non-null parent, or `addView` throws
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpSelectRoleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call and landing on the
    // error path below. Because `id` is reassigned before every lookup, at the break it holds the
    // ID of exactly the view that was missing. For example, if the coach icon is found but the
    // parent icon is not, `id` equals `R.id.imageView_signup_select_role_parent_icon` and the
    // lookups after it never run.
    missingId: {
      id = R.id.imageView_signup_select_role_coach_icon;
      // `findChildViewById` returns its result cast to the declared local type, so a view with
      // this ID but of another class throws `ClassCastException` here instead of producing the
      // missing-view message.
      ImageView imageViewSignupSelectRoleCoachIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSignupSelectRoleCoachIcon == null) {
        break missingId;
      }

      id = R.id.imageView_signup_select_role_parent_icon;
      ImageView imageViewSignupSelectRoleParentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSignupSelectRoleParentIcon == null) {
        break missingId;
      }

      id = R.id.imageView_signup_select_role_player_icon;
      ImageView imageViewSignupSelectRolePlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSignupSelectRolePlayerIcon == null) {
        break missingId;
      }

      id = R.id.relativeLayout_signup_select_role_coach;
      RelativeLayout relativeLayoutSignupSelectRoleCoach = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSignupSelectRoleCoach == null) {
        break missingId;
      }

      id = R.id.relativeLayout_signup_select_role_coach_text;
      RelativeLayout relativeLayoutSignupSelectRoleCoachText = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSignupSelectRoleCoachText == null) {
        break missingId;
      }

      id = R.id.relativeLayout_signup_select_role_parent;
      RelativeLayout relativeLayoutSignupSelectRoleParent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSignupSelectRoleParent == null) {
        break missingId;
      }

      id = R.id.relativeLayout_signup_select_role_parent_text;
      RelativeLayout relativeLayoutSignupSelectRoleParentText = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSignupSelectRoleParentText == null) {
        break missingId;
      }

      id = R.id.relativeLayout_signup_select_role_player;
      RelativeLayout relativeLayoutSignupSelectRolePlayer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSignupSelectRolePlayer == null) {
        break missingId;
      }

      id = R.id.relativeLayout_signup_select_role_player_text;
      RelativeLayout relativeLayoutSignupSelectRolePlayerText = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSignupSelectRolePlayerText == null) {
        break missingId;
      }

      id = R.id.textView_signup_select_role_coach_title;
      FontTextView textViewSignupSelectRoleCoachTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignupSelectRoleCoachTitle == null) {
        break missingId;
      }

      id = R.id.textView_signup_select_role_parent_title;
      FontTextView textViewSignupSelectRoleParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignupSelectRoleParentTitle == null) {
        break missingId;
      }

      id = R.id.textView_signup_select_role_player_title;
      FontTextView textViewSignupSelectRolePlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignupSelectRolePlayerTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSignUpSelectRoleBinding((LinearLayout) rootView,
          imageViewSignupSelectRoleCoachIcon, imageViewSignupSelectRoleParentIcon,
          imageViewSignupSelectRolePlayerIcon, relativeLayoutSignupSelectRoleCoach,
          relativeLayoutSignupSelectRoleCoachText, relativeLayoutSignupSelectRoleParent,
          relativeLayoutSignupSelectRoleParentText, relativeLayoutSignupSelectRolePlayer,
          relativeLayoutSignupSelectRolePlayerText, textViewSignupSelectRoleCoachTitle,
          textViewSignupSelectRoleParentTitle, textViewSignupSelectRolePlayerTitle, toolbar);
    }
    // `getResourceName` turns the int ID into a name of the form package:id/entry, so the
    // parent-icon example above yields a message ending in
    // `:id/imageView_signup_select_role_parent_icon`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
