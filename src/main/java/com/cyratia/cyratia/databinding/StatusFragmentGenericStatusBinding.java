/*
 * Binds the generic status layout: typed references to nine child views of container, text, image
 * and button types, plus the root exposed again as healthCheckStatusRoot. It can be used on its
 * own through inflate or bind; the health check status binding also calls bind on a found view to
 * nest it. bind checks the children in a fixed order, stops at the first absent one and throws
 * naming it.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.core.views.font.FontTextView;

/**
 * Instances are fixed holders; the same view objects stay referenced for as long as the binding is
 * kept.
 */
public final class StatusFragmentGenericStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout healthCheckStatusBottomLayout;

  @NonNull
  public final LinearLayout healthCheckStatusContent;

  @NonNull
  public final FontTextView healthCheckStatusDate;

  @NonNull
  public final FontButton healthCheckStatusDone;

  @NonNull
  public final FontTextView healthCheckStatusErrorAttendString;

  @NonNull
  public final ImageView healthCheckStatusIcon;

  @NonNull
  public final FontTextView healthCheckStatusMemberName;

  /**
   * Same object as rootView. When this binding is nested, that is the view found by the outer
   * binding, so this field and the outer binding's healthCheckStatusRoot refer to different views.
   */
  @NonNull
  public final ConstraintLayout healthCheckStatusRoot;

  @NonNull
  public final FontTextView healthCheckStatusSubTitle;

  @NonNull
  public final FontTextView healthCheckStatusTitle;

  /**
   * Private; reached only from bind once every lookup has returned a non-null view.
   */
  private StatusFragmentGenericStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout healthCheckStatusBottomLayout,
      @NonNull LinearLayout healthCheckStatusContent, @NonNull FontTextView healthCheckStatusDate,
      @NonNull FontButton healthCheckStatusDone,
      @NonNull FontTextView healthCheckStatusErrorAttendString,
      @NonNull ImageView healthCheckStatusIcon,
      @NonNull FontTextView healthCheckStatusMemberName,
      @NonNull ConstraintLayout healthCheckStatusRoot,
      @NonNull FontTextView healthCheckStatusSubTitle,
      @NonNull FontTextView healthCheckStatusTitle) {
    this.rootView = rootView;
    this.healthCheckStatusBottomLayout = healthCheckStatusBottomLayout;
    this.healthCheckStatusContent = healthCheckStatusContent;
    this.healthCheckStatusDate = healthCheckStatusDate;
    this.healthCheckStatusDone = healthCheckStatusDone;
    this.healthCheckStatusErrorAttendString = healthCheckStatusErrorAttendString;
    this.healthCheckStatusIcon = healthCheckStatusIcon;
    this.healthCheckStatusMemberName = healthCheckStatusMemberName;
    this.healthCheckStatusRoot = healthCheckStatusRoot;
    this.healthCheckStatusSubTitle = healthCheckStatusSubTitle;
    this.healthCheckStatusTitle = healthCheckStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusFragmentGenericStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without a parent and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusFragmentGenericStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below, not by the inflater; with
    // attachToParent true and a null parent, that call throws.
    View root = inflater.inflate(R.layout.status_fragment_generic_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusFragmentGenericStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the final return leaves this block normally; every break falls through to the error
    // path, with id naming the failed lookup.
    missingId: {
      id = R.id.health_check_status_bottom_layout;
      ConstraintLayout healthCheckStatusBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckStatusBottomLayout == null) {
        break missingId;
      }

      id = R.id.health_check_status_content;
      LinearLayout healthCheckStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckStatusContent == null) {
        break missingId;
      }

      id = R.id.health_check_status_date;
      FontTextView healthCheckStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckStatusDate == null) {
        break missingId;
      }

      id = R.id.health_check_status_done;
      FontButton healthCheckStatusDone = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckStatusDone == null) {
        break missingId;
      }

      // Required like every entry here: if this text view is absent the binding is not built, even
      // when all later views exist.
      id = R.id.health_check_status_error_attend_string;
      FontTextView healthCheckStatusErrorAttendString = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckStatusErrorAttendString == null) {
        break missingId;
      }

      id = R.id.health_check_status_icon;
      ImageView healthCheckStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckStatusIcon == null) {
        break missingId;
      }

      id = R.id.health_check_status_member_name;
      FontTextView healthCheckStatusMemberName = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckStatusMemberName == null) {
        break missingId;
      }

      // Taken by casting, between two lookups, and it does not change id. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException before the subtitle and title are
      // searched.
      ConstraintLayout healthCheckStatusRoot = (ConstraintLayout) rootView;

      id = R.id.health_check_status_sub_title;
      FontTextView healthCheckStatusSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckStatusSubTitle == null) {
        break missingId;
      }

      id = R.id.health_check_status_title;
      FontTextView healthCheckStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckStatusTitle == null) {
        break missingId;
      }

      return new StatusFragmentGenericStatusBinding((ConstraintLayout) rootView,
          healthCheckStatusBottomLayout, healthCheckStatusContent, healthCheckStatusDate,
          healthCheckStatusDone, healthCheckStatusErrorAttendString, healthCheckStatusIcon,
          healthCheckStatusMemberName, healthCheckStatusRoot, healthCheckStatusSubTitle,
          healthCheckStatusTitle);
    }
    // For example, a tree with every view but health_check_status_date fails on the third lookup
    // and reports that name; the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
