/*
 * Maps an incoming schedule deep link to a fragment destination, choosing the screen by the link's
 * host: assignment create, assignment edit or assignment volunteer selection. Any other host
 * returns null. Each branch reads its required query parameters, copies them into fragment
 * arguments under the same names, and sets a request code.
 */
package com.cyratia.cyratia.features.schedule

import android.util.Log
import com.cyratia.cyratia.features.schedule.assignments.createassignment.ui.CreateAssignmentFragment
import com.cyratia.cyratia.features.schedule.assignments.editassignment.ui.EditAssignmentFragment
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.ui.SelectAssignmentVolunteerFragment
import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.DeeplinkResolver
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.fragment
import javax.inject.Inject

class ScheduleDeepLinkResolver @Inject constructor() : DeeplinkResolver {
    override fun resolve(deeplinkDestination: DeeplinkDestination): Destination? {
        Log.d("DeeplinkResolver", "Resolved by ScheduleDeepLinkResolver")
        val deepLink = deeplinkDestination.link
        // The host alone selects the branch. For example, a link whose host is
        // schedule_assignment_edit builds the EditAssignmentFragment destination, whatever its
        // path is.
        return when (deepLink.host) {
            "schedule_assignment_create" -> fragment {
                key =
                    "schedule_assignment_create"
                fragmentClass = CreateAssignmentFragment::class.java
                // Required query parameters are read before the arguments are built
                val memberId = deepLink.getQueryParameter("member_id")!!
                val teamId = deepLink.getQueryParameter("team_id")!!
                val eventId = deepLink.getQueryParameter("event_id")!!
                arguments {
                    argument { "member_id" to memberId }
                    argument { "team_id" to teamId }
                    argument { "event_id" to eventId }
                }
                // A request code already carried by the destination takes priority. Otherwise the
                // request_code query parameter is parsed, and a missing or non-numeric value such
                // as "abc" leaves the request code null.
                requestCode = deeplinkDestination.requestCode
                    ?: deepLink.getQueryParameter("request_code")?.toIntOrNull()
            }

            "schedule_assignment_edit" -> fragment {
                key =
                    "schedule_assignment_edit"
                fragmentClass = EditAssignmentFragment::class.java
                val memberId = deepLink.getQueryParameter("member_id")!!
                val teamId = deepLink.getQueryParameter("team_id")!!
                val eventId = deepLink.getQueryParameter("event_id")!!
                // Editing needs the same three ids as creating, plus assignment_id, which fails
                // the same way when absent.
                val assignmentId = deepLink.getQueryParameter("assignment_id")!!
                arguments {
                    argument { "member_id" to memberId }
                    argument { "team_id" to teamId }
                    argument { "event_id" to eventId }
                    argument { "assignment_id" to assignmentId }
                }
                requestCode = deeplinkDestination.requestCode
                    ?: deepLink.getQueryParameter("request_code")?.toIntOrNull()
            }

            "schedule_assignment_member_list" -> fragment {
                key =
                    "schedule_assignment_member_list"
                fragmentClass = SelectAssignmentVolunteerFragment::class.java
                val memberId = deepLink.getQueryParameter("member_id")!!
                val teamId = deepLink.getQueryParameter("team_id")!!
                arguments {
                    argument { "member_id" to memberId }
                    argument { "team_id" to teamId }
                }
                // This branch reads no request_code query parameter, so only a request code
                // carried by the destination is used.
                requestCode = deeplinkDestination.requestCode
            }

            else -> null
        }
    }
}
