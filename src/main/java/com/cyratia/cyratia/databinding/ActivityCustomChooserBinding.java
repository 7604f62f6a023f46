/*
 * Wraps the chooser screen's layout so callers reach its two RecyclerView lists, divider, content
 * container and title through typed final fields instead of repeated id lookups. Callers either
 * use inflate, which builds the view tree from the layout resource and hands its root to bind, or
 * call bind directly on a view inflated elsewhere. bind resolves each required child by id in a
 * fixed order and builds the object only when every one is found; otherwise it throws, naming the
 * first id it could not find. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

public final class ActivityCustomChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cameraList;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView fileManagerList;

  /**
   * Holds the root view itself rather than a child, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout imageSourceChooserContainer;

  @NonNull
  public final ConstraintLayout imageSourceChooserContent;

  @NonNull
  public final TextView tvChooserTitle;

  private ActivityCustomChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cameraList, @NonNull View divider,
      @NonNull RecyclerView fileManagerList,
      @NonNull ConstraintLayout imageSourceChooserContainer,
      @NonNull ConstraintLayout imageSourceChooserContent, @NonNull TextView tvChooserTitle) {
    this.rootView = rootView;
    this.cameraList = cameraList;
    this.divider = divider;
    this.fileManagerList = fileManagerList;
    this.imageSourceChooserContainer = imageSourceChooserContainer;
    this.imageSourceChooserContent = imageSourceChooserContent;
    this.tvChooserTitle = tvChooserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and must be added to
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would make LayoutInflater return the parent instead of the
    // new root, so the view is inflated detached and added by hand; when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_custom_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomChooserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.camera_list;
      RecyclerView cameraList = ViewBindings.findChildViewById(rootView, id);
      if (cameraList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.file_manager_list;
      RecyclerView fileManagerList = ViewBindings.findChildViewById(rootView, id);
      if (fileManagerList == null) {
        break missingId;
      }

      // No lookup is done here, so id keeps its last value; a root of another type fails with a
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout imageSourceChooserContainer = (ConstraintLayout) rootView;

      id = R.id.image_source_chooser_content;
      ConstraintLayout imageSourceChooserContent = ViewBindings.findChildViewById(rootView, id);
      if (imageSourceChooserContent == null) {
        break missingId;
      }

      id = R.id.tv_chooser_title;
      TextView tvChooserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooserTitle == null) {
        break missingId;
      }

      return new ActivityCustomChooserBinding((ConstraintLayout) rootView, cameraList, divider,
          fileManagerList, imageSourceChooserContainer, imageSourceChooserContent, tvChooserTitle);
    }
    // For example, if both divider and file_manager_list are absent, the search stops at divider,
    // so only divider is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
