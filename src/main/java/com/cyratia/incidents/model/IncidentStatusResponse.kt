/*
 * Top-level status payload with the global status, every component and the incident list.
 * latestIncidentUpdateIfRelevant links these lists by checking the first update of the first
 * incident against the components that getRelevantComponents keeps.
 */
package com.cyratia.incidents.model

data class IncidentStatusResponse(
    val status: GlobalStatus,
    val components: List<Component>,
    val incidents: List<Incident>,
) {
    /**
     * Returns the first update of the first incident if it affects a relevant component.
     */
    val latestIncidentUpdateIfRelevant: IncidentUpdate? get() {
        incidents.firstOrNull()?.let { incident ->
            incident.incidentUpdates?.firstOrNull()?.let { update ->
                update.affectedComponents?.let { affectedComponents ->
                    affectedComponents.forEach { component ->
                        if (getRelevantComponents().any { it.id == component.code }) {
                            // Returns at the first code match; a null or empty affected list falls
                            // through to null.
                            return update
                        }
                    }
                }
            }
        }
        return null
    }

    private fun getRelevantComponents(): List<Component> {
        return components
            .filterNot {
                // Drops names that contain any of these substrings, then keeps banner-worthy
                // statuses; e.g. a MAJOR_OUTAGE "iOS App" is excluded.
                it.name.contains("iOS") ||
                        it.name.contains("Website") ||
                        it.name.contains("Support") ||
                        it.name.contains("Tournaments")
            }
            .filter { it.status.shouldShowOutageBanner() }
    }
}
