/*
 * Pairs a call-to-action title with its link, and EventUpcomingHoyleCard holds a list of these.
 */
package com.cyratia.cyratia.api.models.hoyle

data class HoyleCta(val title: String,
                    val link: String)
