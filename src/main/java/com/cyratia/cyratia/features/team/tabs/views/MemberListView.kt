/*
 * Shows a team roster tab as a loading state, a filtered member list or an empty slate, plus a
 * roster ad. The view model pushes each MemberListViewState through render, which skips a state
 * equal to the last one and otherwise picks the loading, content or empty branch. Picking a filter
 * calls viewModel.setMembersFilter, and the resulting list comes back through a later render. Ad
 * display depends on both the last rendered state and the visibility flag from
 * onVisibilityChanged, so either call can add or remove the ad.
 */
package com.cyratia.cyratia.features.team.tabs.views

import androidx.lifecycle.LifecycleOwner
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.cyratia.core.advertising.request.AdRequest
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.models.snapi.Member
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.core.views.ui.BaseContainerView
import com.cyratia.core.views.ui.DropdownFilterView
import com.cyratia.core.views.ui.SlateView
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.restoreInstanceStateDelayed
import com.cyratia.cyratia.base.adapter.GenericAdapter
import com.cyratia.cyratia.base.navigation.memberDetail
import com.cyratia.cyratia.base.view.RenderableView
import com.cyratia.cyratia.features.team.tabs.TeamTabsViewModel
import com.cyratia.cyratia.features.team.tabs.states.MemberListViewState

