/*
 * Binds a team media grid cell whose root is a SquareRelativeLayout holding a thumbnail image, a
 * progress bar and a ConstraintLayout loading view. inflate creates the tree and passes it to
 * bind, which looks up the three children by id. If a child is missing, bind fails with a
 * NullPointerException naming the first one. All fields are final, so a binding keeps pointing at
 * the views it was created with.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.SquareRelativeLayout;

public final class GridCellTeamMediaBinding implements ViewBinding {
  /**
   * Typed as SquareRelativeLayout because bind casts the root to that class; getRoot returns this
   * type directly.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView imageViewTeamMediaThumbnail;

  @NonNull
  public final ProgressBar progressBarLoadingProgress;

  /**
   * Looked up by id inside the root, so it must be a descendant declared as a ConstraintLayout; a
   * view of another class with this id makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout teamMediaItemLoadingView;

  private GridCellTeamMediaBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView imageViewTeamMediaThumbnail,
      @NonNull ProgressBar progressBarLoadingProgress,
      @NonNull ConstraintLayout teamMediaItemLoadingView) {
    this.rootView = rootView;
    this.imageViewTeamMediaThumbnail = imageViewTeamMediaThumbnail;
    this.progressBarLoadingProgress = progressBarLoadingProgress;
    this.teamMediaItemLoadingView = teamMediaItemLoadingView;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridCellTeamMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridCellTeamMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of here, so this call always returns the
    // cell root and never the parent.
    View root = inflater.inflate(R.layout.grid_cell_team_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridCellTeamMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView_team_media_thumbnail;
      ImageView imageViewTeamMediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTeamMediaThumbnail == null) {
        break missingId;
      }

      id = R.id.progressBar_loading_progress;
      ProgressBar progressBarLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingProgress == null) {
        break missingId;
      }

      id = R.id.team_media_item_loadingView;
      ConstraintLayout teamMediaItemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (teamMediaItemLoadingView == null) {
        break missingId;
      }

      return new GridCellTeamMediaBinding((SquareRelativeLayout) rootView,
          imageViewTeamMediaThumbnail, progressBarLoadingProgress, teamMediaItemLoadingView);
    }
    // id names the lookup that broke out of the block, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
