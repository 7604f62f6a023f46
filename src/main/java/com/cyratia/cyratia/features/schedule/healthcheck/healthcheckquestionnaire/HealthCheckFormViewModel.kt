/*
 * Backs a health-check questionnaire screen: it loads the event, team and member, fetches the
 * team's questionnaire template and questions, renders them with a header, and submits a verified
 * or failed status. initWithArgs must run first. It reads the bundle and starts loadData, which
 * fills answerMap through logic and publishes rows through updateForm. answerMap is the shared
 * state that answer clicks change, that gates the save button and that decides the submitted
 * status. The dialog and navigation LiveData act as one-shot signals, which the view clears
 * through the on…Shown and onNavigated callbacks.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire

import com.cyratia.cyratia.core.data.repository.HealthCheckRepository
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaireTemplate
import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaireTemplateQuestion
import com.cyratia.cyratia.core.models.snapi.HealthCheckStatus
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter.HealthCheckAnswer
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter.HealthCheckQuestionnaireItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class HealthCheckFormViewModel @Inject constructor(
    private val logic: HealthCheckFormLogic,
    val appSession: AppSession,
    private val healthCheckRepo: HealthCheckRepository
) : ViewModel() {

    /**
     * Both start true, so the screen shows loading and a locked save button until the questions
     * arrive and answers fill in.
     */
    val isLoading = MutableLiveData(true)
    val isSaveLocked = MutableLiveData(true)
    val adapterItems: MutableLiveData<List<HealthCheckQuestionnaireItem>> = MutableLiveData(listOf())
    /**
     * The view must call onNavigated after acting on an Exit, or a later observer would receive
     * the same exit again.
     */
    val navigation = MutableLiveData<HealthCheckFormNavigation>(HealthCheckFormNavigation.NoNav)

    val showNotClearedDialog = MutableLiveData(false)
    val showGenericErrorDialog = MutableLiveData(false)

    private var eventId: String? = null
    private var healthCheckId: String? = null

    private var argHealthCheckMemberId: String? = null
    private var headerItem: HealthCheckQuestionnaireItem.Header? = null
    /**
     * One entry per question, where a null or empty answer list means unanswered. LinkedHashMap
     * keeps insertion order for any iteration over it.
     */
    private val answerMap: LinkedHashMap<ValidHealthCheckQuestionDto, List<HealthCheckAnswer>?> = linkedMapOf()

    fun initWithArgs(args: Bundle?) {
        val depEventId = args?.getString("event_id")
        val depTeamId = args?.getString("team_id")
        val depMemberId = args?.getString("member_id")
        val depHealthCheckId = args?.getString("arg_health_check_id")

        // All four values are required, and if any is missing the screen exits with Na before any
        // loading. The member override read below is optional.
        if (depEventId == null || depTeamId == null || depMemberId == null || depHealthCheckId == null) {
            navigation.value = HealthCheckFormNavigation.Exit(HealthCheckFormScreenResult.Na)
        } else {
            argHealthCheckMemberId = args?.getString("arg_health_check_member_id")
            eventId = depEventId
            healthCheckId = depHealthCheckId
            loadData(depEventId, depTeamId, depMemberId)
        }
    }

    /**
     * The third parameter receives the member_id bundle value, and loadData matches it against
     * role ids. The lookups run one after another.
     */
    private fun loadData(eventId: String, teamId: String, roleId: String) = viewModelScope.launch {
        isLoading.value = true

        val existingEvent = appSession.userSession().teamSession().eventRepository
            .eventResource(eventId).firstSuccessOrNullData()
        val existingTeam = withContext(Dispatchers.IO) { appSession.userSession().teamSession().teamRepository.teamResource.firstSuccessOrNullData(false) }
        val existingRoles = withContext(Dispatchers.IO) { appSession.userSession().userRepository.userRoles(false).roles }
        val existingMembers = withContext(Dispatchers.IO) { appSession.userSession().teamSession().memberRepository.membersResource.firstSuccessOrNullData() }

        // If no role matches, existingRole is null, and the fallback compares member ids against
        // null.
        val existingRole = existingRoles.find { it.id == roleId }
        // Prefer the explicitly passed member, otherwise fall back to the role's parent member
        val existingMember = existingMembers?.find { it.id == argHealthCheckMemberId }
            ?: existingMembers?.find { it.id == existingRole?.parentId }
        val questionnaireTemplateUrl = existingTeam?.healthCheckQuestionnaireTemplateUrl

        // A missing role is not checked on its own. It only matters when neither member lookup
        // succeeds.
        if (existingEvent == null || existingMember == null || existingTeam == null || questionnaireTemplateUrl == null) {
            navigation.value = HealthCheckFormNavigation.Exit(HealthCheckFormScreenResult.Na)
            return@launch
        }

        // The header must be set before loadForm, because updateForm reads headerItem when it
        // builds the list.
        updateHeader(existingEvent, existingMember)
        loadForm(questionnaireTemplateUrl)
    }

    private fun updateHeader(existingEvent: Event, existingMember: Member) {
        val datePattern = "EEEE, MMM d, YYYY"
        val formattedEventDate = existingEvent.startDate.toString(datePattern)
        headerItem = HealthCheckQuestionnaireItem.Header(existingMember.fullName, formattedEventDate)
    }

    private suspend fun loadForm(questionnaireTemplateUrl: String) {
        // Any throwable from either fetch, or a null template or question list, ends the screen
        // with Na instead of showing an error.
        try {
            val questionnaireTemplate = getHealthCheckQuestionnaireTemplate(questionnaireTemplateUrl)
            val questions =
                questionnaireTemplate?.let { getHealthCheckQuestionnaireTemplateQuestions(it.healthCheckQuestionsUrl) }

            if (questions != null) {
                isLoading.value = false
                // logic fills answerMap from the questions. The save state is not recomputed here,
                // so it stays locked until the first answer click.
                logic.updateAnswerMap(answerMap, questions)
                updateForm()
            } else {
                navigation.value = HealthCheckFormNavigation.Exit(HealthCheckFormScreenResult.Na)
            }
        } catch (e: Throwable) {
            navigation.value = HealthCheckFormNavigation.Exit(HealthCheckFormScreenResult.Na)
        }
    }

    private suspend fun getHealthCheckQuestionnaireTemplate(questionnaireTemplateUrl: String): HealthCheckQuestionnaireTemplate? {
        return withContext(Dispatchers.IO) {
            healthCheckRepo
                .questionnaireTemplateResource(questionnaireTemplateUrl).firstSuccessOrNullData(true)
        }
    }

    private suspend fun getHealthCheckQuestionnaireTemplateQuestions(questionnaireTemplateQuestionsUrl: String): List<HealthCheckQuestionnaireTemplateQuestion>? {
        return withContext(Dispatchers.IO) {
            healthCheckRepo
                .questionnaireTemplateQuestionsResource(questionnaireTemplateQuestionsUrl).firstSuccessOrNullData(true)
        }
    }

    /**
     * isLoading is left true on success because the screen exits. On failure it is cleared and the
     * generic error dialog is raised, so the user stays on the form.
     */
    private suspend fun submitHealthCheckQuestionnaire(healthCheckId: String, healthCheckStatus: HealthCheckStatus) {
        isLoading.value = true
        try {
            healthCheckRepo
                .updateHealthCheckQuestionnaire(healthCheckId, healthCheckStatus)
            navigation.value = HealthCheckFormNavigation.Exit(HealthCheckFormScreenResult.StatusUpdated)
        } catch (e: Throwable) {
            isLoading.value = false
            showGenericErrorDialog.value = true
        }
    }

    private fun updateForm() {
        val questionnaireItemsFromDtos = logic.getAdapterItemsFromDtos(answerMap)
        // The header goes first when present. Without it, the list holds only the question rows.
        val headerItemAsList = headerItem?.let { listOf(it) } ?: listOf()
        adapterItems.value = headerItemAsList + questionnaireItemsFromDtos
    }

    private fun updateSaveButtonState() {
        val isUnlocked = isSaveUnlocked()
        isSaveLocked.value = !isUnlocked
    }

    /**
     * The empty-map check is needed because all{} returns true on an empty collection. For
     * example, with three questions where one holds an empty list, the result is false.
     */
    private fun isSaveUnlocked(): Boolean {
        if (answerMap.isEmpty()) {
            return false
        }
        return answerMap.values.all { !it.isNullOrEmpty() }
    }

    /**
     * Each click rebuilds the whole adapter list from answerMap and then re-evaluates the save
     * lock.
     */
    fun onMultiAnswerClicked(item: HealthCheckQuestionnaireItem.MultiAnswerItem, answerClicked: HealthCheckAnswer) {
        logic.updateAnswerMapBasedOnAnswerClick(answerMap, item.questionDto, answerClicked)
        updateForm()
        updateSaveButtonState()
    }

    /**
     * Two-answer rows follow the same path as multi-answer rows.
     */
    fun onTwoAnswerClicked(item: HealthCheckQuestionnaireItem.TwoAnswerItem, answerClicked: HealthCheckAnswer) {
        logic.updateAnswerMapBasedOnAnswerClick(answerMap, item.questionDto, answerClicked)
        updateForm()
        updateSaveButtonState()
    }

    fun onXClicked() {
        navigation.value = HealthCheckFormNavigation.Exit(HealthCheckFormScreenResult.Na)
    }

    fun onSaveClicked() = viewModelScope.launch {
        val currentEventId = eventId
        val currentHealthCheckId = healthCheckId
        // The lock is checked again here instead of relying on the button state. Any status other
        // than VERIFIED or FAILED does nothing.
        if (isSaveUnlocked() && currentEventId != null && currentHealthCheckId != null) {
            when (logic.getStatusBasedOnAnswerMap(answerMap)) {
                HealthCheckStatus.VERIFIED -> {
                    submitHealthCheckQuestionnaire(currentHealthCheckId, HealthCheckStatus.VERIFIED)
                }
                HealthCheckStatus.FAILED -> {
                    // A failed result is not submitted yet. Submission waits until the user
                    // confirms through onContinueWithNotClearedConfirmed.
                    showNotClearedDialog.value = true
                }
                else -> {
                }
            }
        }
    }

    /**
     * It submits FAILED directly, without checking the answers again. It relies on having been
     * reached through the not-cleared dialog.
     */
    fun onContinueWithNotClearedConfirmed() = viewModelScope.launch {
        val currentHealthCheckId = healthCheckId
        if (currentHealthCheckId != null) {
            submitHealthCheckQuestionnaire(currentHealthCheckId, HealthCheckStatus.FAILED)
        }
    }

    /**
     * It resets the flag so the dialog is not shown again when the observer reattaches.
     */
    fun onNotClearedDialogShown() {
        showNotClearedDialog.value = false
    }

    /**
     * It clears the error flag for the same reason as the not-cleared dialog.
     */
    fun onGenericErrorDialogShown() {
        showGenericErrorDialog.value = false
    }

    fun onNavigated() {
        navigation.value = HealthCheckFormNavigation.NoNav
    }

}
