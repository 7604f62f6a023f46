/*
 * Contract the invoice list presenter drives: show a given invoice list and respond when one
 * invoice is chosen.
 */
package com.cyratia.cyratia.features.invoices.view;

import com.cyratia.cyratia.core.models.snapi.Invoice;
import com.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.core.mvp.IToolbarView;
import com.cyratia.core.mvp.IView;

import java.util.List;

public interface InvoiceListView extends IView, IToolbarView, IBaseContainerView {

  void configureInvoiceList(List<Invoice> Invoices);
  void onInvoiceClicked(Invoice invoice);

}
