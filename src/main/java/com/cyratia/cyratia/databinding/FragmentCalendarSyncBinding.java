/*
 * Inflates the calendar sync screen's layout and keeps typed references to five named views inside
 * it, so callers never look them up by ID themselves. There are two ways in: inflate builds a new
 * view tree and passes it to bind, or a caller hands bind a tree it already has. Either way the
 * caller gets an instance with every field filled in, or a NullPointerException naming the first
 * view that could not be found. getRoot returns the CoordinatorLayout, and the views behind the
 * public fields were all found beneath it.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

public final class FragmentCalendarSyncBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its declared type is what bind casts the incoming
   * view to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewCalendarSync;

  @NonNull
  public final Button buttonCalendarSync;

  @NonNull
  public final FontTextView fontTextViewCalendarSyncText;

  @NonNull
  public final FontTextView fontTextViewCalendarSyncTitle;

  @NonNull
  public final FrameLayout frameLayoutCalendarSyncContent;

  private FragmentCalendarSyncBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseContainerView baseContainerViewCalendarSync,
      @NonNull Button buttonCalendarSync, @NonNull FontTextView fontTextViewCalendarSyncText,
      @NonNull FontTextView fontTextViewCalendarSyncTitle,
      @NonNull FrameLayout frameLayoutCalendarSyncContent) {
    this.rootView = rootView;
    this.baseContainerViewCalendarSync = baseContainerViewCalendarSync;
    this.buttonCalendarSync = buttonCalendarSync;
    this.fontTextViewCalendarSyncText = fontTextViewCalendarSyncText;
    this.fontTextViewCalendarSyncTitle = fontTextViewCalendarSyncTitle;
    this.frameLayoutCalendarSyncContent = frameLayoutCalendarSyncContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the new tree gets no layout params from a parent
    // and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to the inflater so it can supply layout params, but attaching is
    // done by the explicit addView below; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_calendar_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarSyncBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so a break leaves id holding the first view
    // that was not found. The checks run in a fixed order: if both the button and the title were
    // absent, the button's ID would be the one reported.
    missingId: {
      id = R.id.baseContainerView_calendar_sync;
      BaseContainerView baseContainerViewCalendarSync = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewCalendarSync == null) {
        break missingId;
      }

      id = R.id.button_calendar_sync;
      Button buttonCalendarSync = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalendarSync == null) {
        break missingId;
      }

      id = R.id.fontTextView_calendar_sync_text;
      FontTextView fontTextViewCalendarSyncText = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewCalendarSyncText == null) {
        break missingId;
      }

      id = R.id.fontTextView_calendar_sync_title;
      FontTextView fontTextViewCalendarSyncTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewCalendarSyncTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout_calendar_sync_content;
      FrameLayout frameLayoutCalendarSyncContent = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCalendarSyncContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a CoordinatorLayout, for
      // example a child view instead of the layout's root.
      return new FragmentCalendarSyncBinding((CoordinatorLayout) rootView,
          baseContainerViewCalendarSync, buttonCalendarSync, fontTextViewCalendarSyncText,
          fontTextViewCalendarSyncTitle, frameLayoutCalendarSyncContent);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
