/*
 * Converts LibraryContentItem to and from a JSON object with Moshi. fromJson sends each key, by
 * its index in options, to a per-field adapter and records in mask which optional keys appeared.
 * It then builds the item directly or through the cached synthetic defaults constructor. toJson
 * writes all six names through the same adapters.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LibraryContentItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LibraryContentItem>() {
  /**
   * selectName returns the index in this list, so its order must match branches 0 to 5 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isPremiumContent", "type",
      "atHomeDrill", "practicePlan", "drill", "post")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPremiumContent")

  private val contentTypeAdapter: JsonAdapter<ContentType> = moshi.adapter(ContentType::class.java,
      emptySet(), "type")

  private val nullableAtHomeDrillAdapter: JsonAdapter<AtHomeDrill?> =
      moshi.adapter(AtHomeDrill::class.java, emptySet(), "atHomeDrill")

  private val nullablePracticePlanAdapter: JsonAdapter<PracticePlan?> =
      moshi.adapter(PracticePlan::class.java, emptySet(), "practicePlan")

  private val nullableDrillAdapter: JsonAdapter<Drill?> = moshi.adapter(Drill::class.java,
      emptySet(), "drill")

  private val nullablePostAdapter: JsonAdapter<Post?> = moshi.adapter(Post::class.java, emptySet(),
      "post")

  /**
   * Looked up on the first parse that needs defaults, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<LibraryContentItem>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LibraryContentItem").append(')')
    }

  override fun fromJson(reader: JsonReader): LibraryContentItem {
    var isPremiumContent: Boolean? = null
    var type: ContentType? = null
    var atHomeDrill: AtHomeDrill? = null
    var practicePlan: PracticePlan? = null
    var drill: Drill? = null
    var post: Post? = null
    // Starts with every bit set. Bits 2 to 5 stand for atHomeDrill, practicePlan, drill and post
    // by parameter position, and each bit is cleared when its key is read, even if the value is
    // null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here; an absent key fails later through missingProperty.
        0 -> isPremiumContent = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isPremiumContent", "isPremiumContent", reader)
        1 -> type = contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        2 -> {
          atHomeDrill = nullableAtHomeDrillAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          practicePlan = nullablePracticePlanAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          drill = nullableDrillAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          post = nullablePostAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc3 is -1 with bits 2 to 5 cleared, so all four optional keys were present. If only
    // drill was read, mask is 0xffffffef and the reflective path runs.
    if (mask == 0xffffffc3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LibraryContentItem(
        isPremiumContent = isPremiumContent ?: throw
            Util.missingProperty("isPremiumContent", "isPremiumContent", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        atHomeDrill = atHomeDrill,
        practicePlan = practicePlan,
        drill = drill,
        post = post
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        LibraryContentItem::class.java.getDeclaredConstructor(Boolean::class.java, ContentType::class.java,
        AtHomeDrill::class.java, PracticePlan::class.java, Drill::class.java, Post::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Each bit still set in mask makes the synthetic constructor use that parameter's default; the
    // final null fills the marker slot.
    return localConstructor.newInstance(
      isPremiumContent ?: throw Util.missingProperty("isPremiumContent",
          "isPremiumContent", reader),
      type ?: throw Util.missingProperty("type", "type", reader),
      atHomeDrill,
      practicePlan,
      drill,
      post,
      mask,
      null
    )
  }

  /**
   * Writes the names in the same order as options and passes each value, null or not, to its
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: LibraryContentItem?) {
    // Null items must be handled by a nullSafe wrapper, not here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isPremiumContent")
    booleanAdapter.toJson(writer, value_.isPremiumContent)
    writer.name("type")
    contentTypeAdapter.toJson(writer, value_.type)
    writer.name("atHomeDrill")
    nullableAtHomeDrillAdapter.toJson(writer, value_.atHomeDrill)
    writer.name("practicePlan")
    nullablePracticePlanAdapter.toJson(writer, value_.practicePlan)
    writer.name("drill")
    nullableDrillAdapter.toJson(writer, value_.drill)
    writer.name("post")
    nullablePostAdapter.toJson(writer, value_.post)
    writer.endObject()
  }
}
