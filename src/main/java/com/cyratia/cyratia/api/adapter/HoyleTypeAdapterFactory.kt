/*
 * Plugs HoyleTypeAdapter into Gson for HoyleObject and its subtypes, giving it a map from "type"
 * strings to the adapters for each concrete card class. Gson calls create for each requested type;
 * this factory declines the rest and builds a new adapter and map for each match.
 */
package com.cyratia.cyratia.api.adapter

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.cyratia.cyratia.api.models.hoyle.AdHoyleCard
import com.cyratia.cyratia.api.models.hoyle.BasicHoyleCard
import com.cyratia.cyratia.api.models.hoyle.EventUpcomingHoyleCard
import com.cyratia.cyratia.api.models.hoyle.HoyleObject
import com.cyratia.cyratia.api.models.hoyle.LastGameHoyleCard
import com.cyratia.cyratia.api.models.hoyle.NextInvoiceHoyleCard

class HoyleTypeAdapterFactory : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(
        gson: Gson,
        type: TypeToken<T>
    ): TypeAdapter<T>? {
        // isAssignableFrom also matches the concrete card classes, so a field declared as, say,
        // BasicHoyleCard is also read through the "type" lookup.
        if(!HoyleObject::class.java.isAssignableFrom(type.rawType)) {
            return null
        }

        // The unchecked cast depends on the assignability check above.
        return HoyleTypeAdapter(
            elementAdapter = gson.getAdapter(TypeToken.get(JsonElement::class.java)),
            hoyleAdapters = getHoyleAdapters(gson)
        ) as TypeAdapter<T>
    }

    /**
     * getDelegateAdapter skips this factory and returns the adapter Gson would otherwise choose
     * for each card class, so reading a card doesn't loop back into HoyleTypeAdapter. Four names
     * share AdHoyleCard, and a name not listed makes read return null.
     */
    private fun getHoyleAdapters(gson: Gson): Map<String, TypeAdapter<out HoyleObject>> {
        return mapOf(
            "basic" to gson.getDelegateAdapter(
                this,
                TypeToken.get(BasicHoyleCard::class.java)
            ),
            "event_upcoming" to gson.getDelegateAdapter(
                this,
                TypeToken.get(EventUpcomingHoyleCard::class.java)
            ),
            "native_ad_basic" to gson.getDelegateAdapter(
                this,
                TypeToken.get(AdHoyleCard::class.java)
            ),
            "ad_card_300x250" to gson.getDelegateAdapter(
                this,
                TypeToken.get(AdHoyleCard::class.java)
            ),
            "native_ad_custom" to gson.getDelegateAdapter(
                this,
                TypeToken.get(AdHoyleCard::class.java)
            ),
            "video_ad" to gson.getDelegateAdapter(
                this,
                TypeToken.get(AdHoyleCard::class.java)
            ),
            "last_game" to gson.getDelegateAdapter(
                this,
                TypeToken.get(LastGameHoyleCard::class.java)
            ),
            "next_invoice" to gson.getDelegateAdapter(
                this,
                TypeToken.get(NextInvoiceHoyleCard::class.java)
            )
        )
    }
}
