/*
 * Converts RosterMember objects to and from JSON through Moshi, handing each field to a per-type
 * adapter fetched once from the Moshi instance. Reading walks the object's names against a fixed
 * option list and records in a bit mask which of the five nullable fields appeared. When all five
 * appeared it calls the primary constructor; otherwise it reflectively calls a constructor that
 * also takes that mask and a marker, and caches it in a volatile field. Writing emits all ten
 * names in a fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RosterMemberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RosterMember>() {
    /**
     * Names are matched by position: the index selectName returns for a name is its place in this
     * list, so the when branches in fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isOwner",
	        "isManager",
	        "displayName",
	        "teamID",
	        "id",
	        "primaryContactID",
	        "personUUID",
	        "height",
	        "jerseyNumber",
	        "position")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
	        emptySet(), "isOwner")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
	        "displayName")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
	        emptySet(), "teamID")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
	        emptySet(), "primaryContactID")

    @Volatile
    private var constructorRef: Constructor<RosterMember>? = null

    /**
     * The capacity 34 equals the length of the resulting text, GeneratedJsonAdapter(RosterMember).
     */
    override fun toString(): String = buildString(34) {
	    append("GeneratedJsonAdapter(").append("RosterMember").append(')')
    }

    override fun fromJson(reader: JsonReader): RosterMember {
        var isOwner: Boolean? = null
        var isManager: Boolean? = null
        var displayName: String? = null
        var teamID: Double? = null
        var id: Double? = null
        var primaryContactID: String? = null
        var personUUID: String? = null
        var height: String? = null
        var jerseyNumber: String? = null
        var position: String? = null
        // Starts with every bit set; bits 0x20 through 0x200 stand for primaryContactID through
        // position, and each is cleared once that name is read, even when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for names outside options; a name seen twice is read twice and the later
            // value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field fails here with an unexpected-null error,
                    // while an absent one fails later with a missing-property error.
                    isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner",
	                        "isOwner", reader)
                }
                1 -> {
                    isManager = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isManager",
	                        "isManager", reader)
                }
                2 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
	                        "displayName", reader)
                }
                3 -> {
                    teamID = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamID", "teamID", reader)
                }
                4 -> {
                    id = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                5 -> {
                    primaryContactID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    personUUID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    height = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    jerseyNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc1f is all bits set except 0x3e0, so this holds only when all five nullable names
        // were read. If only height was absent, mask0 is 0xfffffc9f and the reflective path below
        // runs with bit 0x80 still set.
        if (mask0 == 0xfffffc1f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RosterMember(
                isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
                isManager ?: throw Util.missingProperty("isManager", "isManager", reader),
                displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
                teamID ?: throw Util.missingProperty("teamID", "teamID", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                primaryContactID,
                personUUID,
                height,
                jerseyNumber,
                position
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        var localConstructor: Constructor<RosterMember>? = this.constructorRef
        // The parameter list mirrors the primary constructor, then adds an int for the mask and
        // the marker type; if RosterMember's parameters change, this list must change with them or
        // the lookup throws NoSuchMethodException.
        if (localConstructor == null) {
            localConstructor = RosterMember::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
	                Boolean::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType,
	                Double::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
	                String::class.java, String::class.java, Int::class.javaPrimitiveType,
	                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Set bits in mask0 tell the constructor which nullable parameters take their declared
        // defaults instead of the null passed here; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
	        isManager ?: throw Util.missingProperty("isManager", "isManager", reader),
	        displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
	        teamID ?: throw Util.missingProperty("teamID", "teamID", reader),
	        id ?: throw Util.missingProperty("id", "id", reader),
	        primaryContactID,
	        personUUID,
	        height,
	        jerseyNumber,
	        position,
	        mask0,
	        null
        )
    }

    /**
     * Writes the ten fields in the same order and under the same names as options; how a null
     * nullable field appears in the output is left to the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: RosterMember?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isOwner")
        booleanAdapter.toJson(writer, value_.isOwner)
        writer.name("isManager")
        booleanAdapter.toJson(writer, value_.isManager)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("teamID")
        doubleAdapter.toJson(writer, value_.teamID)
        writer.name("id")
        doubleAdapter.toJson(writer, value_.id)
        writer.name("primaryContactID")
        nullableStringAdapter.toJson(writer, value_.primaryContactID)
        writer.name("personUUID")
        nullableStringAdapter.toJson(writer, value_.personUUID)
        writer.name("height")
        nullableStringAdapter.toJson(writer, value_.height)
        writer.name("jerseyNumber")
        nullableStringAdapter.toJson(writer, value_.jerseyNumber)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
