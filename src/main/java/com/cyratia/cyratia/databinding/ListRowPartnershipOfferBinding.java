/*
 * Gives typed access to a partnership offer row built from list_row_partnership_offer: a check box
 * and two text views under a ConstraintLayout root. inflate creates the views and passes the root
 * to bind. bind finds the three children by id and throws, naming the first one missing. When all
 * are found it stores them in final fields through the private constructor.
 */
package com.cyratia.cyratia.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ListRowPartnershipOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelectPartnershipOffer;

  @NonNull
  public final FontTextView tvDescription;

  @NonNull
  public final FontTextView tvTitle;

  private ListRowPartnershipOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbSelectPartnershipOffer, @NonNull FontTextView tvDescription,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.cbSelectPartnershipOffer = cbSelectPartnershipOffer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowPartnershipOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; when attachToParent is true the row is added with addView,
   * which needs a non-null parent. parent is still passed so that the root can take layout
   * parameters from it.
   */
  @SuppressLint("InflateParams")
  @NonNull
  public static ListRowPartnershipOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_partnership_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowPartnershipOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order; a break leaves id set to the view that was not found, and the
    // code after the block turns it into a resource name for the exception.
    missingId: {
      id = R.id.cb_select_partnership_offer;
      AppCompatCheckBox cbSelectPartnershipOffer = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectPartnershipOffer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      FontTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, even when all
      // three children were found.
      return new ListRowPartnershipOfferBinding((ConstraintLayout) rootView,
          cbSelectPartnershipOffer, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
