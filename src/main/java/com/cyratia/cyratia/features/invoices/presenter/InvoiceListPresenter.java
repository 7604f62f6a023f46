/*
 * Loads the invoice list for InvoiceListView and decides whether the view shows the list or an
 * empty state. setup must be called before getData, because the callable reads dataWrapper with no
 * null check. getData returns an Observable that fetches on the io scheduler and caches the list
 * in mInvoices. dataCompleted later hands that cached list to handleInvoices.
 */
package com.cyratia.cyratia.features.invoices.presenter;

import com.cyratia.cyratia.core.models.snapi.Invoice;
import com.cyratia.core.mvp.BasePresenter;
import com.cyratia.core.services.data.DataServiceType;
import com.cyratia.lumberjack.Lumberjack;
import com.cyratia.cyratia.features.invoices.data.InvoiceListDataWrapper;
import com.cyratia.cyratia.features.invoices.view.InvoiceListView;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class InvoiceListPresenter extends BasePresenter<InvoiceListView> {

  private List<Invoice> mInvoices;
  private InvoiceListDataWrapper dataWrapper;

  public void setup(InvoiceListDataWrapper dataWrapper) {
    this.dataWrapper = dataWrapper;
  }

  /**
   * The loading state is shown as soon as this is called, but nothing is fetched until the
   * Observable is subscribed.
   */
  public Observable getData(DataServiceType serviceType) {
    showLoading();

    // Only FORCE_API passes true to the wrapper; every other service type passes false.
    return Observable.fromCallable(() -> dataWrapper.getData(serviceType == DataServiceType.FORCE_API))
        .switchMap(invoices -> {
          mInvoices = invoices;
          return Observable.just(invoices);
        }).doOnError(this::onGetDataError)
        .subscribeOn(Schedulers.io());
  }

  private void onGetDataError(Throwable throwable) {
    StringBuilder sb = new StringBuilder();
    sb.append("Error getting ").append(" invoice data");
    new Lumberjack().log(sb.toString(), throwable, InvoiceListPresenter.class.getSimpleName(), true, true);
    // Exceptions close the view after logging; other Throwables, such as Errors, are only logged.
    if (throwable instanceof Exception) {
      mView.finishView();
    }
  }

  private void showLoading () {
    if (mView != null)
      mView.showLoading();
  }

  @Override
  public boolean hasData() {
    return mInvoices != null;
  }

  public void dataCompleted() {
    // Does nothing until a fetch has stored a list, so calling it early or after a failed fetch is
    // harmless.
    if (!hasData()) {
      return;
    }

    handleInvoices(mInvoices);
  }


  public void handleInvoices(List<Invoice>  invoices) {
    // An empty list shows the empty state instead of installing an adapter with no rows.
    if (!invoices.isEmpty()) {
      mView.configureInvoiceList(invoices);
      mView.showContent();
    } else {
      mView.showEmpty();
    }
  }

}
