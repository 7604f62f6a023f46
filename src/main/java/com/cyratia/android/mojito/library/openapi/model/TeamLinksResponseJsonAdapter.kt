package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@javax.annotation.Generated(
    value = ["com.squareup.moshi.kotlin.codegen.api.KotlinPoetAdapterGenerator"],
)
public class TeamLinksResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamLinksResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error", "registrationInsurance", "stores")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "error")

    private val nullableTeamRegistrationInsuranceAdapter: JsonAdapter<TeamRegistrationInsurance?> =
            moshi.adapter(TeamRegistrationInsurance::class.java, emptySet(), "registrationInsurance")

    private val nullableListOfTeamStoreAdapter: JsonAdapter<List<TeamStore>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TeamStore::class.java), emptySet(),
            "stores")

    @Volatile
    private var constructorRef: Constructor<TeamLinksResponse>? = null

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TeamLinksResponse").append(')') }

    public override fun fromJson(reader: JsonReader): TeamLinksResponse {
        var error: String? = null
        var registrationInsurance: TeamRegistrationInsurance? = null
        var stores: List<TeamStore>? = null
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // error
                    error = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // registrationInsurance
                    registrationInsurance = nullableTeamRegistrationInsuranceAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // stores
                    stores = nullableListOfTeamStoreAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask == 0xfffffff8.toInt()) {
            TeamLinksResponse(
                error = error,
                registrationInsurance = registrationInsurance,
                stores = stores
            )
        } else {
            // Some properties were absent: use the synthetic constructor that fills in their defaults.
            val localConstructor = this.constructorRef ?: TeamLinksResponse::class.java.getDeclaredConstructor(
                String::class.java,
                TeamRegistrationInsurance::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                error,
                registrationInsurance,
                stores,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: TeamLinksResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)

        writer.name("registrationInsurance")
        nullableTeamRegistrationInsuranceAdapter.toJson(writer, value_.registrationInsurance)

        writer.name("stores")
        nullableListOfTeamStoreAdapter.toJson(writer, value_.stores)

        writer.endObject()
    }
}
