/*
 * Holds typed references to the views of the health check explainer layout: fourteen child views
 * looked up by ID, plus the root. Either inflate overload builds the tree from
 * R.layout.fragment_health_check_explainer and hands its root to bind. bind searches for each
 * required child by ID and stops at the first one absent by throwing; otherwise it passes every
 * view into the private constructor. The resulting object only stores final references and keeps
 * no other state.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.core.views.font.FontTextView;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * view objects of the tree it was bound to; each inflate or bind call produces a new binding
 * rather than updating an old one.
 */
public final class FragmentHealthCheckExplainerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView explainerCheckInDescription;

  @NonNull
  public final ImageView explainerCheckInIcon;

  @NonNull
  public final FontTextView explainerCheckInText;

  @NonNull
  public final FontTextView explainerClearedDescription;

  @NonNull
  public final ImageView explainerClearedIcon;

  @NonNull
  public final FontTextView explainerClearedText;

  @NonNull
  public final FontTextView explainerDescription;

  @NonNull
  public final FontTextView explainerFailedDescription;

  @NonNull
  public final ImageView explainerFailedIcon;

  @NonNull
  public final FontTextView explainerFailedText;

  @NonNull
  public final FrameLayout explainerFooter;

  @NonNull
  public final FontButton explainerGotItButton;

  @NonNull
  public final ImageView explainerHeader;

  @NonNull
  public final FontTextView explainerTitle;

  /**
   * Refers to the same object as rootView: bind obtains it by casting the root view, not by an ID
   * search.
   */
  @NonNull
  public final ConstraintLayout healthCheckStatusRoot;

  /**
   * Private, so instances come only from bind, directly or through inflate, and only after every
   * required view was found; no argument here is null.
   */
  private FragmentHealthCheckExplainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView explainerCheckInDescription, @NonNull ImageView explainerCheckInIcon,
      @NonNull FontTextView explainerCheckInText,
      @NonNull FontTextView explainerClearedDescription, @NonNull ImageView explainerClearedIcon,
      @NonNull FontTextView explainerClearedText, @NonNull FontTextView explainerDescription,
      @NonNull FontTextView explainerFailedDescription, @NonNull ImageView explainerFailedIcon,
      @NonNull FontTextView explainerFailedText, @NonNull FrameLayout explainerFooter,
      @NonNull FontButton explainerGotItButton, @NonNull ImageView explainerHeader,
      @NonNull FontTextView explainerTitle, @NonNull ConstraintLayout healthCheckStatusRoot) {
    this.rootView = rootView;
    this.explainerCheckInDescription = explainerCheckInDescription;
    this.explainerCheckInIcon = explainerCheckInIcon;
    this.explainerCheckInText = explainerCheckInText;
    this.explainerClearedDescription = explainerClearedDescription;
    this.explainerClearedIcon = explainerClearedIcon;
    this.explainerClearedText = explainerClearedText;
    this.explainerDescription = explainerDescription;
    this.explainerFailedDescription = explainerFailedDescription;
    this.explainerFailedIcon = explainerFailedIcon;
    this.explainerFailedText = explainerFailedText;
    this.explainerFooter = explainerFooter;
    this.explainerGotItButton = explainerGotItButton;
    this.explainerHeader = explainerHeader;
    this.explainerTitle = explainerTitle;
    this.healthCheckStatusRoot = healthCheckStatusRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthCheckExplainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthCheckExplainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by the addView call below, if asked.
    View root = inflater.inflate(R.layout.fragment_health_check_explainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthCheckExplainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break. The
    // success path returns from inside the block, so control falls out of it only after a break.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the ID that was not
      // found. Lookups run in this order: if both explainer_check_in_icon and explainer_title are
      // absent, only the icon is reported.
      id = R.id.explainer_check_in_description;
      FontTextView explainerCheckInDescription = ViewBindings.findChildViewById(rootView, id);
      if (explainerCheckInDescription == null) {
        break missingId;
      }

      id = R.id.explainer_check_in_icon;
      ImageView explainerCheckInIcon = ViewBindings.findChildViewById(rootView, id);
      if (explainerCheckInIcon == null) {
        break missingId;
      }

      id = R.id.explainer_check_in_text;
      FontTextView explainerCheckInText = ViewBindings.findChildViewById(rootView, id);
      if (explainerCheckInText == null) {
        break missingId;
      }

      id = R.id.explainer_cleared_description;
      FontTextView explainerClearedDescription = ViewBindings.findChildViewById(rootView, id);
      if (explainerClearedDescription == null) {
        break missingId;
      }

      id = R.id.explainer_cleared_icon;
      ImageView explainerClearedIcon = ViewBindings.findChildViewById(rootView, id);
      if (explainerClearedIcon == null) {
        break missingId;
      }

      id = R.id.explainer_cleared_text;
      FontTextView explainerClearedText = ViewBindings.findChildViewById(rootView, id);
      if (explainerClearedText == null) {
        break missingId;
      }

      id = R.id.explainer_description;
      FontTextView explainerDescription = ViewBindings.findChildViewById(rootView, id);
      if (explainerDescription == null) {
        break missingId;
      }

      id = R.id.explainer_failed_description;
      FontTextView explainerFailedDescription = ViewBindings.findChildViewById(rootView, id);
      if (explainerFailedDescription == null) {
        break missingId;
      }

      id = R.id.explainer_failed_icon;
      ImageView explainerFailedIcon = ViewBindings.findChildViewById(rootView, id);
      if (explainerFailedIcon == null) {
        break missingId;
      }

      id = R.id.explainer_failed_text;
      FontTextView explainerFailedText = ViewBindings.findChildViewById(rootView, id);
      if (explainerFailedText == null) {
        break missingId;
      }

      id = R.id.explainer_footer;
      FrameLayout explainerFooter = ViewBindings.findChildViewById(rootView, id);
      if (explainerFooter == null) {
        break missingId;
      }

      id = R.id.explainer_got_it_button;
      FontButton explainerGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (explainerGotItButton == null) {
        break missingId;
      }

      id = R.id.explainer_header;
      ImageView explainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (explainerHeader == null) {
        break missingId;
      }

      id = R.id.explainer_title;
      FontTextView explainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (explainerTitle == null) {
        break missingId;
      }

      ConstraintLayout healthCheckStatusRoot = (ConstraintLayout) rootView;

      return new FragmentHealthCheckExplainerBinding((ConstraintLayout) rootView,
          explainerCheckInDescription, explainerCheckInIcon, explainerCheckInText,
          explainerClearedDescription, explainerClearedIcon, explainerClearedText,
          explainerDescription, explainerFailedDescription, explainerFailedIcon, explainerFailedText,
          explainerFooter, explainerGotItButton, explainerHeader, explainerTitle, healthCheckStatusRoot);
    }
    // Reached only after a break. getResourceName turns the stored id into its full resource name,
    // so the message names the missing layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
