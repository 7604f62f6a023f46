/*
 * Converts between JSON objects and UserSubscription through Moshi, delegating each field to a
 * child adapter resolved once from the Moshi instance at construction. fromJson reads keys in any
 * order into locals, rejects null or absent values for the seven required fields, and records in a
 * bit mask which of the two optional keys appeared. When both appeared it calls the constructor
 * directly; otherwise it calls the defaults constructor found by reflection and cached in
 * constructorRef. toJson writes all nine properties in a fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class UserSubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSubscription>() {

    /**
     * The key order here fixes the indexes that selectName returns and that the when branches in
     * fromJson match, so adding or reordering a key means renumbering those branches and the mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skuDisplayName",
        "billingFrequency",
        "willRenew",
        "subscriptionPlatform",
        "renewDate",
        "billAmount",
        "subscriptionTier",
        "billingIssuesDetectedAt",
        "manageUrl")

    /**
     * Serves both skuDisplayName and billAmount.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "skuDisplayName")

    private val billingFrequencyAdapter: JsonAdapter<BillingFrequency> =
        moshi.adapter(BillingFrequency::class.java, emptySet(), "billingFrequency")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "willRenew")

    private val subscriptionPlatformAdapter: JsonAdapter<SubscriptionPlatform> =
        moshi.adapter(SubscriptionPlatform::class.java, emptySet(), "subscriptionPlatform")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "renewDate")

    private val subscriptionTierAdapter: JsonAdapter<SubscriptionTier> =
        moshi.adapter(SubscriptionTier::class.java, emptySet(), "subscriptionTier")

    /**
     * Kept apart from offsetDateTimeAdapter because a null result here is stored rather than
     * rejected.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "billingIssuesDetectedAt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "manageUrl")

    /**
     * Caches the reflective constructor lookup; fromJson copies it into a local before the null
     * check so a concurrent write cannot change it between the check and its use.
     */
    @Volatile
    private var constructorRef: Constructor<UserSubscription>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserSubscription)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UserSubscription {
        // Each local stays null until its key is read, which later tells a missing required key
        // apart from a present one.
        var skuDisplayName: String? = null
        var billingFrequency: BillingFrequency? = null
        var willRenew: Boolean? = null
        var subscriptionPlatform: SubscriptionPlatform? = null
        var renewDate: OffsetDateTime? = null
        var billAmount: String? = null
        var subscriptionTier: SubscriptionTier? = null
        var billingIssuesDetectedAt: OffsetDateTime? = null
        var manageUrl: String? = null
        // Starts with every bit set; a set bit makes the defaults constructor use that parameter's
        // default, and reading key 7 or 8 clears bit 7 (0x80) or bit 8 (0x100).
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so reading can continue
                    // to the end of the object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field throws here; a repeated key
                    // simply overwrites the earlier value.
                    skuDisplayName = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("skuDisplayName", "skuDisplayName", reader)
                }
                1 -> {
                    billingFrequency = billingFrequencyAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("billingFrequency", "billingFrequency", reader)
                }
                2 -> {
                    willRenew = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("willRenew", "willRenew", reader)
                }
                3 -> {
                    subscriptionPlatform = subscriptionPlatformAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("subscriptionPlatform", "subscriptionPlatform", reader)
                }
                4 -> {
                    renewDate = offsetDateTimeAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("renewDate", "renewDate", reader)
                }
                5 -> {
                    billAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billAmount", "billAmount", reader)
                }
                6 -> {
                    subscriptionTier = subscriptionTierAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("subscriptionTier", "subscriptionTier", reader)
                }
                7 -> {
                    // Null is accepted and the bit is still cleared, so an explicit JSON null
                    // replaces the property's default with null.
                    billingIssuesDetectedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    manageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFE7F is the start mask with only bits 7 and 8 cleared, so it matches only when
        // both optional keys appeared. For example, if only manageUrl is present the mask is
        // 0xFFFFFEFF, the reflective branch runs and billingIssuesDetectedAt takes its default.
        return if (mask == 0xFFFFFE7F.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            UserSubscription(
                skuDisplayName = skuDisplayName ?: throw Util.missingProperty("skuDisplayName", "skuDisplayName", reader),
                billingFrequency = billingFrequency ?:
                throw Util.missingProperty("billingFrequency", "billingFrequency", reader),
                willRenew = willRenew ?: throw Util.missingProperty("willRenew", "willRenew", reader),
                subscriptionPlatform = subscriptionPlatform ?:
                throw Util.missingProperty("subscriptionPlatform", "subscriptionPlatform", reader),
                renewDate = renewDate ?: throw Util.missingProperty("renewDate", "renewDate", reader),
                billAmount = billAmount ?: throw Util.missingProperty("billAmount", "billAmount", reader),
                subscriptionTier = subscriptionTier ?:
                throw Util.missingProperty("subscriptionTier", "subscriptionTier", reader),
                billingIssuesDetectedAt = billingIssuesDetectedAt,
                manageUrl = manageUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor if any default values
            // are missing
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter types list the nine properties in order, then the int mask and the
                // marker type that identify the defaults constructor; if the list does not match,
                // getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = UserSubscription::class.java.getDeclaredConstructor(String::class.java,
                    BillingFrequency::class.java, Boolean::class.javaPrimitiveType, SubscriptionPlatform::class.java,
                    OffsetDateTime::class.java, String::class.java, SubscriptionTier::class.java,
                    OffsetDateTime::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Required fields still throw if missing; the mask selects which optional parameters
            // are defaulted, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                skuDisplayName ?: throw Util.missingProperty("skuDisplayName", "skuDisplayName", reader),
                billingFrequency ?: throw Util.missingProperty("billingFrequency", "billingFrequency", reader),
                willRenew ?: throw Util.missingProperty("willRenew", "willRenew", reader),
                subscriptionPlatform ?: throw Util.missingProperty("subscriptionPlatform", "subscriptionPlatform", reader),
                renewDate ?: throw Util.missingProperty("renewDate", "renewDate", reader),
                billAmount ?: throw Util.missingProperty("billAmount", "billAmount", reader),
                subscriptionTier ?: throw Util.missingProperty("subscriptionTier", "subscriptionTier", reader),
                billingIssuesDetectedAt,
                manageUrl,
                mask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UserSubscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property, the optional ones included, in the same order as options; the
        // names are spelled out again here, so renaming a key means changing both places.
        writer.beginObject()
        writer.name("skuDisplayName")
        stringAdapter.toJson(writer, value_.skuDisplayName)
        writer.name("billingFrequency")
        billingFrequencyAdapter.toJson(writer, value_.billingFrequency)
        writer.name("willRenew")
        booleanAdapter.toJson(writer, value_.willRenew)
        writer.name("subscriptionPlatform")
        subscriptionPlatformAdapter.toJson(writer, value_.subscriptionPlatform)
        writer.name("renewDate")
        offsetDateTimeAdapter.toJson(writer, value_.renewDate)
        writer.name("billAmount")
        stringAdapter.toJson(writer, value_.billAmount)
        writer.name("subscriptionTier")
        subscriptionTierAdapter.toJson(writer, value_.subscriptionTier)
        writer.name("billingIssuesDetectedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.billingIssuesDetectedAt)
        writer.name("manageUrl")
        nullableStringAdapter.toJson(writer, value_.manageUrl)
        writer.endObject()
    }
}
