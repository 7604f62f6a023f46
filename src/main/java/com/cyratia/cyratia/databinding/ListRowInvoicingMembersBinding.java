/*
 * Gives typed access to the views of the list_row_invoicing_members layout. Inflation hands the
 * root to bind, which looks up an image, a progress bar and two text views by id. It then treats
 * the root as the content layout and builds the instance through the private constructor. A
 * missing child ends bind at the first absent id with a NullPointerException carrying its resource
 * name, and no binding is returned.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListRowInvoicingMembersBinding implements ViewBinding {
  /**
   * Shared with relativeLayoutListRowInvoicingMembersContent, because bind passes the same root
   * for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageViewListRowInvoicingMembers;

  @NonNull
  public final ProgressBar progressBarListRowInvoicingMembers;

  @NonNull
  public final RelativeLayout relativeLayoutListRowInvoicingMembersContent;

  @NonNull
  public final FontTextView textViewListRowInvoicingMembersName;

  @NonNull
  public final FontTextView textViewListRowInvoicingMembersSummary;

  private ListRowInvoicingMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewListRowInvoicingMembers,
      @NonNull ProgressBar progressBarListRowInvoicingMembers,
      @NonNull RelativeLayout relativeLayoutListRowInvoicingMembersContent,
      @NonNull FontTextView textViewListRowInvoicingMembersName,
      @NonNull FontTextView textViewListRowInvoicingMembersSummary) {
    this.rootView = rootView;
    this.imageViewListRowInvoicingMembers = imageViewListRowInvoicingMembers;
    this.progressBarListRowInvoicingMembers = progressBarListRowInvoicingMembers;
    this.relativeLayoutListRowInvoicingMembersContent = relativeLayoutListRowInvoicingMembersContent;
    this.textViewListRowInvoicingMembersName = textViewListRowInvoicingMembersName;
    this.textViewListRowInvoicingMembersSummary = textViewListRowInvoicingMembersSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowInvoicingMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowInvoicingMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Whether the row joins it is decided below, and
    // a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.list_row_invoicing_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowInvoicingMembersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each breaks out of this block on null, so only the first
    // missing view is reported even if several are absent.
    missingId: {
      id = R.id.imageView_list_row_invoicing_members;
      CircleImageView imageViewListRowInvoicingMembers = rootView.findViewById(id);
      if (imageViewListRowInvoicingMembers == null) {
        break missingId;
      }

      id = R.id.progressBar_list_row_invoicing_members;
      ProgressBar progressBarListRowInvoicingMembers = rootView.findViewById(id);
      if (progressBarListRowInvoicingMembers == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, after the image and progress bar were already found.
      RelativeLayout relativeLayoutListRowInvoicingMembersContent = (RelativeLayout) rootView;

      id = R.id.textView_list_row_invoicing_members_name;
      FontTextView textViewListRowInvoicingMembersName = rootView.findViewById(id);
      if (textViewListRowInvoicingMembersName == null) {
        break missingId;
      }

      id = R.id.textView_list_row_invoicing_members_summary;
      FontTextView textViewListRowInvoicingMembersSummary = rootView.findViewById(id);
      if (textViewListRowInvoicingMembersSummary == null) {
        break missingId;
      }

      return new ListRowInvoicingMembersBinding((RelativeLayout) rootView,
          imageViewListRowInvoicingMembers, progressBarListRowInvoicingMembers,
          relativeLayoutListRowInvoicingMembersContent, textViewListRowInvoicingMembersName,
          textViewListRowInvoicingMembersSummary);
    }
    // Example: if the summary view is absent, id holds
    // R.id.textView_list_row_invoicing_members_summary and the message ends with that entry's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
