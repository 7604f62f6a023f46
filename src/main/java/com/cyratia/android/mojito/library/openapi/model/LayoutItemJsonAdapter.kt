/*
 * Reads and writes a LayoutItem as a JSON object with the keys isPremiumContent, type and
 * singleItem, handing each value to an adapter taken from the given Moshi instance. fromJson
 * matches each name to an index in options, skips unknown keys, and records in mask0 whether
 * singleItem appeared. toJson writes the three keys in a fixed order. When singleItem is absent,
 * the object is built through the synthetic defaults constructor, which is looked up once and kept
 * in constructorRef.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LayoutItemJsonAdapter(moshi: Moshi) : JsonAdapter<LayoutItem>() {
    /**
     * Volatile makes a constructor found on one thread visible to other threads; if two threads
     * race, each simply repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LayoutItem>? = null

    /**
     * The order of these names sets the indices 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("isPremiumContent", "type", "singleItem")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isPremiumContent")

    private val layoutItemTypeAdapter: JsonAdapter<LayoutItemType> =
        moshi.adapter(LayoutItemType::class.java, emptySet(), "type")

    private val nullableSingleLayoutItemAdapter: JsonAdapter<SingleLayoutItem?> =
        moshi.adapter(SingleLayoutItem::class.java, emptySet(), "singleItem")

    override fun toString(): String = StringBuilder(32)
        .append("GeneratedJsonAdapter(").append("LayoutItem").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): LayoutItem {
        var isPremiumContent: Boolean? = null
        var type: LayoutItemType? = null
        var singleItem: SingleLayoutItem? = null
        // Each bit stands for a constructor parameter, and bit 2 (0x4) belongs to singleItem;
        // starting at -1 marks every parameter as not yet seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isPremiumContent = booleanAdapter.fromJson(reader)
                    // A JSON null for a non-null property throws here instead of being stored.
                    if (isPremiumContent == null) {
                        throw Util.unexpectedNull("isPremiumContent", "isPremiumContent", reader)
                    }
                }
                1 -> {
                    type = layoutItemTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    // An explicit JSON null also counts as present.
                    singleItem = nullableSingleLayoutItemAdapter.fromJson(reader)
                    // Mark the defaulted parameter as present
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // If singleItem was read, mask0 is -1 with bit 2 cleared, which equals 0xfffffffb, so the
        // plain constructor runs. If it was absent, mask0 stays -1 and the defaults constructor
        // fills in singleItem.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return LayoutItem (
                isPremiumContent = isPremiumContent ?: throw Util.missingProperty("isPremiumContent", "isPremiumContent", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                singleItem = singleItem
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<LayoutItem> = this.constructorRef ?:
                LayoutItem::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    LayoutItemType::class.java, SingleLayoutItem::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter; a missing required
            // key throws before the constructor is called.
            return localConstructor.newInstance(
                isPremiumContent ?: throw Util.missingProperty("isPremiumContent", "isPremiumContent", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                singleItem,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LayoutItem?) {
        // Null is refused here; wrapping the adapter with nullSafe() lets it write JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPremiumContent")
        booleanAdapter.toJson(writer, value_.isPremiumContent)
        writer.name("type")
        layoutItemTypeAdapter.toJson(writer, value_.type)
        // The key is written even when singleItem is null; whether a null value then appears
        // depends on the writer's null settings.
        writer.name("singleItem")
        nullableSingleLayoutItemAdapter.toJson(writer, value_.singleItem)
        writer.endObject()
    }
}
