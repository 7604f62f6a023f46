/*
 * Screen listing the user's invoices in MVP style. The activity creates InvoiceListPresenter,
 * gives it a data wrapper built from the app session, and implements InvoiceListView. Through that
 * interface the presenter installs the list adapter and switches the base container between
 * loading, empty, saving and content. A tap on an invoice's action arrives as an Invoice event and
 * opens the pay-now screen for its payment URL. A success result from that screen is passed back
 * to this activity's caller.
 */
package com.cyratia.cyratia.features.invoices.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.core.adapters.CollectionListAdapter;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.cyratia.core.models.snapi.Invoice;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.base.di.Injector;
import com.cyratia.cyratia.features.invoices.InvoiceListAdapter;
import com.cyratia.cyratia.features.invoices.data.InvoiceListDataWrapper;
import com.cyratia.cyratia.features.invoices.presenter.InvoiceListPresenter;

import java.util.EnumSet;
import java.util.List;

public class InvoiceListActivity extends BaseMVPActivity<InvoiceListPresenter> implements InvoiceListView {

  /**
   * Request code that lets onActivityResult recognise the result coming back from the pay-now
   * screen.
   */
  public static int INVOICE_PAY_REQUEST = 275;

  @BindView(R.id.baseContainerView_invoice_list) BaseContainerView mBaseContainer;
  @BindView(R.id.recyclerView_invoice_list) RecyclerView mInvoiceList;
  @BindView(R.id.slate_empty) SlateView mEmptySlate;
  @BindView(R.id.swipeRefreshLayout_invoice_list_content) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.toolbar_view) Toolbar mToolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The wrapper is handed over first, because the presenter's getData reads it without a null
    // check.
    getPresenter().setup(new InvoiceListDataWrapper(Injector.obtainAppComponent(this).appSession()));

    setContentView(R.layout.activity_invoice_list);
    // Binding must follow setContentView; before it, every @BindView field is null.
    ButterKnife.bind(this);

    mInvoiceList.setLayoutManager(new LinearLayoutManager(this));

    // Refreshing shows the loading state, restarts the presenter through init and then clears the
    // spinner right away. As a result, didUserForceRefresh reads true only while init is running
    // inside this listener.
    mSwipeRefreshLayout.setOnRefreshListener(() -> {
      mBaseContainer.showLoading();
      getPresenter().init();
      mSwipeRefreshLayout.setRefreshing(false);});

    mToolbar.setNavigationOnClickListener(v -> {finishView();});

    mEmptySlate.setIcon("\uD83D\uDCB3");

    setTitle(getString(R.string.invoice_list_title));
  }

  @Override
  protected void onResume() {
    // Invoice events posted by the adapter's action buttons are routed to onInvoiceClicked.
    observeEvent(Invoice.class).subscribe(this::onInvoiceClicked);
    super.onResume();

    Analytics.INSTANCE.setScreenName("Invoice List");
  }

  @Override
  public void configureInvoiceList(List<Invoice> invoices) {
    EnumSet<CollectionListAdapter.Flag> flags = EnumSet.of(CollectionListAdapter.Flag.DOUBLE_ITEM, CollectionListAdapter.Flag.ICON);
    // A new adapter is built for each list the presenter delivers, replacing the previous one
    // together with its list.
    InvoiceListAdapter adapter = new InvoiceListAdapter(this, invoices);
    mInvoiceList.setAdapter(adapter);
    mBaseContainer.showContent();
  }


  @Override
  public void onInvoiceClicked(Invoice invoice) {
    Analytics.INSTANCE.logEvent("My Invoices", "Pay Now", "Payments Due");
    startViewForResult(InvoicePayNowActivity.class, InvoicePayNowActivity.newBundle(invoice.getPaymentUrl()), INVOICE_PAY_REQUEST);
  }

  @Override
  protected InvoiceListPresenter newPresenter() {
    return new InvoiceListPresenter();
  }

  @Override
  public boolean didUserForceRefresh() {

    // True only while the swipe spinner is showing, which the refresh listener limits to its own
    // call of init.
    return mSwipeRefreshLayout.isRefreshing();
  }

  @Override
  public void showLoading() {
    mBaseContainer.showLoading();

  }

  @Override
  public void showEmpty() {

    mBaseContainer.showEmpty();

  }

  @Override
  public void showSaving() {
    mBaseContainer.showSaving();

  }

  @Override
  public void showContent() {
    mBaseContainer.showContent();

  }

  @Override
  public void showError(String error) {

  }

  @Override
  public void setTitle(String title) {
    mToolbar.setTitle(title);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // RESULT_INVOICES_CHANGED is the pay-now screen's success result; pass it on to the caller
    if (requestCode == INVOICE_PAY_REQUEST && resultCode == InvoicePayNowActivityBase.RESULT_INVOICES_CHANGED) {
      setResult(InvoicePayNowActivityBase.RESULT_INVOICES_CHANGED);
    }
  }
}
