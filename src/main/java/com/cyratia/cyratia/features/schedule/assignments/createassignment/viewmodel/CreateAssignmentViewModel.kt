/*
 * Drives the create-assignment screen by turning UI events into actions and actions into results
 * for the base view model's pipeline. Event mappers read currentState synchronously and check its
 * initialized flag before touching initialData, so anything that needs the loaded role, team or
 * event is dropped or rejected until then. Loading zips the selected role, suggested assignments
 * and team members into a single result. Saving builds an assignment from a template and refreshes
 * the event's assignments on success. A member-picker reply is resolved to a member's name, and
 * any action that is already an ActionResult passes straight through.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.core.data.templatefactory.AssignmentTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.ActionResult
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.NoOpAction
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.ScreenResult
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.results.CreateAssignmentResult
import com.cyratia.cyratia.core.models.results.GetMembersResult
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.utils.rxObservableSend
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import com.cyratia.cyratia.features.schedule.assignments.createassignment.CreateAssignmentViewState
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.CreateNavigationStateReceivedActionResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.CreateNavigationStateReceivedEvent
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.DescriptionChangedActionResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.DescriptionFocusChangedActionResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.DescriptionFocusChangedEvent
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.DescriptionTextWatcherUpdateEvent
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.ExitActionResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.ExitNewAssignmentClickedEvent
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.InitCreateAssignmentEvent
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.LoadInitialCreateAction
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.LoadedInitialCreateResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.SaveClickedDescriptionEmptyActionResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.SaveNewAssignmentAction
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.SaveNewAssignmentClickedEvent
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.VolunteerClickedActionResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.VolunteerClickedEvent
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.VolunteerSelectedAction
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.VolunteerSelectedResult
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.VolunteerSelectionChoice
import com.cyratia.cyratia.features.schedule.assignments.model.AssignmentSelectedActionResult
import com.cyratia.cyratia.features.schedule.assignments.model.AssignmentSuggestionSelectedEvent
import com.cyratia.cyratia.subscription.SubscriptionManager
import com.cyratia.cyratia.subscription.hasCyraTiaPlus
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxObservable
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CreateAssignmentViewModel @Inject constructor(
  val appSession: AppSession,
  private val adContextProvider: AdContextProvider,
  private val subscriptionManager: SubscriptionManager,
  override val reducer: CreateAssignmentReducer,
) :
  BaseViewModel<CreateAssignmentViewState>() {
  /**
   * Every event mapper reads this snapshot when its event arrives, so a decision such as rejecting
   * a save depends on the state held at that moment.
   */
  override var currentState: CreateAssignmentViewState = CreateAssignmentViewState()

  /**
   * Both getters look up the session again on each access rather than caching it, so every use
   * picks up the current user and team session.
   */
  private val userRepo get() = appSession.userSession().userRepository
  private val eventRepository get() = appSession.userSession().teamSession().eventRepository

  override fun eventsToActions(events: Observable<UiEvent>): List<Observable<out Action>> = listOf(
    events.ofType<InitCreateAssignmentEvent>().map {
      LoadInitialCreateAction(
        it.roleId,
        it.teamId,
        it.eventId,
        it.requestCode,
      )
    },
    events.ofType<SaveNewAssignmentClickedEvent>().map {
      with(it) {
        when {
          // A null or blank description, for example "   ", is rejected, and so is any save before
          // initialization; the second check also keeps the initialData!! reads below from
          // throwing.
          uiDescription.isNullOrBlank() || !currentState.initialized -> SaveClickedDescriptionEmptyActionResult
          else -> SaveNewAssignmentAction(
            currentState.volunteerState.selectedMemberId,
            uiDescription,
            currentState.initialData!!.teamId,
            currentState.initialData!!.eventId,
            currentState.initialData!!.role.parentId,
          )
        }
      }
    },
    events.ofType<ExitNewAssignmentClickedEvent>().map {
      ExitActionResult
    },
    events.ofType<VolunteerClickedEvent>().map {
      when {
        // initialData is dereferenced only after the initialized check; otherwise the click
        // becomes NoOpAction.
        currentState.initialized -> currentState.initialData!!.let { data ->
          VolunteerClickedActionResult(
            data.role.id,
            data.teamId,
          )
        }
        else -> NoOpAction
      }
    },
    events.ofType<DescriptionTextWatcherUpdateEvent>().map {
      when {
        // Text-watcher updates that fire before initialization are dropped rather than stored.
        currentState.initialized -> DescriptionChangedActionResult(it.newDescription)
        else -> NoOpAction
      }
    },
    events.ofType<DescriptionFocusChangedEvent>().map {
      DescriptionFocusChangedActionResult(it.hasFocus)
    },
    events.ofType<ScreenResult>().map {
      when {
        // Only an ok reply carrying MEMBER_PICKER_REQUEST_CODE is handled. A reply without a
        // "member_id" extra is treated as choosing no volunteer.
        currentState.initialized && it.requestCode == MEMBER_PICKER_REQUEST_CODE && it.isOk -> VolunteerSelectedAction(
          it.data?.getStringExtra("member_id")?.let { choice ->
            VolunteerSelectionChoice.VolunteerSelected(choice)
          } ?: VolunteerSelectionChoice.UnassignedSelected,
          currentState.initialData!!.teamId,
        )
        else -> NoOpAction
      }
    },
    events.ofType<AssignmentSuggestionSelectedEvent>().map {
      AssignmentSelectedActionResult(it.suggestedAssignment)
    },
    events.ofType<CreateNavigationStateReceivedEvent>().map {
      CreateNavigationStateReceivedActionResult
    },
  )

  /**
   * Each action type gets its own stream, and the final entry forwards actions that are already
   * results with no extra work.
   */
  override fun actionsToResults(actions: Observable<Action>): List<Observable<out Result>> = listOf(
    actions.ofType<LoadInitialCreateAction>().flatMap { action ->
      val selectedRoleSource = rxObservableSend {
        // If no role in the list matches action.roleId, the !! throws and this load produces no
        // result.
        userRepo.userRoles(false).roles.firstOrNull { it.id == action.roleId }!!
      }
      // The ad context is read once, when the action is handled, and then paired with the
      // suggestions so the result carries that snapshot; as a LiveData value it may be null.
      val client = adContextProvider.adContextLiveData.value
      // Suggestions are fetched on the IO dispatcher, and the flag reflects whether the current
      // subscription state includes Plus.
      val suggestedAssignmentsSource = rxObservable(Dispatchers.IO) {
        send(
          appSession.userSession().teamSession().eventRepository.suggestedAssignmentsResource(
            subscriptionManager.subscriptionState.value.hasCyraTiaPlus(),
            true,
          ).firstSuccessData()
        )
      }.map { Pair(it, client) }
      val membersSource = rxObservableSend {
        // A failure while loading members becomes an empty list, so missing members never prevent
        // the zip from emitting.
        runCatching {
          appSession.userSession().teamSession().memberRepository.membersResource.firstSuccessData()
        }.getOrElse { emptyList() }
      }.subscribeOn(Schedulers.io())

      // zip emits only once the suggestions, the role and the members have each emitted. An error
      // from any of them is replaced by an empty stream, so a failed load emits nothing at all.
      Observable.zip(
        suggestedAssignmentsSource,
        selectedRoleSource,
        membersSource,
      ) { sugg, role, members ->
        LoadedInitialCreateResult(
          action.teamId,
          action.eventId,
          role,
          action.requestCode,
          sugg.first,
          members,
          sugg.second,
        )
      }.onErrorResumeNext(Observable.empty<LoadedInitialCreateResult>())
        .subscribeOn(Schedulers.io())
    },
    actions.ofType<SaveNewAssignmentAction>().flatMap { saveNewAssignmentAction ->
      val assignment = AssignmentTemplateFactory.getCreateAssignmentTemplate(
        saveNewAssignmentAction.description,
        saveNewAssignmentAction.volunteerMemberId,
        saveNewAssignmentAction.eventId,
        saveNewAssignmentAction.roleParentId,
      )
      rxObservableSend {
        // A failure in createAssignment is captured in the result's error field instead of
        // terminating the save stream, so later saves still run.
        runCatching {
          CreateAssignmentResult(
            listOf(
              eventRepository.createAssignment(
                assignment
              )
            )
          )
        }.getOrElse {
          CreateAssignmentResult(
            error = it
          )
        }.also { result ->
          // Once the assignment is successful, forceRefresh event assignments
          if (result.error == null) {
            // The refresh runs only after a successful create, so a failed save leaves the cached
            // assignments as they are.
            eventRepository.eventAssignmentsResource(saveNewAssignmentAction.eventId).forceRefresh()
          }
        }
      }.subscribeOn(Schedulers.io())
    },
    actions.ofType<VolunteerSelectedAction>().flatMap {
      when (it.choice) {
        // Choosing "unassigned" needs no lookup: it emits at once with the unassigned label and a
        // null memberId.
        VolunteerSelectionChoice.UnassignedSelected -> Observable.just(
          VolunteerSelectedResult(
            description = DisplayResIdText(R.string.assignment_volunteer_unassigned),
            memberId = null,
          )
        )
        is VolunteerSelectionChoice.VolunteerSelected -> {
          // The member id is taken from this cast of the choice, matching the is-check of this
          // branch.
          val volunteerChoice = it.choice as VolunteerSelectionChoice.VolunteerSelected
          rxObservableSend {
          // The member list is fetched again so the chosen id can be turned into a full name. If
          // the id is not in the list, the result falls back to the unassigned label with a null
          // memberId, and any error ends the stream without a result.
          appSession.userSession().teamSession().memberRepository.membersResource.firstSuccessData().let {
            GetMembersResult(members = it)
          }
        }
              .map { result ->
            result.members.firstOrNull { it.id == volunteerChoice.memberId }?.let { teamMember ->
              VolunteerSelectedResult(
                description = DisplayStringText(teamMember.fullName),
                memberId = volunteerChoice.memberId,
              )
            } ?: VolunteerSelectedResult(
              description = DisplayResIdText(R.string.assignment_volunteer_unassigned),
              memberId = null,
            )
          }.onErrorResumeNext(Observable.empty<VolunteerSelectedResult>())
            .subscribeOn(Schedulers.io())

        }
      }
    },

    actions.ofType<ActionResult>(),
  )

  companion object {
    // Member-picker replies must carry this request code; a ScreenResult with any other code maps
    // to NoOpAction.
    const val MEMBER_PICKER_REQUEST_CODE = 41
  }
}
