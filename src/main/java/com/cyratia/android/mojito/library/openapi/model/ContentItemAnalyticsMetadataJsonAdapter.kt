/*
 * Converts ContentItemAnalyticsMetadata to and from JSON with Moshi. fromJson matches each name by
 * its position in the options table, passes the value to a nullable adapter, and clears one mask
 * bit per property seen. If both properties were seen, the constructor is called directly.
 * Otherwise the defaults constructor is looked up by reflection, cached in constructorRef, and
 * given the mask so that unseen properties take their declared defaults.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentItemAnalyticsMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentItemAnalyticsMetadata>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is provider and 1 is
   * partnerProvider.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("provider", "partnerProvider")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "provider")

  private val nullableAnalyticsPartnerProviderAdapter:
      JsonAdapter<AnalyticsPartnerProvider?> =
      moshi.adapter(AnalyticsPartnerProvider::class.java, emptySet(), "partnerProvider")

  /**
   * Volatile, so a lookup stored by one thread is visible to others; without a lock, two threads
   * may still both perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ContentItemAnalyticsMetadata>? = null

  override fun toString(): String = buildString (50) {
      append("GeneratedJsonAdapter(").append("ContentItemAnalyticsMetadata").append(')')
  }

  override fun fromJson(reader: JsonReader): ContentItemAnalyticsMetadata {
    var provider: String? = null
    var partnerProvider: AnalyticsPartnerProvider? = null
    // All bits start set. Clearing bit 0 records provider and bit 1 records partnerProvider; if
    // only provider appears, the mask ends at 0xfffffffe and falls through to the defaults
    // constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          provider = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          partnerProvider = nullableAnalyticsPartnerProviderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName leaves the value unread, so skipValue is needed to keep the reader on the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when both low bits are cleared, meaning both names appeared, even if their values
    // were explicit nulls.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ContentItemAnalyticsMetadata(
          provider = provider,
          partnerProvider = partnerProvider
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<ContentItemAnalyticsMetadata> =
        this.constructorRef ?:
        ContentItemAnalyticsMetadata::class.java.getDeclaredConstructor(String::class.java,
        AnalyticsPartnerProvider::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the synthetic constructor which arguments to replace with defaults; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        provider,
        partnerProvider,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentItemAnalyticsMetadata?) {
    if (value_ == null) {
      // A null top-level value is rejected here rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are always written; how null values appear is left to the nested adapters and the
    // writer.
    writer.name("provider")
    nullableStringAdapter.toJson(writer, value_.provider)

    writer.name("partnerProvider")
    nullableAnalyticsPartnerProviderAdapter.toJson(writer, value_.partnerProvider)

    writer.endObject()
  }
}
