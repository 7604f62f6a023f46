/*
 * Converts DepositAccount objects to and from JSON objects with five keys using Moshi. Reading
 * matches each key by its position in a fixed option table and hands the value to a per-type
 * adapter. The object is built only after the closing brace, once every key has been seen. Writing
 * emits the same five keys in a fixed order. An explicit null or an absent key both end in a
 * JsonDataException.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DepositAccountJsonAdapter(moshi: Moshi) : JsonAdapter<DepositAccount>() {
  /**
   * The order matters because selectName returns an index into this list, so the when branches 0
   * to 4 must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "ableToUpdateStripeAccount", "ableToStartStripeOnboarding", "ableToSendInvoices", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * One Boolean adapter serves all three flags; the name passed here only labels it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "ableToUpdateStripeAccount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DepositAccount").append(')') }

  /**
   * Each local starts as null, so after the loop a null means the key never appeared; a key
   * repeated in the input overwrites its earlier value.
   */
  override fun fromJson(reader: JsonReader): DepositAccount {
    var status: String? = null
    var ableToUpdateStripeAccount: Boolean? = null
    var ableToStartStripeOnboarding: Boolean? = null
    var ableToSendInvoices: Boolean? = null
    var id: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // This rejects an explicit JSON null, which is a separate case from the missing-key check
        // after the loop.
        0 -> status = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        1 -> ableToUpdateStripeAccount =
            booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ableToUpdateStripeAccount",
            "ableToUpdateStripeAccount", reader)
        2 -> ableToStartStripeOnboarding =
            booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ableToStartStripeOnboarding",
            "ableToStartStripeOnboarding", reader)
        3 -> ableToSendInvoices =
            booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ableToSendInvoices", "ableToSendInvoices", reader)
        4 -> id =
            doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so {"status":"x","id":1} fails on
    // ableToUpdateStripeAccount first.
    val result = DepositAccount(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        ableToUpdateStripeAccount = ableToUpdateStripeAccount ?:
            throw Util.missingProperty("ableToUpdateStripeAccount", "ableToUpdateStripeAccount",
            reader),
        ableToStartStripeOnboarding = ableToStartStripeOnboarding ?:
            throw Util.missingProperty("ableToStartStripeOnboarding", "ableToStartStripeOnboarding",
            reader),
        ableToSendInvoices = ableToSendInvoices ?:
            throw Util.missingProperty("ableToSendInvoices", "ableToSendInvoices", reader),
        id = id ?:
            throw Util.missingProperty("id", "id", reader)
    )
    return result
  }

  /**
   * This accepts only non-null values; callers that need to write null must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DepositAccount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)

    writer.name("ableToUpdateStripeAccount")
    booleanAdapter.toJson(writer, value_.ableToUpdateStripeAccount)

    writer.name("ableToStartStripeOnboarding")
    booleanAdapter.toJson(writer, value_.ableToStartStripeOnboarding)

    writer.name("ableToSendInvoices")
    booleanAdapter.toJson(writer, value_.ableToSendInvoices)

    writer.name("id")
    // id is written through the Double adapter, so an input of 7 is written back as 7.0.
    doubleAdapter.toJson(writer, value_.id)

    writer.endObject()
  }
}
