/*
 * Converts a SubscriptionInfo to and from a JSON object of ten named fields through Moshi.
 * fromJson reads keys in any order into local variables, handing each value to a per-type adapter
 * built once in the constructor. It then builds the object either with the primary constructor or,
 * when some of premium, trial or promotional were absent, through a reflected defaults constructor
 * cached in constructorRef. toJson writes the same ten keys in a fixed order using those same
 * adapters.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionInfoJsonAdapter(moshi: Moshi): JsonAdapter<SubscriptionInfo>() {
    /**
     * Names are matched by position: selectName returns the index in this list, so the when
     * branches in fromJson must keep the same order, 0 to 9.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("managementUrl", "willRenew", "featuresDisplayText",
            "name", "billingFrequency", "id", "type", "premium", "trial", "promotional")

    /**
     * One instance serves managementUrl, featuresDisplayText, name and id, which are all read as
     * non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "managementUrl")

    /**
     * Uses the primitive boolean type, matching the primitive parameter that the reflected
     * constructor below declares for willRenew.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "willRenew")

    /**
     * Typed as nullable, but fromJson rejects a null result for billingFrequency, and does the
     * same for type below.
     */
    private val subscriptionBillingFrequencyAdapter: JsonAdapter<SubscriptionBillingFrequency?> =
        moshi.adapter(SubscriptionBillingFrequency::class.java, emptySet(), "billingFrequency")

    private val subscriptionTypeAdapter: JsonAdapter<SubscriptionType?> =
        moshi.adapter(SubscriptionType::class.java, emptySet(), "type")

    /**
     * The three nullable adapters feed optional fields whose null values are accepted as they are.
     */
    private val nullableSubscriptionPremiumAdapter: JsonAdapter<SubscriptionPremium?> =
        moshi.adapter(SubscriptionPremium::class.java, emptySet(), "premium")

    private val nullableSubscriptionTrialAdapter: JsonAdapter<SubscriptionTrial?> =
        moshi.adapter(SubscriptionTrial::class.java, emptySet(), "trial")

    private val nullableSubscriptionPromotionalAdapter: JsonAdapter<SubscriptionPromotional?> =
        moshi.adapter(SubscriptionPromotional::class.java, emptySet(), "promotional")

    @Volatile
    private var constructorRef: Constructor<SubscriptionInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionInfo)"
    }

    override fun fromJson(reader: JsonReader): SubscriptionInfo? {
        reader.beginObject()
        // Every bit starts set; bits 7, 8 and 9 (0x80, 0x100, 0x200) are cleared when premium,
        // trial or promotional appear, marking the parameters that need no default.
        var mask0 = -1
        var managementUrl: String? = null
        var willRenew: Boolean? = null
        var featuresDisplayText: String? = null
        var name: String? = null
        var billingFrequency: SubscriptionBillingFrequency? = null
        var id: String? = null
        var type: SubscriptionType? = null
        var premium: SubscriptionPremium? = null
        var trial: SubscriptionTrial? = null
        var promotional: SubscriptionPromotional? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null fails here with unexpectedNull, while a key that
                // is absent altogether fails later with missingProperty; a repeated key simply
                // overwrites the earlier value.
                0 -> {
                    managementUrl = stringAdapter.fromJson(reader)
                    if (managementUrl == null)
                        throw Util.unexpectedNull("managementUrl", "managementUrl", reader)
                }
                1 -> {
                    willRenew = booleanAdapter.fromJson(reader)
                    if (willRenew == null)
                        throw Util.unexpectedNull("willRenew", "willRenew", reader)
                }
                2 -> {
                    featuresDisplayText = stringAdapter.fromJson(reader)
                    if (featuresDisplayText == null)
                        throw Util.unexpectedNull("featuresDisplayText", "featuresDisplayText", reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null)
                        throw Util.unexpectedNull("name", "name", reader)
                }
                4 -> {
                    billingFrequency = subscriptionBillingFrequencyAdapter.fromJson(reader)
                    if (billingFrequency == null)
                        throw Util.unexpectedNull(
                            "billingFrequency", "billingFrequency",
                            reader
                        )
                }
                5 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null)
                        throw Util.unexpectedNull("id", "id", reader)
                }
                6 -> {
                    type = subscriptionTypeAdapter.fromJson(reader)
                    if (type == null)
                        throw Util.unexpectedNull("type", "type", reader)
                }
                // An explicit JSON null still clears the bit, so the field becomes null rather
                // than taking its default.
                7 -> {
                    premium = nullableSubscriptionPremiumAdapter.fromJson(reader)
                    // The last parameter is the default mask which gets used if not all fields
                    // are set
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    trial = nullableSubscriptionTrialAdapter.fromJson(reader)
                    // The last parameter is the default mask which gets used if not all fields
                    // are set
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    promotional = nullableSubscriptionPromotionalAdapter.fromJson(reader)
                    // The last parameter is the default mask which gets used if not all fields
                    // are set
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffc7f is -1 with exactly bits 7, 8 and 9 cleared, meaning all three optional keys
        // were read; for example, reading only premium and trial leaves 0xfffffe7f, which falls
        // through to the defaults constructor.
        if (mask0 == 0xfffffc7f.toInt()) {
            // All fields have been set
            return SubscriptionInfo(
                managementUrl ?: throw Util.missingProperty("managementUrl", "managementUrl", reader),
                willRenew ?: throw Util.missingProperty("willRenew", "willRenew", reader),
                featuresDisplayText ?: throw Util.missingProperty(
                    "featuresDisplayText", "featuresDisplayText",
                    reader
                ),
                name ?: throw Util.missingProperty("name", "name", reader),
                billingFrequency ?: throw Util.missingProperty(
                    "billingFrequency", "billingFrequency",
                    reader
                ),
                id ?: throw Util.missingProperty("id", "id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                premium,
                trial,
                promotional
            )
        }

        // The signature is the ten fields plus an int mask and a marker, the form Kotlin gives the
        // synthetic constructor that fills in defaults; the lookup runs once and is then reused.
        val localConstructor: Constructor<SubscriptionInfo> = this.constructorRef
            ?: SubscriptionInfo::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                SubscriptionBillingFrequency::class.java, String::class.java,
                SubscriptionType::class.java, SubscriptionPremium::class.java,
                SubscriptionTrial::class.java, SubscriptionPromotional::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // Each bit still set in mask0 tells that constructor to apply the declared default for its
        // parameter; the required fields are checked again because their nulls are still possible
        // here, and the marker slot is passed as null.
        val result = localConstructor.newInstance(
            managementUrl ?: throw Util.missingProperty("managementUrl", "managementUrl", reader),
            willRenew ?: throw Util.missingProperty("willRenew", "willRenew", reader),
            featuresDisplayText ?: throw Util.missingProperty(
                "featuresDisplayText", "featuresDisplayText",
                reader
            ),
            name ?: throw Util.missingProperty("name", "name", reader),
            billingFrequency ?: throw Util.missingProperty(
                "billingFrequency", "billingFrequency",
                reader
            ),
            id ?: throw Util.missingProperty("id", "id", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            premium,
            trial,
            promotional,
            mask0,
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionInfo?) {
        // Null input is rejected rather than written as JSON null; wrapping this adapter with
        // nullSafe allows it.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Writes all ten keys in the same order as options, including the nullable ones; how a
        // null value appears depends on the writer's own settings.
        writer.beginObject()
        writer.name("managementUrl")
        stringAdapter.toJson(writer, value_.managementUrl)
        writer.name("willRenew")
        booleanAdapter.toJson(writer, value_.willRenew)
        writer.name("featuresDisplayText")
        stringAdapter.toJson(writer, value_.featuresDisplayText)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("billingFrequency")
        subscriptionBillingFrequencyAdapter.toJson(writer, value_.billingFrequency)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        subscriptionTypeAdapter.toJson(writer, value_.type)
        writer.name("premium")
        nullableSubscriptionPremiumAdapter.toJson(writer, value_.premium)
        writer.name("trial")
        nullableSubscriptionTrialAdapter.toJson(writer, value_.trial)
        writer.name("promotional")
        nullableSubscriptionPromotionalAdapter.toJson(writer, value_.promotional)
        writer.endObject()
    }
}
