/*
 * Provides typed access to a team media group row inflated from list_row_team_media_group, rooted
 * in a RelativeLayout. bind looks up seven child views by id and throws, naming the first one that
 * is missing. It also aliases the root as relativeLayoutTeamMediaGroupListRow. The inflate
 * overloads only create the view tree and then call bind, and the private constructor keeps every
 * reference in a final field.
 */
package com.cyratia.cyratia.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListRowTeamMediaGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed FontTextView, unlike the count and name fields, which are TextView. The view under this
   * id must be a FontTextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FontTextView fontTextViewTeamMediaGroupPrivate;

  /**
   * The thumbnail and its low-res counterpart are separate views, each required, so bind fails if
   * either id is absent.
   */
  @NonNull
  public final ImageView imageViewTeamMediaGroupThumbnail;

  @NonNull
  public final ImageView imageViewTeamMediaGroupThumbnailLowRes;

  @NonNull
  public final CircleImageView imageViewTeamMediaGroupType;

  @NonNull
  public final LinearLayout linerLayoutTeamMediaGroupTextWrapper;

  /**
   * Same object as rootView; bind assigns it from the root rather than finding it by id.
   */
  @NonNull
  public final RelativeLayout relativeLayoutTeamMediaGroupListRow;

  @NonNull
  public final TextView textViewTeamMediaGroupCount;

  @NonNull
  public final TextView textViewTeamMediaGroupName;

  private ListRowTeamMediaGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView fontTextViewTeamMediaGroupPrivate,
      @NonNull ImageView imageViewTeamMediaGroupThumbnail,
      @NonNull ImageView imageViewTeamMediaGroupThumbnailLowRes,
      @NonNull CircleImageView imageViewTeamMediaGroupType,
      @NonNull LinearLayout linerLayoutTeamMediaGroupTextWrapper,
      @NonNull RelativeLayout relativeLayoutTeamMediaGroupListRow,
      @NonNull TextView textViewTeamMediaGroupCount,
      @NonNull TextView textViewTeamMediaGroupName) {
    this.rootView = rootView;
    this.fontTextViewTeamMediaGroupPrivate = fontTextViewTeamMediaGroupPrivate;
    this.imageViewTeamMediaGroupThumbnail = imageViewTeamMediaGroupThumbnail;
    this.imageViewTeamMediaGroupThumbnailLowRes = imageViewTeamMediaGroupThumbnailLowRes;
    this.imageViewTeamMediaGroupType = imageViewTeamMediaGroupType;
    this.linerLayoutTeamMediaGroupTextWrapper = linerLayoutTeamMediaGroupTextWrapper;
    this.relativeLayoutTeamMediaGroupListRow = relativeLayoutTeamMediaGroupListRow;
    this.textViewTeamMediaGroupCount = textViewTeamMediaGroupCount;
    this.textViewTeamMediaGroupName = textViewTeamMediaGroupName;
  }

  /**
   * Returns the root typed as RelativeLayout, the same object as
   * relativeLayoutTeamMediaGroupListRow.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ListRowTeamMediaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. attachToParent true uses addView and so needs a non-null parent,
   * while a non-null parent alone only informs the root's layout parameters.
   */
  @SuppressLint("InflateParams")
  @NonNull
  public static ListRowTeamMediaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_team_media_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowTeamMediaGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Seven lookups run in field order, each recording id before searching, and the first null
    // breaks out. If both thumbnail ids are missing, only imageView_team_media_group_thumbnail is
    // reported.
    missingId: {
      id = R.id.fontTextView_team_media_group_private;
      FontTextView fontTextViewTeamMediaGroupPrivate = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewTeamMediaGroupPrivate == null) {
        break missingId;
      }

      id = R.id.imageView_team_media_group_thumbnail;
      ImageView imageViewTeamMediaGroupThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTeamMediaGroupThumbnail == null) {
        break missingId;
      }

      id = R.id.imageView_team_media_group_thumbnail_low_res;
      ImageView imageViewTeamMediaGroupThumbnailLowRes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTeamMediaGroupThumbnailLowRes == null) {
        break missingId;
      }

      id = R.id.imageView_team_media_group_type;
      CircleImageView imageViewTeamMediaGroupType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTeamMediaGroupType == null) {
        break missingId;
      }

      id = R.id.linerLayout_team_media_group_text_wrapper;
      LinearLayout linerLayoutTeamMediaGroupTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutTeamMediaGroupTextWrapper == null) {
        break missingId;
      }

      // Cast without a lookup, so this alias can never trigger the missing-view path; a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout relativeLayoutTeamMediaGroupListRow = (RelativeLayout) rootView;

      id = R.id.textView_team_media_group_count;
      TextView textViewTeamMediaGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeamMediaGroupCount == null) {
        break missingId;
      }

      id = R.id.textView_team_media_group_name;
      TextView textViewTeamMediaGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeamMediaGroupName == null) {
        break missingId;
      }

      return new ListRowTeamMediaGroupBinding((RelativeLayout) rootView,
          fontTextViewTeamMediaGroupPrivate, imageViewTeamMediaGroupThumbnail,
          imageViewTeamMediaGroupThumbnailLowRes, imageViewTeamMediaGroupType,
          linerLayoutTeamMediaGroupTextWrapper, relativeLayoutTeamMediaGroupListRow,
          textViewTeamMediaGroupCount, textViewTeamMediaGroupName);
    }
    // Only reached through a break; getResourceName converts id to its package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
