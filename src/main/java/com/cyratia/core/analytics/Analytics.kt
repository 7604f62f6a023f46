package com.cyratia.core.analytics

import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.cyratia.core.R

/**
 * Every member except init reads the lateinit tracker, so calling one before init throws
 * UninitializedPropertyAccessException.
 */
object Analytics {
  /**
   * Shared Google Analytics 'tracker' object for making all our calls.
   *
   * @see [init]
   */
  private lateinit var tracker: Tracker

  /**
   * Constant values
   */
  private const val TRANSACTION_AFFILIATION = "CyraTia"
  private const val TAG = "Analytics"

  /**
   * Initialize our default/single Google Analytics 'tracker'. This must be called before we can
   * actually send any data.
   */
  fun init(context: Context) {
    val analytics = GoogleAnalytics.getInstance(context)
    // Each call replaces the shared tracker with a new one configured from R.xml.app_tracker.
    tracker = analytics.newTracker(R.xml.app_tracker)
  }

  /**
   * Setting the UID of the user for Analytics to connect the dots of the various messages
   * we're sending.
   */
  fun setUserId(userId: String?) {
    // Stored on the tracker rather than sent, so it is attached to every later hit.
    tracker["&uid"] = userId
  }

  /**
   * Sets "Screen Name" for the last call you will send through GA. This should be called right
   * before you want to give analytics a view change (tablet) or screen change (mobile). Any GA logs
   * made after that call will be associated with the set "screen".
   *
   * @param name - viewed view-group/screen-group name
   */
  fun setScreenName(name: String) {
    // The name must be set before the screen view is sent so the hit carries it; it also stays set
    // for later events.
    tracker.setScreenName(name)
    tracker.send(HitBuilders.ScreenViewBuilder().build())
    devScreenView(name)
  }

  /**
   * Sets the value of the given custom dimension on the tracker.
   */
  fun logCustomDimension(dimension: Int, value: String?) {
    // Builds the custom dimension key, e.g. dimension 3 gives "&cd3".
    tracker[String.format("&cd%1\$d", dimension)] = value
  }

  /**
   * Logs a specific event to the Google Analytics system.
   */
  @JvmOverloads
  fun logEvent(category: String, action: String = "", label: String = "") {
    devLogEventCalled(category, action, label)
    tracker.send(
      HitBuilders.EventBuilder()
        .setCategory(category)
        .setAction(action)
        .setLabel(label)
        .build()
    )
  }

  /**
   * sendTransactionAndItem(transactionId, affiliation, revenue, tax, shipping, currencyCode);
   * sendItem(itemName, itemSKU, itemCategory, price, quantity, currencyCode);
   *
   * @param currencyCode - The default currency for: price, revenue, tax, and shipping; which must
   * be an ISO 4217 currency code.
   */
  fun sendTransactionAndItem(
    transactionId: String?,
    productName: String?,
    sku: String?,
    productCategory: String?,
    productPrice: Double?,
    quantity: Long?,
    currencyCode: String?
  ) {

    // Revenue, tax and shipping are always reported as zero; price and quantity go only on the
    // item hit.
    val revenue = 0.0
    val tax = 0.0
    val shipping = 0.0

    tracker.send(
      HitBuilders.TransactionBuilder().setTransactionId(transactionId)
        .setAffiliation(TRANSACTION_AFFILIATION).setRevenue(revenue).setTax(tax)
        .setShipping(shipping).setCurrencyCode(currencyCode).build()
    )

    // Shares transactionId with the transaction hit so the two are linked. A null productPrice or
    // quantity throws here, after the transaction hit has already been sent.
    tracker.send(
      HitBuilders.ItemBuilder().setTransactionId(transactionId).setName(productName)
        .setSku(sku).setCategory(productCategory)
        .setPrice(productPrice!!).setQuantity(quantity!!).setCurrencyCode(currencyCode).build()
    )
  }

  private fun devLogEventCalled(category: String, action: String, label: String) {
  }

  private fun devScreenView(name: String) {
  }
}