@SuppressLint("ViewConstructor")
class MemberListView(
    val viewModel: TeamTabsViewModel,
    val router: Router,
    context: Context
) : FrameLayout(context), RenderableView<MemberListViewState> {

    /**
     * render compares against this, so a first state equal to the default MemberListViewState does
     * nothing, not even the ad update.
     */
    private var currentState = MemberListViewState()
    /**
     * Stays false until the host calls onVisibilityChanged, so renders before that keep the ad
     * container cleared and hidden.
     */
    private var isVisible = false

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the layout must
     * be inflated here, before the findViewById properties below; moved after them, the lookups
     * would find nothing and the non-null properties would fail.
     */
    init {
        addView(LayoutInflater.from(context).inflate(R.layout.fragment_member_list, this, false))
    }

    private val updateContactBanner: LinearLayout = findViewById(R.id.linearLayout_update_contact_banner)
    private val baseContainerView: BaseContainerView = findViewById(R.id.baseContainerView_members_list)
    private val recyclerView: RecyclerView = findViewById(R.id.recyclerView_members_list)
    private val filter: DropdownFilterView = findViewById(R.id.spinner_member_list_filter)
    private val filterWrapper: ViewGroup = findViewById(R.id.cardView_member_list_filter_wrapper)
    private val emptySlate: SlateView = findViewById(R.id.slateView_empty)
    /**
     * The container is chosen once at construction, so a later change in the view model's setting
     * does not move the ad.
     */
    private val adContainer: FrameLayout = if (viewModel.isScrollingRosterListAdEnabled().not()) {
        findViewById(R.id.frameLayout_ad_container)
    } else {
        findViewById(R.id.scrolling_ad_container)
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The constructor needs a context that is a LifecycleOwner; any other context throws a
        // ClassCastException here.
        recyclerView.adapter = GenericAdapter(context as LifecycleOwner, router)

        filter.setOnFilterSelectedListener {
            viewModel.setMembersFilter(it)
        }
    }

    override fun render(state: MemberListViewState) {
        // An equal state returns before updateAds as well, so its shouldRefreshAds flag has no
        // effect.
        if (currentState == state) {
            return
        }

        currentState = state

        if (state.isLoading) {
            baseContainerView.showLoading()

        } else {
            filterWrapper.visibility = View.VISIBLE
            // Both conditions must hold for the list to show; with minimumNumberOfMembers 2 and
            // totalMemberCount 1, a non-empty rows list still goes to the empty slate.
            if (currentState.rows.isNotEmpty() &&
                currentState.totalMemberCount >= currentState.minimumNumberOfMembers) {

                if (currentState.shouldShowUpdateContactBanner) {
                    updateContactBanner.visibility = View.VISIBLE
                    // The listener is set again on each render, so it reads the role and member of
                    // the latest state, and it does nothing unless both are non-null.
                    updateContactBanner.setOnClickListener {
                        val currentRole = state.currentRole
                        val currentMember = state.currentMember
                        if (currentRole != null && currentMember != null) {
                            Analytics.logEvent("Roster", "Tap Roster List Profile Banner")
                            viewModel.setUpdateContactBannerTapped()
                            val memberDetailDestination = memberDetail(currentMember.teamId, currentRole.id, currentMember.id)
                            router.navigateTo(memberDetailDestination)
                        }
                    }
                } else {
                    updateContactBanner.visibility = View.GONE
                }

                setFilterOptions()

                // The label can carry a count from an earlier render, so it is rebuilt rather than
                // appended to.
                var text = filter.getText().toString()
                val memberCount = prepareFilterCount(currentState.rows)
                // strip a previously appended count before adding the current one
                if (text.contains("(")) {
                    val parentheseIndex = text.indexOf("(")
                    text = text.substring(0, parentheseIndex)
                }
                // For example, "Players (12)" is cut to "Players ", trimmed to "Players" and, with
                // 9 member rows, set to "Players (9)".
                filter.setText("${text.trim()} ($memberCount)")
                baseContainerView.showContent()

                // The scroll position is saved before the adapter gets the new rows and restored
                // 150 ms later, so the list keeps its place after the update.
                val savedLayoutManagerState = recyclerView.layoutManager?.onSaveInstanceState()
                val adapter = recyclerView.adapter as GenericAdapter
                adapter.accept(currentState.rows)

                recyclerView.layoutManager?.let {
                    it.restoreInstanceStateDelayed(savedLayoutManagerState, 150L)
                }
            } else {
                prepEmptySlate(
                    state.currentRole,
                    state.owner,
                    state.isNonSportsGroup,
                    state.totalMemberCount
                )
                baseContainerView.showEmpty()
            }
        }

        updateAds(isVisible, currentState.shouldRefreshAds)
    }

    private fun setFilterOptions() {
        // The options are set only while the state reports the filter as uninitialized, with
        // member labels for non-sports groups and player labels otherwise.
        if (!currentState.isFilterInitialized) {
            if (currentState.isNonSportsGroup) {
                filter.setFilterOptions(filters = listOf("Everyone", "Members", "Non-Members"))
            } else {
                filter.setFilterOptions(filters = listOf("Everyone", "Players", "Non-Players"))
            }
        }
    }

    private fun prepEmptySlate(
        currentRole: TeamRole?,
        owner: Member?,
        isTeamTypeNonSports: Boolean,
        totalMemberCount: Int
    ) {
        if (totalMemberCount > 1) {
            // just means it's empty with the filtered list
            emptySlate.setIcon("👤")
            emptySlate.setAdditionalContent(null)
            emptySlate.setTitle(
                if (isTeamTypeNonSports) {
                    context.getString(R.string.member_list_empty_title_filter_members)
                } else {
                    context.getString(R.string.member_list_empty_title_filter_players)
                }
            )
            emptySlate.setText("")
        } else {
            // With one member or fewer, the slate and the hidden filter are set only when both
            // owner and role are known, and the owner view is shown only when that member is the
            // owner.
            if (owner != null && currentRole != null) {
                filterWrapper.visibility = View.GONE
                // You are the only "Player" -> "Member" in the roster
                if (owner.isOwner) {
                    emptySlate.setIcon("👤")
                    emptySlate.setAdditionalContent(
                        createOwnerView(
                            owner,
                            memberDetail(owner.teamId, currentRole.id, owner.id)
                        )
                    )
                    emptySlate.setTitle(
                        if (isTeamTypeNonSports) {
                            context.getString(R.string.member_list_empty_title_members)
                        } else {
                            context.getString(R.string.member_list_empty_title_players)
                        }
                    )
                    emptySlate.setText(context.getString(R.string.member_list_empty_text_manager_or_owner))
                }
            }
        }
    }

    /**
     * Only rows whose type is "member" count, so rows such as headers are left out; [header,
     * member, member] gives 2.
     */
    private fun prepareFilterCount(rows: List<Row>): Int {
        return rows.sumBy { row ->
            if (row.type == "member") {
                1
            } else {
                0
            }
        }
    }

    private fun createOwnerView(owner: Member, navigationRoute: Destination): View {
        // The context must be an Activity; inflating with a null parent means the root's layout_*
        // attributes from the XML are not applied.
        val inflater = (context as Activity).layoutInflater
        val view = inflater.inflate(R.layout.list_row_generic, null) as RelativeLayout
        val listTitle = view.findViewById<View>(R.id.textView_list_row_1) as TextView
        val subtitle = view.findViewById<View>(R.id.textView_list_row_2) as TextView
        val playerPhoto = view.findViewById<View>(R.id.imageView_list_row_photo) as ImageView
        subtitle.visibility = View.VISIBLE
        playerPhoto.visibility = View.VISIBLE
        listTitle.text = owner.fullName
        playerPhoto.background = ContextCompat.getDrawable(context, R.drawable.circle)

        if (owner.memberPhotoLink.isNotEmpty()) {
            // Clearing the image and cancelling any earlier request stops an older load from
            // landing after the new one starts.
            playerPhoto.setImageDrawable(null)
            Picasso.get().cancelRequest(playerPhoto)
            Picasso.get()
                .load(owner.memberPhotoLink)
                .placeholder(ContextCompat.getDrawable(context, R.drawable.user)!!)
                .fit()
                .into(playerPhoto)
        } else {
            // A pending load is cancelled here too, so it cannot replace the default user icon.
            Picasso.get().cancelRequest(playerPhoto)
            playerPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.user))
        }

        val builder = StringBuilder()
        if (owner.jerseyNumber.isNotEmpty()) {
            builder.append(owner.jerseyNumber)
        }
        // A blank position, including one of only spaces, falls back to the owner role string.
        val roleListText = if (owner.position.trim().isEmpty()) {
            context.getString(R.string.role_list_owner)
        } else {
            owner.position.trim()
        }
        // Jersey "7" with position " Coach " gives "7 - Coach"; an empty jersey with a blank
        // position gives only the owner role string.
        if (builder.isEmpty()) {
            builder.append(roleListText)
        } else {
            builder.append(" - ").append(roleListText)
        }
        subtitle.text = builder.toString()
        view.setOnClickListener { router.navigateTo(navigationRoute) }
        return view
    }

    /**
     * The ad shows only while the view is visible and the ad context allows it; in every other
     * case the container is cleared and hidden.
     */
    private fun updateAds(isVisible: Boolean, forceRefresh: Boolean) {
        if (isVisible) {
            if (currentState.adContext?.canDisplayAds(3) == true) {
                // A forced refresh removes the current ad so the childCount check below adds a new
                // one; without it an existing ad is kept across renders instead of being loaded
                // again.
                if (forceRefresh) {
                    adContainer.removeAllViews()
                }
                if (adContainer.childCount == 0) {
                    adContainer.addView(
                        currentState.adContext?.provideAdView(
                            context,
                            AdRequest.RosterListAdRequest
                        )
                    )
                    adContainer.visibility = View.VISIBLE
                }
            } else {
                adContainer.removeAllViews()
                adContainer.visibility = View.GONE
            }
        } else {
            adContainer.removeAllViews()
            adContainer.visibility = View.GONE
        }
    }

    /**
     * The flag is kept for later renders, and ads update at once without a forced refresh, so an
     * ad that is already shown stays in place.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        this.isVisible = isVisible
        updateAds(isVisible, false)
    }

    override fun getView(): View
        = this
}
