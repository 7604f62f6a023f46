/*
 * Drives a forum topic screen by turning UI events into actions and actions into results in two Rx
 * stages. Opening the screen loads the topic's posts and the team members and sets the title. A
 * swipe refresh reloads the posts. Saving a post creates it and, only on success, reloads the
 * posts. Each repository call runs on the IO scheduler. Failures are returned as results that
 * carry the error instead of ending the stream. The save path reads the topic id from
 * currentState, so that state must already hold it.
 */
package com.cyratia.cyratia.features.forum

import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.MessageRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.ActionResult
import com.cyratia.cyratia.core.models.InitializeEvent
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.SetTitle
import com.cyratia.cyratia.core.models.SwipeRefreshEvent
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.results.CreateForumPostResult
import com.cyratia.cyratia.core.models.results.GetForumPostsResult
import com.cyratia.cyratia.core.models.results.GetMembersResult
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.utils.rxObservableSend
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ForumPostViewModel @Inject constructor(appSession: AppSession, override val reducer: ForumPostReducer) : BaseViewModel<ForumPostViewState>() {
    /**
     * Starts from a default state. The save handler below depends on forumTopicId being filled in
     * here before any save event arrives.
     */
    override var currentState = ForumPostViewState()

    override fun eventsToActions(events: Observable<UiEvent>): List<Observable<out Action>> {
        val initializeViewAction: Observable<out Action> = events
            .ofType(InitializeEvent::class.java)
            .flatMap {
                // The InitializeEvent args must hold "topic_id" and "title" as Strings, or these
                // casts throw inside the stream.
                val topicId = it.args["topic_id"] as String
                val title = it.args["title"] as String

                // Emits three actions in this order. The false flags mark both loads as not
                // requested by the user, unlike a swipe refresh.
                return@flatMap Observable.just(
                    LoadPostsForTopicAction(topicId, false),
                    LoadMembersAction(false),
                    SetTitle(title)
                )
            }

        val swipeRefreshAction: Observable<out Action> = events
            .ofType(SwipeRefreshEvent::class.java)
            .map { LoadPostsForTopicAction(it.args["topic_id"] as String, true) }

        val saveForumPostClicked: Observable<out Action> = events
            .ofType(ForumPostSavedEvent::class.java)
            .map {
                // The !! requires the current state to already carry a topic id when the user
                // saves.
                val topicId = currentState.forumTopicId!!
                SaveForumPostAction(topicId, it.forumPostText)
            }

        return listOf(
            initializeViewAction,
            swipeRefreshAction,
            saveForumPostClicked
        )
    }

    /**
     * Both repositories are read once from the team session when the view model is built.
     */
    private val memberRepo: MemberRepository = appSession.userSession().teamSession().memberRepository
    private val messageRepo: MessageRepository = appSession.userSession().teamSession().messageRepository

    override fun actionsToResults(actions: Observable<Action>): List<Observable<out Result>> {
        val loadPostsForTopicResult: Observable<out Result> = actions
            .ofType(LoadPostsForTopicAction::class.java)
            .flatMap {
                // Catching every Throwable turns a failure into a result with its error set, so
                // the actions stream keeps handling later loads.
                rxObservableSend {
                    try {
                        val forumPostsList = messageRepo.forumPostsResource(it.topicId).firstSuccessData(it.userRequestedRefresh)
                        GetForumPostsResult(forumPostsList)
                    } catch (ex: Throwable) {
                        GetForumPostsResult(error = ex)
                    }
                }.subscribeOn(Schedulers.io())
            }

        // The create observable is shared (share() below) because it has two subscribers: the
        // merge and the filtered reload. Without sharing, createForumPost would run once for each
        // subscriber.
        val saveForumPostResult: Observable<out Result> = actions
            .ofType(SaveForumPostAction::class.java)
            .flatMap { action ->
                val createForumPostResult = rxObservableSend {
                    try {
                        messageRepo.createForumPost(action.text, action.topicId)
                        CreateForumPostResult(isSuccess = true)
                    } catch (ex: Throwable) {
                        CreateForumPostResult(error = ex)
                    }
                }
                .subscribeOn(Schedulers.io()).share()

                // Reload the topic's posts only after the new post was created
                val reloadForumResult = createForumPostResult
                    .filter { it.isSuccess }
                    .flatMap {
                        rxObservableSend {
                            try {
                                // Passes true as userRequestedRefresh to firstSuccessData, the
                                // same flag a swipe refresh sets.
                                val messages = messageRepo.forumPostsResource(action.topicId).firstSuccessData(true)
                                GetForumPostsResult(messages)
                            } catch (ex: Throwable) {
                                GetForumPostsResult(error = ex)
                            }
                        }
                    }
                    .subscribeOn(Schedulers.io())

                // Emits the CreateForumPostResult first. A GetForumPostsResult follows only when
                // creation succeeded.
                return@flatMap Observable.merge(createForumPostResult, reloadForumResult)
            }

        val loadMembersResult: Observable<out Result> = actions
            .ofType(LoadMembersAction::class.java)
            .flatMap {
                rxObservableSend {
                    try {
                        // The same flag handling as the post load applies to the team's member
                        // list.
                        val members = memberRepo.membersResource.firstSuccessData(it.userRequestedRefresh)
                        GetMembersResult(members)
                    } catch (ex: Throwable) {
                        GetMembersResult(error = ex)
                    }
                }.subscribeOn(Schedulers.io())
            }

        // ActionResult actions skip any repository work and pass straight through as results.
        val systemActions = actions.ofType(ActionResult::class.java)

        return listOf(
            loadPostsForTopicResult,
            saveForumPostResult,
            loadMembersResult,
            systemActions
        )
    }
}
