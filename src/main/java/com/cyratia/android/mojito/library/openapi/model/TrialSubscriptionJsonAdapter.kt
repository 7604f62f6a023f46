/*
 * Converts TrialSubscription to and from JSON with Moshi, using one delegate adapter per field
 * type, each resolved once when the adapter is built. fromJson accepts keys in any order by
 * matching them against options by index and skips unknown keys. It rejects explicit nulls for
 * required fields and, at the end, rejects absent required fields. A bitmask records which
 * defaulted parameters were present, which decides whether the plain constructor or Kotlin's
 * synthetic defaults constructor builds the object. toJson writes the fields in declaration order
 * and refuses a null object.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrialSubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<TrialSubscription>() {
    /**
     * selectName returns an index into this list, so the numbered when branches in fromJson depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skuDisplayName", "billingFrequency",
        "willRenew", "subscriptionPlatform", "chargeDate", "billAmount", "subscriptionTier", "manageUrl")

    /**
     * Reused for billAmount as well; non-null is enforced by the callers through unexpectedNull,
     * not by the adapter's type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "skuDisplayName")

    private val billingFrequencyAdapter: JsonAdapter<BillingFrequency?> = moshi.adapter<BillingFrequency?>(BillingFrequency::class.java, kotlin.collections.emptySet(), "billingFrequency")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(kotlin.Boolean::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "willRenew")

    private val subscriptionPlatformAdapter: JsonAdapter<SubscriptionPlatform?> = moshi.adapter<SubscriptionPlatform?>(SubscriptionPlatform::class.java, kotlin.collections.emptySet(), "subscriptionPlatform")

    private val offsetDateTimeAdapter: JsonAdapter<java.time.OffsetDateTime?> = moshi.adapter<java.time.OffsetDateTime?>(java.time.OffsetDateTime::class.java, kotlin.collections.emptySet(), "chargeDate")

    private val subscriptionTierAdapter: JsonAdapter<SubscriptionTier?> = moshi.adapter<SubscriptionTier?>(SubscriptionTier::class.java, kotlin.collections.emptySet(), "subscriptionTier")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "manageUrl")

    @Volatile
    private var constructorRef: Constructor<TrialSubscription>? = null

    /**
     * Returns GeneratedJsonAdapter(TrialSubscription); the 39 only presizes the builder.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("TrialSubscription").append(')')
        }

    override fun fromJson(reader: JsonReader): TrialSubscription? {
        reader.beginObject()
        // Every field starts null, so after the loop a missing key can be told apart from a value
        // that was read.
        var skuDisplayName: String? = null
        var billingFrequency: BillingFrequency? = null
        var willRenew: Boolean? = null
        var subscriptionPlatform: SubscriptionPlatform? = null
        var chargeDate: java.time.OffsetDateTime? = null
        var billAmount: String? = null
        var subscriptionTier: SubscriptionTier? = null
        var manageUrl: String? = null
        // Bit i is cleared when defaulted parameter i is read; all bits start set, and only
        // manageUrl (bit 7) has a default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields don't
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field throws here; a key that never
                    // appears is reported after the loop by missingProperty instead.
                    skuDisplayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skuDisplayName",
                            "skuDisplayName", reader)
                }
                1 -> {
                    billingFrequency = billingFrequencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingFrequency",
                            "billingFrequency", reader)
                }
                2 -> {
                    willRenew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("willRenew", "willRenew",
                            reader)
                }
                3 -> {
                    subscriptionPlatform = subscriptionPlatformAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionPlatform",
                            "subscriptionPlatform", reader)
                }
                4 -> {
                    chargeDate = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargeDate",
                            "chargeDate", reader)
                }
                5 -> {
                    billAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billAmount", "billAmount",
                            reader)
                }
                6 -> {
                    subscriptionTier = subscriptionTierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionTier",
                            "subscriptionTier", reader)
                }
                7 -> {
                    // No null check is needed here because manageUrl is nullable. Clearing bit 7
                    // records that the key was present even when its value was null: -1 and
                    // 0xffffff7f gives 0xffffff7f.
                    manageUrl = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 7).inv()
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Equality means manageUrl was seen, so no default is needed and the normal constructor is
        // called. Otherwise the mask stays -1, and the synthetic constructor uses set bit 7 to
        // apply manageUrl's default of null.
        if (mask0 == 0xffffff7f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return TrialSubscription(
                skuDisplayName = skuDisplayName ?: throw Util.missingProperty("skuDisplayName", "skuDisplayName",
                        reader),
                billingFrequency = billingFrequency ?: throw Util.missingProperty("billingFrequency", "billingFrequency",
                        reader),
                willRenew = willRenew ?: throw Util.missingProperty("willRenew", "willRenew", reader),
                subscriptionPlatform = subscriptionPlatform ?: throw Util.missingProperty("subscriptionPlatform",
                        "subscriptionPlatform", reader),
                chargeDate = chargeDate ?: throw Util.missingProperty("chargeDate", "chargeDate", reader),
                billAmount = billAmount ?: throw Util.missingProperty("billAmount", "billAmount", reader),
                subscriptionTier = subscriptionTier ?: throw Util.missingProperty("subscriptionTier", "subscriptionTier",
                        reader),
                manageUrl = manageUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef ?:
                TrialSubscription::class.java.getDeclaredConstructor(kotlin.String::class.java,
                    BillingFrequency::class.java, kotlin.Boolean::class.javaPrimitiveType!!, SubscriptionPlatform::class.java,
                    java.time.OffsetDateTime::class.java, kotlin.String::class.java, SubscriptionTier::class.java,
                    kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stored after the first lookup so later parses skip getDeclaredConstructor.
                    this.constructorRef = it
                }
            // Arguments follow the parameter order, then the mask fills the extra int and null
            // fills the marker slot; required fields still throw missingProperty when absent.
            return localConstructorRef.newInstance(
                skuDisplayName ?: throw Util.missingProperty("skuDisplayName", "skuDisplayName", reader),
                billingFrequency ?: throw Util.missingProperty("billingFrequency", "billingFrequency", reader),
                willRenew ?: throw Util.missingProperty("willRenew", "willRenew", reader),
                subscriptionPlatform ?: throw Util.missingProperty("subscriptionPlatform", "subscriptionPlatform",
                        reader),
                chargeDate ?: throw Util.missingProperty("chargeDate", "chargeDate", reader),
                billAmount ?: throw Util.missingProperty("billAmount", "billAmount", reader),
                subscriptionTier ?: throw Util.missingProperty("subscriptionTier", "subscriptionTier", reader),
                manageUrl,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrialSubscription?) {
        // A null object throws instead of being written as JSON null; callers needing null output
        // must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order; a null manageUrl is handed to its delegate, and
        // whether a null then appears in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("skuDisplayName")
        stringAdapter.toJson(writer, value_.skuDisplayName)
        writer.name("billingFrequency")
        billingFrequencyAdapter.toJson(writer, value_.billingFrequency)
        writer.name("willRenew")
        booleanAdapter.toJson(writer, value_.willRenew)
        writer.name("subscriptionPlatform")
        subscriptionPlatformAdapter.toJson(writer, value_.subscriptionPlatform)
        writer.name("chargeDate")
        offsetDateTimeAdapter.toJson(writer, value_.chargeDate)
        writer.name("billAmount")
        stringAdapter.toJson(writer, value_.billAmount)
        writer.name("subscriptionTier")
        subscriptionTierAdapter.toJson(writer, value_.subscriptionTier)
        writer.name("manageUrl")
        nullableStringAdapter.toJson(writer, value_.manageUrl)
        writer.endObject()
    }
}
