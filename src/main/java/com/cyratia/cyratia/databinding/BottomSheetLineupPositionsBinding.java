/*
 * Binds the bottom_sheet_lineup_positions layout to typed fields. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks up each of twelve child views
 * by id and passes them, with the root cast to RelativeLayout, to the private constructor. Every
 * public field is non-null once an instance exists, because bind throws before construction if any
 * lookup fails. Callers get the tree from getRoot and reach the child views through the fields;
 * the class holds no other state.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BottomSheetLineupPositionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewLineupPositions;

  @NonNull
  public final EditText editTextNewPosition;

  @NonNull
  public final FrameLayout frameLayoutLineupImages;

  @NonNull
  public final ImageView imageViewLineupAvailability;

  @NonNull
  public final CircleImageView imageViewLineupMemberPhoto;

  @NonNull
  public final RecyclerView recyclerViewLineupPositions;

  @NonNull
  public final SlateView slateViewEmptyPositions;

  @NonNull
  public final FontTextView textViewLineupAddCustomPosition;

  @NonNull
  public final FontTextView textViewLineupDelete;

  @NonNull
  public final FontTextView textViewLineupPositionMemberName;

  @NonNull
  public final View viewLineupBottomDivider;

  @NonNull
  public final View viewLineupTopDivider;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null; it only stores references, so the fields point at the live views of the bound tree.
   */
  private BottomSheetLineupPositionsBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseContainerView baseContainerViewLineupPositions,
      @NonNull EditText editTextNewPosition, @NonNull FrameLayout frameLayoutLineupImages,
      @NonNull ImageView imageViewLineupAvailability,
      @NonNull CircleImageView imageViewLineupMemberPhoto,
      @NonNull RecyclerView recyclerViewLineupPositions,
      @NonNull SlateView slateViewEmptyPositions,
      @NonNull FontTextView textViewLineupAddCustomPosition,
      @NonNull FontTextView textViewLineupDelete,
      @NonNull FontTextView textViewLineupPositionMemberName,
      @NonNull View viewLineupBottomDivider, @NonNull View viewLineupTopDivider) {
    this.rootView = rootView;
    this.baseContainerViewLineupPositions = baseContainerViewLineupPositions;
    this.editTextNewPosition = editTextNewPosition;
    this.frameLayoutLineupImages = frameLayoutLineupImages;
    this.imageViewLineupAvailability = imageViewLineupAvailability;
    this.imageViewLineupMemberPhoto = imageViewLineupMemberPhoto;
    this.recyclerViewLineupPositions = recyclerViewLineupPositions;
    this.slateViewEmptyPositions = slateViewEmptyPositions;
    this.textViewLineupAddCustomPosition = textViewLineupAddCustomPosition;
    this.textViewLineupDelete = textViewLineupDelete;
    this.textViewLineupPositionMemberName = textViewLineupPositionMemberName;
    this.viewLineupBottomDivider = viewLineupBottomDivider;
    this.viewLineupTopDivider = viewLineupTopDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLineupPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLineupPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the root yet. Attaching happens below, so bind always receives the
    // root of the new tree. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_lineup_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLineupPositionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a check breaks out of this
    // block, id holds the first missing view in the order listed; the order therefore decides
    // which view is reported. For example, if the first two views exist and
    // frameLayout_lineup_images does not, the break leaves id at R.id.frameLayout_lineup_images
    // and the remaining nine lookups never run.
    missingId: {
      id = R.id.baseContainerView_lineup_positions;
      BaseContainerView baseContainerViewLineupPositions = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewLineupPositions == null) {
        break missingId;
      }

      id = R.id.editText_new_position;
      EditText editTextNewPosition = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPosition == null) {
        break missingId;
      }

      id = R.id.frameLayout_lineup_images;
      FrameLayout frameLayoutLineupImages = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLineupImages == null) {
        break missingId;
      }

      id = R.id.imageView_lineup_availability;
      ImageView imageViewLineupAvailability = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLineupAvailability == null) {
        break missingId;
      }

      id = R.id.imageView_lineup_member_photo;
      CircleImageView imageViewLineupMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLineupMemberPhoto == null) {
        break missingId;
      }

      id = R.id.recyclerView_lineup_positions;
      RecyclerView recyclerViewLineupPositions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLineupPositions == null) {
        break missingId;
      }

      id = R.id.slateView_empty_positions;
      SlateView slateViewEmptyPositions = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmptyPositions == null) {
        break missingId;
      }

      id = R.id.textView_lineup_add_custom_position;
      FontTextView textViewLineupAddCustomPosition = ViewBindings.findChildViewById(rootView, id);
      if (textViewLineupAddCustomPosition == null) {
        break missingId;
      }

      id = R.id.textView_lineup_delete;
      FontTextView textViewLineupDelete = ViewBindings.findChildViewById(rootView, id);
      if (textViewLineupDelete == null) {
        break missingId;
      }

      id = R.id.textView_lineup_position_member_name;
      FontTextView textViewLineupPositionMemberName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLineupPositionMemberName == null) {
        break missingId;
      }

      id = R.id.view_lineup_bottom_divider;
      View viewLineupBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLineupBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_lineup_top_divider;
      View viewLineupTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLineupTopDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a RelativeLayout.
      return new BottomSheetLineupPositionsBinding((RelativeLayout) rootView,
          baseContainerViewLineupPositions, editTextNewPosition, frameLayoutLineupImages,
          imageViewLineupAvailability, imageViewLineupMemberPhoto, recyclerViewLineupPositions,
          slateViewEmptyPositions, textViewLineupAddCustomPosition, textViewLineupDelete,
          textViewLineupPositionMemberName, viewLineupBottomDivider, viewLineupTopDivider);
    }
    // Reached only through a break; getResourceName turns the integer id into its resource name so
    // the exception message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
