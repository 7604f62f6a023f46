/*
 * Plugs polymorphic reading of HoyleObject values into Gson. Any requested type assignable to
 * HoyleObject gets a HoyleTypeAdapter, which uses the object's "type" field to pick a concrete
 * card adapter from the map built here. Requests for other types are declined with null, so Gson
 * falls through to its other factories.
 */
package com.cyratia.api.adapter

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.cyratia.api.models.snapi.BasicHoyleCard
import com.cyratia.api.models.snapi.EventUpcomingHoyleCard
import com.cyratia.api.models.snapi.HoyleObject
import com.cyratia.api.models.snapi.LastGameHoyleCard
import com.cyratia.api.models.snapi.NativeBasicAdHoyleCard
import com.cyratia.api.models.snapi.NativeLocationAdHoyleCard
import com.cyratia.api.models.snapi.NativeVideoAdHoyleCard
import com.cyratia.api.models.snapi.NextInvoiceHoyleCard

internal class HoyleTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!HoyleObject::class.java.isAssignableFrom(type.rawType)) {
            return null
        }

        @Suppress("UNCHECKED_CAST")
        return HoyleTypeAdapter(
                elementAdapter = gson.getAdapter(TypeToken.get(JsonElement::class.java)),
                hoyleAdapters = getHoyleAdapters(gson)
        ) as TypeAdapter<T>
    }

    /**
     * getDelegateAdapter(this, ...) skips this factory, so each card class gets Gson's next
     * adapter instead of another HoyleTypeAdapter, which would dispatch on "type" again without
     * end. The seven-entry map is rebuilt on every create call; for example, "next_invoice" reads
     * as NextInvoiceHoyleCard.
     */
    private fun getHoyleAdapters(gson: Gson): Map<String, TypeAdapter<out HoyleObject>> {
        return mapOf(
                "basic" to gson.getDelegateAdapter(this, TypeToken.get(BasicHoyleCard::class.java)),
                "event_upcoming" to gson.getDelegateAdapter(this, TypeToken.get(EventUpcomingHoyleCard::class.java)),
                "native_ad_basic" to gson.getDelegateAdapter(this, TypeToken.get(NativeBasicAdHoyleCard::class.java)),
                "native_ad_custom" to gson.getDelegateAdapter(this, TypeToken.get(NativeLocationAdHoyleCard::class.java)),
                "video_ad" to gson.getDelegateAdapter(this, TypeToken.get(NativeVideoAdHoyleCard::class.java)),
                "last_game" to gson.getDelegateAdapter(this, TypeToken.get(LastGameHoyleCard::class.java)),
                "next_invoice" to gson.getDelegateAdapter(this, TypeToken.get(NextInvoiceHoyleCard::class.java))
        )
    }
}
