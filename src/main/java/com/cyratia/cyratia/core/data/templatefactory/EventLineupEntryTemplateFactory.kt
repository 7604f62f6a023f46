/*
 * Builds lineup entry templates and serializes a whole list of them into one JSON array string for
 * a bulk create request.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.google.gson.Gson
import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.EventLineupEntry

object EventLineupEntryTemplateFactory {

    /**
     * The placeholder label "+ Position" is sent as an empty string, and any other label is sent
     * unchanged. sequence comes from the caller, not from the entry.
     */
    fun getCreateEventLineupEntryTemplate(lineupId: String, sequence: Int, entry: EventLineupEntry): EventLineupEntryTemplate {
        return EventLineupEntryTemplate(
                data = listOf(
                        Data(property = "event_lineup_id", value = lineupId),
                        Data(property = "member_id", value = entry.memberId),
                        Data(property = "label", value = if (entry.label == "+ Position") "" else entry.label),
                        Data(property = "sequence", value = sequence)
                )
        )
    }

    fun getBulkCreateEventLineupEntriesQueryString(lineupId: String, entries: List<EventLineupEntry>): String {
        val gson = Gson()
        // Each entry gets its list index as its sequence, so entries [a, b, c] become sequence 0,
        // 1 and 2. Gson turns each template into a JSON tree, and the list's toString joins them
        // as "[x, y, z]", which is a valid JSON array. An empty list gives "[]".
        return entries.mapIndexed { i, entry -> gson.toJsonTree(getCreateEventLineupEntryTemplate(lineupId, i, entry)) }.toString()
    }

    class EventLineupEntryTemplate(override val data: List<Data>) : TemplateInterface
}
