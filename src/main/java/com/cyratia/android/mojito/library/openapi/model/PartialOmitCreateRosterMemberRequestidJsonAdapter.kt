/*
 * Converts JSON objects to and from PartialOmitCreateRosterMemberRequestid with Moshi's streaming
 * reader and writer. fromJson reads the nine known keys into locals through two delegate adapters
 * and records in a bit mask which keys appeared. If all nine appeared, it calls the primary
 * constructor. Otherwise it calls a defaults constructor, found once by reflection and cached,
 * which fills in the absent keys. toJson writes all nine properties in a fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartialOmitCreateRosterMemberRequestidJsonAdapter(moshi: Moshi) :
    JsonAdapter<PartialOmitCreateRosterMemberRequestid>() {

    /**
     * Each name's index here is both the value selectName returns and the mask bit that name
     * clears, so reordering or inserting names must be matched in the when branches and shifts of
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "displayName", "personUUID",
        "sendInvite", "position", "jerseyNumber", "height", "isManager", "primaryContactId")

    /**
     * This one delegate serves all seven string properties for reading and writing; the empty set
     * means no qualifier annotations.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "email")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "sendInvite")

    /**
     * Caches the defaults constructor so later reads skip reflection; a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PartialOmitCreateRosterMemberRequestid>? = null

    override fun toString(): String =
        buildString(60) {
            append("GeneratedJsonAdapter(").append("PartialOmitCreateRosterMemberRequestid").append(')') }

    override fun fromJson(reader: JsonReader): PartialOmitCreateRosterMemberRequestid {
        var email: String? = null
        var displayName: String? = null
        var personUUID: String? = null
        var sendInvite: Boolean? = null
        var position: String? = null
        var jerseyNumber: String? = null
        var height: String? = null
        var isManager: Boolean? = null
        var primaryContactId: String? = null
        // Every bit starts set, and each key read clears its own bit, so a set bit among the low
        // nine marks an absent key. For example, an object holding only email and height gives -1
        // and not 1 and not 64, which is -66.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and the later value wins. An explicit JSON null also
            // clears the bit, so null is passed rather than the constructor's default.
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.toInt().inv())
                }
                1 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.shl(1).inv())
                }
                2 -> {
                    personUUID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.shl(2).inv())
                }
                3 -> {
                    sendInvite = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1.shl(3).inv())
                }
                4 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.shl(4).inv())
                }
                5 -> {
                    jerseyNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.shl(5).inv())
                }
                6 -> {
                    height = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.shl(6).inv())
                }
                7 -> {
                    isManager = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1.shl(7).inv())
                }
                8 -> {
                    primaryContactId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.shl(8).inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with bits 0 through 8 cleared, so this branch runs only when all nine keys
        // were present.
        if (mask0 == -512) {
            return PartialOmitCreateRosterMemberRequestid(
                email = email,
                displayName = displayName,
                personUUID = personUUID,
                sendInvite = sendInvite,
                position = position,
                jerseyNumber = jerseyNumber,
                height = height,
                isManager = isManager,
                primaryContactId = primaryContactId
            )
        } else {
            // Synthetic defaults constructor: fields, then the mask of missing values and the marker
            val localConstructor = this.constructorRef ?:
            PartialOmitCreateRosterMemberRequestid::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)

            this.constructorRef = localConstructor
            // The mask tells the constructor which arguments to replace with their defaults; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(email, displayName, personUUID, sendInvite, position, jerseyNumber,
                height, isManager, primaryContactId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PartialOmitCreateRosterMemberRequestid?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are written too; whether they reach the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("personUUID")
        nullableStringAdapter.toJson(writer, value_.personUUID)
        writer.name("sendInvite")
        nullableBooleanAdapter.toJson(writer, value_.sendInvite)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value_.position)
        writer.name("jerseyNumber")
        nullableStringAdapter.toJson(writer, value_.jerseyNumber)
        writer.name("height")
        nullableStringAdapter.toJson(writer, value_.height)
        writer.name("isManager")
        nullableBooleanAdapter.toJson(writer, value_.isManager)
        writer.name("primaryContactId")
        nullableStringAdapter.toJson(writer, value_.primaryContactId)
        writer.endObject()
    }
}
