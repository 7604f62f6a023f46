/*
 * Binds a team overview card row onto a recycled item view. The constructor looks up each child
 * view once and sets click listeners that log analytics events. bind then fills the team name,
 * logo, photo and record line, and picks one of three chat states. Because holders are reused
 * across rows, bind first hides the chat, empty-state and prompt views and clears the prompt tags,
 * then shows only what the current row needs. The prompt listeners read those tags when clicked,
 * so the event name they log follows the last row bound.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow.TeamCardRow

class TeamCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    RowViewHolder<TeamCardRow> {

    private val teamName: TextView = itemView.findViewById(R.id.textView_team_card_team_name)
    private val teamLogo: ImageView = itemView.findViewById(R.id.imageView_team_card_team_logo)
    private val teamPhoto: ImageView = itemView.findViewById(R.id.imageView_team_card_team_photo)
    private val teamPhotoSection: RelativeLayout =
        itemView.findViewById(R.id.relativeLayout_team_card_photo_section)

    /**
     * This field and teamMessage look up the same view id, so both refer to one TextView, and
     * hiding either one hides the other.
     */
    private val teamChatMessage: TextView =
        itemView.findViewById(R.id.textView_team_card_team_message)
    private val teamChatUsername: TextView =
        itemView.findViewById(R.id.textView_team_card_team_username)
    private val teamMessageLayout: ViewGroup =
        itemView.findViewById(R.id.relativeLayout_team_card_team_message_section)
    private val teamChatDate: TextView = itemView.findViewById(R.id.textView_team_card_team_date)
    private val teamUserLayout: ViewGroup =
        itemView.findViewById(R.id.linearLayout_team_card_user_wrapper)

    private val teamRecordLayout: ViewGroup =
        itemView.findViewById(R.id.linearLayout_team_card_team_member_count_section)
    private val teamRecord: TextView = itemView.findViewById(R.id.textView_team_card_team_member_count)

    private val teamEmptyLayout: ViewGroup =
        itemView.findViewById(R.id.relativeLayout_team_card_empty_message_section)
    private val teamEmptyMessage: TextView =
        itemView.findViewById(R.id.textView_team_card_empty_message)
    private val teamMessage: TextView =
        itemView.findViewById(R.id.textView_team_card_team_message)
    private val teamChatActionLayout: ViewGroup =
        itemView.findViewById(R.id.relativeLayout_team_card_chat_section)
    private val teamChatAction: TextView =
        itemView.findViewById(R.id.fontTextView_team_card_team_chat)

    private val newActionsLayout: ViewGroup =
        itemView.findViewById(R.id.relativeLayout_team_card_no_schedule_section)
    private val newMember: TextView = itemView.findViewById(R.id.fontTextView_team_card_new_member)
    private val newSchedule: TextView = itemView.findViewById(R.id.fontTextView_team_card_new_schedule)

    init {
        teamChatAction.setOnClickListener { Analytics.logEvent("Overview", "New Chat", "Team Chat") }
        // The tag is "new_member" only when bind shows a non-sport member prompt. In every other
        // case it was cleared to null, so the click logs "New Player Prompt".
        newMember.setOnClickListener {
            Analytics.logEvent(
                "Overview",
                if (newMember.tag == "new_member") "New Member Prompt" else "New Player Prompt"
            )
        }
        // The tag is "new_event" only for non-sport groups in the empty state. Otherwise the tag
        // is null and the click logs "New Game Prompt".
        newSchedule.setOnClickListener {
            Analytics.logEvent(
                "Overview",
                if (newSchedule.tag == "new_event") "New Event Prompt" else "New Game Prompt"
            )
        }
    }

    override fun bind(row: TeamCardRow) {
        teamName.text = row.teamName

        // A null or empty icon URL shows the bundled logo instead of loading anything.
        if (!row.teamIconUrl.isNullOrEmpty()) {
            // fit() waits for the ImageView to be measured and scales the image to its size, and
            // centerCrop() crops any overflow instead of distorting the image.
            Picasso.get()
                .load(row.teamIconUrl)
                .fit().centerCrop()
                .into(teamLogo)
        } else {
            // Cancelling stops a load started for an earlier row from finishing later and
            // replacing the bundled logo.
            Picasso.get().cancelRequest(teamLogo)
            teamLogo.setImageResource(R.drawable.ic_cyratia)
        }

        // Without a photo URL, both the section and the image are set to GONE, so the card leaves
        // no empty space.
        if (!row.teamPhotoUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(row.teamPhotoUrl)
                .fit().centerCrop()
                .into(teamPhoto)

            teamPhotoSection.visibility = View.VISIBLE
            teamPhoto.visibility = View.VISIBLE
        } else {
            teamPhotoSection.visibility = View.GONE
            teamPhoto.visibility = View.GONE
        }

        // The record line starts hidden and is shown only when there is a value. For example, a
        // non-sport group with memberCount 12 shows "12" followed by the members string, and a
        // count of 0 keeps it hidden. A sport team shows teamRecord whenever it is non-null, even
        // if it is empty.
        teamRecordLayout.visibility = View.GONE
        if (row.isNonSportGroup) {
            if (row.memberCount > 0) {
                teamRecord.text = "${row.memberCount} ${teamRecord.context.getString(R.string.global_members)}"
                teamRecordLayout.visibility = View.VISIBLE
            }
        } else {
            if (row.teamRecord != null) {
                teamRecord.text = row.teamRecord
                teamRecordLayout.visibility = View.VISIBLE
            }
        }

        // Reset all layouts before state is applied
        teamMessageLayout.visibility = View.GONE
        teamUserLayout.visibility = View.GONE
        teamChatMessage.visibility = View.GONE
        teamChatActionLayout.visibility = View.GONE
        teamEmptyMessage.visibility = View.GONE
        newMember.visibility = View.GONE
        newSchedule.visibility = View.GONE
        // The tags are cleared here so that a recycled holder does not log the previous row's
        // prompt name.
        newMember.tag = null
        newSchedule.tag = null
        newActionsLayout.visibility = View.GONE
        teamEmptyLayout.visibility = View.GONE

        // When the team has no chat, every chat, empty-state and prompt view stays hidden from the
        // reset above.
        if (row.hasTeamChat) {
            when {
                // This branch runs only when shouldDisplayEmpty is false. So when both an empty
                // state and a last message are present, the empty state wins.
                row.lastTeamChatMessage != null && !row.shouldDisplayEmpty -> {
                    // Chat is enabled && chat has content
                    // Show chat preview content; last message, user and date
                    teamChatMessage.text = row.lastTeamChatMessage
                    teamChatUsername.text = row.lastTeamChatUsername
                    teamChatDate.text = row.lastTeamChatDate

                    teamChatMessage.visibility = View.VISIBLE
                    teamMessageLayout.visibility = View.VISIBLE
                    teamUserLayout.visibility = View.VISIBLE
                    teamChatActionLayout.visibility = View.VISIBLE
                }
                row.shouldDisplayEmpty -> {
                    // Chat is enabled && chat is empty
                    // Show empty message and cta
                    teamEmptyMessage.text = if (row.isNonSportGroup) {
                        teamEmptyMessage.context.getString(R.string.card_team_empty_message_non_sport)
                    } else {
                        teamEmptyMessage.context.getString(R.string.card_team_empty_message)
                    }

                    teamEmptyMessage.visibility = View.VISIBLE

                    // The member prompt depends on canAddMembers. The schedule prompt below is
                    // shown whatever the permissions are.
                    if (row.canAddMembers) {
                        newMember.text = if (row.isNonSportGroup) {
                            // The tag is set inside the if-expression before its last line gives
                            // the string. Sport teams get only the text and keep the null tag.
                            newMember.tag = "new_member"
                            newMember.context.getString(R.string.card_team_new_member)
                        } else {
                            newMember.context.getString(R.string.card_team_new_player)
                        }
                        newMember.visibility = View.VISIBLE
                    }

                    newSchedule.text = if (row.isNonSportGroup) {
                        newSchedule.tag = "new_event"
                        newSchedule.context.getString(R.string.card_team_new_event)
                    } else {
                        newSchedule.context.getString(R.string.card_team_new_game)
                    }
                    newSchedule.visibility = View.VISIBLE
                    newActionsLayout.visibility = View.VISIBLE
                    teamEmptyLayout.visibility = View.VISIBLE
                }
                else -> {
                    // Chat is enabled && no last message to preview
                    // Show generic chat message (CTA to enter team chat)
                    teamMessageLayout.visibility = View.VISIBLE

                    // This branch is reached when there is no last message and no empty state was
                    // asked for. Because teamMessage shares its view with teamChatMessage, this
                    // shows that view with the generic text, while the user row stays hidden.
                    teamMessage.visibility = View.VISIBLE
                    teamMessage.text =
                        teamEmptyLayout.context.getString(R.string.card_team_generic_chat_message)
                    teamChatActionLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
