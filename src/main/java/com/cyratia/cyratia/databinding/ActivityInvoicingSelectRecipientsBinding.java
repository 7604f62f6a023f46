/*
 * Binds the recipient selection screen's layout, whose LinearLayout root holds a container view, a
 * pull-to-refresh wrapper, a list and a toolbar. Both inflate methods lead into bind, which looks
 * up four ids in order and throws a NullPointerException naming the first one that is absent.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.R;

/**
 * Only bind constructs this class, so once an instance exists, the four public children and the
 * private root are all non-null.
 */
public final class ActivityInvoicingSelectRecipientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewInvoicingSelectRecipients;

  @NonNull
  public final RecyclerView recyclerViewInvoicingSelectRecipients;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutInvoicingSelectRecipients;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInvoicingSelectRecipientsBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewInvoicingSelectRecipients,
      @NonNull RecyclerView recyclerViewInvoicingSelectRecipients,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutInvoicingSelectRecipients,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseContainerViewInvoicingSelectRecipients = baseContainerViewInvoicingSelectRecipients;
    this.recyclerViewInvoicingSelectRecipients = recyclerViewInvoicingSelectRecipients;
    this.swipeRefreshLayoutInvoicingSelectRecipients = swipeRefreshLayoutInvoicingSelectRecipients;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicingSelectRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicingSelectRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attaching is done separately below, and
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoicing_select_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicingSelectRecipientsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any check skips the return and lands on the error path below, with id left at
    // the lookup that failed.
    missingId: {
      id = R.id.baseContainerView_invoicing_select_recipients;
      BaseContainerView baseContainerViewInvoicingSelectRecipients = rootView.findViewById(id);
      if (baseContainerViewInvoicingSelectRecipients == null) {
        break missingId;
      }

      id = R.id.recyclerView_invoicing_select_recipients;
      RecyclerView recyclerViewInvoicingSelectRecipients = rootView.findViewById(id);
      if (recyclerViewInvoicingSelectRecipients == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_invoicing_select_recipients;
      SwipeRefreshLayout swipeRefreshLayoutInvoicingSelectRecipients = rootView.findViewById(id);
      if (swipeRefreshLayoutInvoicingSelectRecipients == null) {
        break missingId;
      }

      // This lookup uses the generic toolbar id, so the result is whichever view with that id
      // findViewById reaches first in the tree.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed, so a wrong root type
      // shows up as ClassCastException and a missing child as NullPointerException.
      return new ActivityInvoicingSelectRecipientsBinding((LinearLayout) rootView,
          baseContainerViewInvoicingSelectRecipients, recyclerViewInvoicingSelectRecipients,
          swipeRefreshLayoutInvoicingSelectRecipients, toolbar);
    }
    // getResourceName yields a package:type/entry string, so a missing toolbar is reported with a
    // name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
