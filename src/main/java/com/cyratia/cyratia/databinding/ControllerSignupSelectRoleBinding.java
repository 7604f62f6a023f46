/*
 * Binds the role-selection signup layout, rooted at a LinearLayout, to typed fields. For each of
 * the coach, parent and player roles there is an icon, two RelativeLayouts and a title, plus a
 * single toolbar. Both inflate overloads create the view tree and pass its root to bind. bind
 * checks thirteen ids in a fixed order and either returns the binding or throws, naming the first
 * id not found. Because the constructor is private, every public field refers to a view found
 * under the root that getRoot returns.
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

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

public final class ControllerSignupSelectRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each icon is matched to one fixed id in bind, so none of the three is null once a binding
   * exists.
   */
  @NonNull
  public final ImageView imageViewSignupSelectRoleCoachIcon;

  @NonNull
  public final ImageView imageViewSignupSelectRoleParentIcon;

  @NonNull
  public final ImageView imageViewSignupSelectRolePlayerIcon;

  /**
   * Each role has two RelativeLayouts, one plain and one with the Text suffix, and bind checks all
   * six in the order they are declared here.
   */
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

  /**
   * The three titles are FontTextView instances; the lookup assigns them without a cast, so the id
   * must point at that type.
   */
  @NonNull
  public final FontTextView textViewSignupSelectRoleCoachTitle;

  @NonNull
  public final FontTextView textViewSignupSelectRoleParentTitle;

  @NonNull
  public final FontTextView textViewSignupSelectRolePlayerTitle;

  /**
   * Found under the plain toolbar id rather than a screen-prefixed one; if that view is absent,
   * bind reports this id.
   */
  @NonNull
  public final Toolbar toolbar;

  private ControllerSignupSelectRoleBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerSignupSelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and remains detached, so the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSignupSelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the LinearLayout root itself rather than the parent,
    // while a non-null parent still provides layout params. attachToParent is then carried out by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.controller_signup_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSignupSelectRoleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Icons are checked first, then the layouts, titles and toolbar. If, for example, the player
      // icon and the coach title are both missing, the loop stops at the player icon and only its
      // id is reported.
      id = R.id.imageView_signup_select_role_coach_icon;
      ImageView imageViewSignupSelectRoleCoachIcon = rootView.findViewById(id);
      if (imageViewSignupSelectRoleCoachIcon == null) {
        break missingId;
      }

      id = R.id.imageView_signup_select_role_parent_icon;
      ImageView imageViewSignupSelectRoleParentIcon = rootView.findViewById(id);
      if (imageViewSignupSelectRoleParentIcon == null) {
        break missingId;
      }

      id = R.id.imageView_signup_select_role_player_icon;
      ImageView imageViewSignupSelectRolePlayerIcon = rootView.findViewById(id);
      if (imageViewSignupSelectRolePlayerIcon == null) {
        break missingId;
      }

      // Container lookups alternate plain and Text layouts per role, coach first, then parent,
      // then player.
      id = R.id.relativeLayout_signup_select_role_coach;
      RelativeLayout relativeLayoutSignupSelectRoleCoach = rootView.findViewById(id);
      if (relativeLayoutSignupSelectRoleCoach == null) {
        break missingId;
      }

      id = R.id.relativeLayout_signup_select_role_coach_text;
      RelativeLayout relativeLayoutSignupSelectRoleCoachText = rootView.findViewById(id);
      if (relativeLayoutSignupSelectRoleCoachText == null) {
        break missingId;
      }

      id = R.id.relativeLayout_signup_select_role_parent;
      RelativeLayout relativeLayoutSignupSelectRoleParent = rootView.findViewById(id);
      if (relativeLayoutSignupSelectRoleParent == null) {
        break missingId;
      }

      id = R.id.relativeLayout_signup_select_role_parent_text;
      RelativeLayout relativeLayoutSignupSelectRoleParentText = rootView.findViewById(id);
      if (relativeLayoutSignupSelectRoleParentText == null) {
        break missingId;
      }

      id = R.id.relativeLayout_signup_select_role_player;
      RelativeLayout relativeLayoutSignupSelectRolePlayer = rootView.findViewById(id);
      if (relativeLayoutSignupSelectRolePlayer == null) {
        break missingId;
      }

      id = R.id.relativeLayout_signup_select_role_player_text;
      RelativeLayout relativeLayoutSignupSelectRolePlayerText = rootView.findViewById(id);
      if (relativeLayoutSignupSelectRolePlayerText == null) {
        break missingId;
      }

      id = R.id.textView_signup_select_role_coach_title;
      FontTextView textViewSignupSelectRoleCoachTitle = rootView.findViewById(id);
      if (textViewSignupSelectRoleCoachTitle == null) {
        break missingId;
      }

      id = R.id.textView_signup_select_role_parent_title;
      FontTextView textViewSignupSelectRoleParentTitle = rootView.findViewById(id);
      if (textViewSignupSelectRoleParentTitle == null) {
        break missingId;
      }

      id = R.id.textView_signup_select_role_player_title;
      FontTextView textViewSignupSelectRolePlayerTitle = rootView.findViewById(id);
      if (textViewSignupSelectRolePlayerTitle == null) {
        break missingId;
      }

      // The last check: reaching it means all twelve earlier views were found.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails here with
      // ClassCastException, after all thirteen lookups have passed.
      return new ControllerSignupSelectRoleBinding((LinearLayout) rootView,
          imageViewSignupSelectRoleCoachIcon, imageViewSignupSelectRoleParentIcon,
          imageViewSignupSelectRolePlayerIcon, relativeLayoutSignupSelectRoleCoach,
          relativeLayoutSignupSelectRoleCoachText, relativeLayoutSignupSelectRoleParent,
          relativeLayoutSignupSelectRoleParentText, relativeLayoutSignupSelectRolePlayer,
          relativeLayoutSignupSelectRolePlayerText, textViewSignupSelectRoleCoachTitle,
          textViewSignupSelectRoleParentTitle, textViewSignupSelectRolePlayerTitle, toolbar);
    }
    // Reached only through a break, so id holds the id of the first view found missing, which
    // getResourceName converts to its readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
