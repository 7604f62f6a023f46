package com.cyratia.core.mapper

import com.google.gson.Gson
import com.cyratia.api.models.internal.Collection
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.core.CoreApplication

object ApiMapper {

    // Maps by serializing to JSON and reading it back as the requested type
    fun <T: Collection> map(type : Class<T>, from : CJCollection) : T {
        // The shared Gson instance applies the same configuration to writing and reading.
        val gson: Gson = CoreApplication.gson
        val json = gson.toJson(from)
        return gson.fromJson(json, type)
    }

}
