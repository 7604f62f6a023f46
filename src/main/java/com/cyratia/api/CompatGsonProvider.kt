/*
 * Holds one process-wide Gson for the internal models, built when the object is first accessed.
 * JSON keys use dashed lowercase names, nulls are written out, and Data and Links each get both a
 * deserializer and a serializer.
 */
package com.cyratia.api

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cyratia.api.adapter.CollectionJSONAdapterFatory
import com.cyratia.api.deserializers.DataDeserializer
import com.cyratia.api.deserializers.LinkDeserializer
import com.cyratia.api.models.internal.Data
import com.cyratia.api.models.internal.Links
import com.cyratia.api.seralizers.DataSerializer
import com.cyratia.api.seralizers.LinkSerializer

object CompatGsonProvider {
    val gson: Gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
            .serializeNulls()
            .registerTypeAdapterFactory(CollectionJSONAdapterFatory())
            .registerTypeAdapter(Links::class.java, LinkDeserializer())
            .registerTypeAdapter(Data::class.java, DataDeserializer())
            .registerTypeAdapter(Data::class.java, DataSerializer())
            .registerTypeAdapter(Links::class.java, LinkSerializer())
            .create()
}
