/*
 * Runs the chat screen of a live room: it loads the team, role, event, opponent and current user
 * through the data wrapper, then builds the message adapter and shows the chat. Messages that
 * arrive before the adapter exists are buffered and replayed when the adapter is built. Text is
 * posted through a live manager fetched from the provider on each use. A photo travels through a
 * source chooser, then a photo editor, then a cloud-function call for a storage path, a bucket
 * upload, and finally a posted image message. Input views start hidden through lockdown until
 * unLock runs, and mIsArchived also controls whether delete is offered. The data wrapper must be
 * created in onContextAvailable before getData runs.
 */
package com.cyratia.cyratia.features.live.controllers

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.net.toFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amulyakhare.textdrawable.TextDrawable
import com.google.firebase.functions.FirebaseFunctions
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.base.extensions.setDebounceOnClickListener
import com.cyratia.cyratia.core.activities.PhotoEditActivity
import com.cyratia.cyratia.core.controllers.EventBusController
import com.cyratia.cyratia.core.managers.live.LiveManagerProvider
import com.cyratia.cyratia.core.media.MediaUtils
import com.cyratia.cyratia.core.models.live.LiveMessage
import com.cyratia.cyratia.core.models.live.LiveScoreboard
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.Opponent
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.utils.FontUtil
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.core.utils.setViewsVisibility
import com.cyratia.cyratia.features.images.ImageData
import com.cyratia.cyratia.features.images.ImagePagerActivity
import com.cyratia.cyratia.features.imagesourcechooser.CustomImageSourceChooserActivity
import com.cyratia.cyratia.features.live.activities.LivePhotoGridActivity
import com.cyratia.cyratia.features.live.activities.LiveRoomActivityBase
import com.cyratia.cyratia.features.live.adapters.LiveMessageAdapter
import com.cyratia.cyratia.features.live.data.LiveChatDataWrapper
import com.cyratia.cyratia.features.live.events.ChatScrolledTopEvent
import com.cyratia.cyratia.features.live.events.KeyboardExpandEvent
import com.cyratia.cyratia.features.live.events.MessageLongPressedEvent
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.fetchtslphotoupload.FetchEventPhotoUploadStoragePathGcfResult
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.fetchtslphotoupload.awaitFetchTslPhotoUploadGcfResult
import com.cyratia.cyratia.firebase.storage.FirebaseStorageUploadImageResult
import com.cyratia.cyratia.firebase.storage.getStorageMetadata
import com.cyratia.cyratia.firebase.storage.uploadImageToGcsBucket
import com.cyratia.cyratia.lumberjack.Lumberjack

import hu.akarnokd.rxjava.interop.RxJavaInterop

import java.util.UUID

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.awaitFirstOrNull

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LiveChatController(args: Bundle) : EventBusController(args) {

    companion object {
        private const val TAG = "LiveChatFragment"

        const val ARG_TEAM = "team_id"
        const val ARG_ROOM_ID = "room_id"
        const val ARG_ROLE = "role_id"
        /**
         * Request codes that let onActivityResult tell the chooser step apart from the editor step
         * of the photo flow.
         */
        private const val PICK_PHOTO = 0
        private const val CROP_PHOTO = 1

        @JvmStatic
        fun newInstance(args: Bundle) = LiveChatController(args)
    }

    /**
     * These argument values may be null; getData checks all three and takes the error path if any
     * is null or empty.
     */
    private val mTeamId = args.getString(ARG_TEAM)
    private val mRoomId = args.getString(ARG_ROOM_ID)
    private val mRoleId = args.getString(ARG_ROLE)
    /**
     * Holds messages that arrive while mAdapter is still null; init replays them into the adapter
     * and then clears this list.
     */
    private val mCachedMessages: MutableList<LiveMessage> = mutableListOf()
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: LiveMessageAdapter? = null
    private var mManager: LinearLayoutManager? = null
    private var mSendButton: ImageView? = null
    private var mNewMessageButton: Button? = null
    /**
     * First holds the file URI of the temporary photo made by openImageIntent, then the cropped
     * image URI returned by the editor; it is reset to null when a result is cancelled or the
     * chooser step fails.
     */
    private var outputFileUri: Uri? = null
    private var mEditText: EditText? = null
    private var mPhotoButton: TextView? = null
    private var mBlankSlateLinearLayout: LinearLayout? = null
    /**
     * Starts true and is changed only by lockdown and unLock; the delete option of a long press is
     * offered only while this is false.
     */
    private var mIsArchived: Boolean = true
    /**
     * A room id equal to the team id marks a locker room: sending text is refused, delete passes
     * no event id, hasData needs no event and the adapter gets no opponent.
     */
    private val mIsLockerRoom = mTeamId == mRoomId
    /**
     * One-shot start flags; init clears each after using it, so a second init does not launch the
     * chooser or grid again.
     */
    private var mStartWithAddPhoto = args.getBoolean("arg_start_add_photo", false)
    private var mStartWithPhotoGrid = args.getBoolean("arg_start_photo_grid", false)
    private val mStartPhotoUrl = args.getString("arg_start_photo_url", null)
    private var mTeam: Team? = null
    private var mEvent: Event? = null
    private var mOpponent: Opponent? = null
    private var mMe: User? = null
    private var mRole: TeamRole? = null
    /**
     * Assigned in onContextAvailable; reading it earlier, as getData does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataWrapper: LiveChatDataWrapper
    /**
     * Parent of the upload coroutines, so onDestroy can cancel them; as a supervisor job, one
     * failing upload does not cancel the others.
     */
    private val supervisorJob = SupervisorJob()

    override fun onDestroyView(view: View) {
        MediaUtils.clearPicturesDirectory(view.context)
        super.onDestroyView(view)
    }

    /**
     * With an adapter, the message is appended and showNewMessageOrScroll chooses between
     * scrolling and the new-message button; without one, it waits in the cache for init.
     */
    fun addMessage(message: LiveMessage) {
        mAdapter?.let {
            it.addMessage(message)
            showNewMessageOrScroll()
        } ?: mCachedMessages.add(message)
    }

    /**
     * Remembers the current top item, adds the message, then after layout finds where that item
     * moved and scrolls to it, so a message inserted above does not shift the view. Example: one
     * message inserted before the top item moves it from 0 to 1, so the list scrolls to 1. A new
     * index of 0, or -1 when not found, leaves the list as it is. Unlike addMessage, nothing is
     * cached when the adapter is null.
     */
    fun addMessagePreservingScrollPosition(message: LiveMessage?) {
        mAdapter?.let {
            val currentFirstItem = it.getItem(0)
            mAdapter?.addMessage(message)
            mRecyclerView?.post {
                val newIndex = mAdapter!!.indexOf(currentFirstItem)
                if (newIndex > 0) {
                    val manager = mRecyclerView!!.layoutManager as LinearLayoutManager?
                    manager?.let { linearLayoutManager ->
                        Log.d("LiveChatconroller", "Scrolling to position: $newIndex")
                        linearLayoutManager.scrollToPosition(newIndex)
                    }
                }
            }
        }
    }

    /**
     * Adds every message and then jumps to the last item; unlike addMessage it never shows the
     * new-message button.
     */
    fun addMessages(messages: List<LiveMessage>) {
        if (mAdapter != null) {
            messages.forEach {
                mAdapter?.addMessage(it)
            }

            mRecyclerView?.scrollToPosition(mAdapter!!.itemCount - 1)
        } else {
            mCachedMessages.addAll(messages)
        }
    }

    fun removeMessage(message: LiveMessage?) {
        mAdapter?.removeMessage(message)
    }

    /**
     * Needs the fields set by onGetDataSuccess; mTeam!! throws if the team was not loaded.
     */
    private fun init() {
        activity?.let {
            it as LiveRoomActivityBase
            mAdapter = LiveMessageAdapter(mMe, activity, mTeam, mEvent, mRole)
            val appPrefs = (it.application as CyraTiaApplication).appPrefs
            val networkingManager = it.networkingManager

            val firebaseAuthRepository = it.appSession.userSession().teamSession().firebaseAuthRepository
            val liveManager = LiveManagerProvider.getLiveManager(appPrefs, networkingManager, firebaseAuthRepository, mTeam!!)

            // An out-of-date live manager keeps the input views hidden, so no messages can be
            // sent.
            if (liveManager.isOutOfDate()) {
                Log.i(TAG, "***=> Out of date - show the modal")
                lockdown()
            }

            if (!mIsLockerRoom) {
                mAdapter?.setOpponent(mOpponent)
            }

            // mAdapter is already set at this point, so addMessages sends the cached list to the
            // adapter rather than back into the cache, and clearing it afterwards is safe.
            if (mCachedMessages.isNotEmpty()) {
                addMessages(mCachedMessages)
                mCachedMessages.clear()
            }

            // The blank slate is shown first unless replayed messages already exist. The observer
            // switches to the list when onChanged fires with at least one item.
            if (mAdapter?.itemCount ?: 0 > 0) showMessagesUi() else showNoMessagesUi()

            mAdapter?.apply {
                // Only onChanged is overridden, so the switch to the list happens only on a full
                // data-change notice, and the observer never switches back to the blank slate.
                registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        super.onChanged()
                        if (mAdapter?.itemCount ?: 0 > 0) {
                            showMessagesUi()
                        }
                    }
                })
            }

            // The adapter is attached only after the cached messages have been replayed into it.
            mRecyclerView?.adapter = mAdapter

            if (mStartWithAddPhoto) {
                openImageIntent()
                mStartWithAddPhoto = false
            }

            if (mStartWithPhotoGrid) {
                startPhotoGrid(mRoomId, mTeamId, mRoleId, mStartPhotoUrl)
                mStartWithPhotoGrid = false
            }
        }
    }

    /**
     * The room id is passed as the event id; the overload that takes a photo URL is used only when
     * a URL is present.
     */
    private fun startPhotoGrid(eventId: String?, teamId: String?, roleId: String?, photoUrl: String?) {

        activity?.let {
            if (photoUrl != null) {
                startActivity(
                    LivePhotoGridActivity.getNewIntent(
                        activity,
                        eventId,
                        teamId,
                        roleId,
                        photoUrl
                    )
                )
            } else {
                startActivity(
                    LivePhotoGridActivity.getNewIntent(
                        activity,
                        eventId,
                        teamId,
                        roleId
                    )
                )
            }
        }
    }

    /**
     * Builds the menu from the event's flags: copy if allowed, delete only if allowed and the room
     * is not archived. No dialog appears when both options are missing.
     */
    private fun messageLongPressed(event: MessageLongPressedEvent) {
        activity?.let {
            val deleteCopyOptions = ArrayList<CharSequence>()
            if (event.canCopy) {
                deleteCopyOptions.add(getString(R.string.copy_message))
            }

            if (event.canDelete && !mIsArchived) {
                deleteCopyOptions.add(getString(R.string.delete_message))
            }

            val deleteCopyArray = deleteCopyOptions.toTypedArray()

            if (deleteCopyArray.isNotEmpty()) {
                AlertDialog.Builder(activity!!)
                    .setItems(deleteCopyArray) { _, which ->
                        if (deleteCopyArray[which] == getString(R.string.copy_message)) {
                            val clipboardManager =
                                activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboardManager.setPrimaryClip(
                                ClipData.newPlainText(
                                    getString(R.string.copied_from_cyratia),
                                    event.message.text
                                )
                            )

                            Notify.info(view, R.string.copied_to_clipboard)
                        } else if (deleteCopyArray[which] == getString(R.string.delete_message)) {
                            displayDeleteDialog(event.message)
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Asks for confirmation before deleting. In a locker room the delete is sent with a null event
     * id and its result is ignored; otherwise the event id is passed, mEvent!! throws if no event
     * was loaded, and a true result sets activity result 11.
     */
    private fun displayDeleteDialog(message: LiveMessage) {
        activity?.let {
            it as LiveRoomActivityBase

            AlertDialog.Builder(it)
                .setTitle(getString(R.string.message_delete))
                .setMessage(getString(R.string.message_delete_desc))
                .setPositiveButton(R.string.global_yes) { _, _ ->
                    val appPrefs = (it.application as CyraTiaApplication).appPrefs
                    val networkingManager = it.networkingManager
                    val firebaseAuthRepository = it.appSession.userSession().teamSession().firebaseAuthRepository
                    val liveManager = LiveManagerProvider.getLiveManager(appPrefs, networkingManager, firebaseAuthRepository, mTeam!!)

                    if (mIsLockerRoom) {
                        liveManager.delete(message, null)
                            .subscribe()
                    } else {
                        val successObservable: Observable<Boolean> =
                            liveManager.delete(message, mEvent!!.id)

                        successObservable.subscribe { success ->
                            if (success) {
                                it.setResult(11)
                            }
                        }
                    }
                }
                .setNegativeButton(R.string.global_cancel, null)
                .show()
        }
    }

    /**
     * Runs after layout. The list scrolls to the newest item when the last visible position is
     * within two of the end, when nothing is visible (-1), or when the newest message is the
     * user's own; otherwise the new-message button is shown. Example: with 20 items the last index
     * is 19, so a last visible position of 17 passes (17 >= 17); at 10, with another user's
     * message, the button appears.
     */
    private fun showNewMessageOrScroll() {
        mRecyclerView!!.apply {
            post {
                val lastVisibleItemPosition = mManager!!.findLastVisibleItemPosition()
                val lastItemPosition = mAdapter!!.itemCount - 1
                val lastItemDisplayed = mAdapter!!.getItem(lastItemPosition)
                val isLastItemVisibleOrNextToLastVisible =
                    lastVisibleItemPosition >= lastItemPosition - 2 || lastVisibleItemPosition == -1
                val isScrolledAndNextMessageIsNotMine =
                    !isLastItemVisibleOrNextToLastVisible && lastItemDisplayed.userId.toString() != mMe!!.id

                if (!isScrolledAndNextMessageIsNotMine) {
                    // Currently not scrolled, or the last item displayed was mine
                    layoutManager!!.scrollToPosition(lastItemPosition)
                } else {
                    mNewMessageButton!!.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Subscribes to the event bus while attached. A long press opens the copy/delete menu, and a
     * tap on an image message opens the pager over all adapter images, starting at that message's
     * position.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)

        observeMultiNonCollection(MessageLongPressedEvent::class.java)
            .subscribe { messageLongPressed(it) }

        observeMultiNonCollection(LiveMessage::class.java)
            .subscribe {
                if (it.type == LiveMessage.Type.IMAGE) {
                    val messages = mAdapter?.images
                    messages?.let { m ->
                        val index = m.indexOf(it)
                        activity?.apply {
                            startActivity(
                                ImagePagerActivity.newIntent(
                                    this,
                                    m.map { i -> ImageData(i.URL) },
                                    index
                                )
                            )
                        }
                    }
                }
            }
    }

    /**
     * The success callback fills the data fields and runs init; the error callback only logs.
     */
    override fun getData() {
        if (mTeamId.isNullOrEmpty() || mRoleId.isNullOrEmpty() || mRoomId.isNullOrEmpty()) {
            onGetDataError(Exception("Error while fetching data"))
        } else {
            dataWrapper.getData(
                LiveChatDataWrapper.Param(
                    true,
                    mTeamId,
                    mRoleId,
                    mRoomId),
                { onGetDataSuccess(it) },
                { onGetDataError(it) })
        }
    }

    private fun onGetDataSuccess(result: LiveChatDataWrapper.LiveChatData) {
        result.let {
            mTeam = it.team
            mRole = it.role
            mEvent = it.event
            mMe = it.me
            mOpponent = it.opponent
        }
        init()
    }

    /**
     * Only logs the failure: init is not called, so no adapter is created and later messages keep
     * collecting in the cache.
     */
    private fun onGetDataError(error: Throwable) {
        // The positional placeholders fill in the team id, then the room id under the eventId
        // label, then the role id.
        Lumberjack().log(
            "Error getting scorepad data. teamId: %1\$s. eventId: %2\$s. roleId: %3\$s.".format(
                mTeamId,
                mRoomId,
                mRoleId
            ), error, "LiveChatController"
        )
    }

    /**
     * A team is always required; an event is required only outside the locker room.
     */
    override fun hasData(): Boolean =
        mTeam != null && (!mIsLockerRoom && mEvent != null || mIsLockerRoom)

    override fun refreshData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {

        val view = inflater.inflate(R.layout.fragment_live_chat_room, container, false)

        mRecyclerView = view.findViewById(R.id.recycler_live)
        mManager = LinearLayoutManager(activity)
        // stackFromEnd anchors the content at the bottom, so a short chat sits next to the input
        // field.
        mManager!!.stackFromEnd = true
        mRecyclerView?.layoutManager = mManager
        mRecyclerView?.addOnScrollListener(listener)
        mBlankSlateLinearLayout = view.findViewById(R.id.linearLayout_live_chat_blank_slate)
        mEditText = view.findViewById(R.id.editText_live_message)

        // Returning false lets the touch go on to the EditText itself, so focus and the cursor
        // still work after the keyboard event is posted.
        mEditText?.setOnTouchListener { _, _ ->
            mBus.post(KeyboardExpandEvent())
            false
        }

        mSendButton = view.findViewById(R.id.button_send)
        // The debounced listener keeps quick repeated taps from sending the same message twice.
        mSendButton?.setDebounceOnClickListener { sendMessage() }
        mPhotoButton = view.findViewById(R.id.button_live_photo)

        mPhotoButton?.text = "\uf28c"
        mPhotoButton?.setOnClickListener { openImageIntent() }

        mNewMessageButton = view.findViewById(R.id.button_live_new_messages)
        // Jumps to the newest item and hides the button; the scroll listener also hides it when
        // the bottom is reached by scrolling.
        mNewMessageButton?.setOnClickListener { v ->
            val position = mAdapter!!.itemCount - 1
            mRecyclerView?.layoutManager!!.scrollToPosition(position)
            (v as Button).visibility = View.GONE
        }

        val drawable: TextDrawable =
            TextDrawable.builder()
                .beginConfig()
                .useFont(FontUtil.getCustomTypeface(activity, "Material-Design-Iconic-Font.ttf"))
                .endConfig()
                .buildRound(
                    "\uf194",
                    resources!!.getColor(R.color.blue_500)
                )

        mSendButton?.setImageDrawable(drawable)

        // The input views start hidden until unLock runs. This must come after the three views are
        // found, because lockdown dereferences them with !!.
        lockdown()

        return view
    }

    /**
     * Returns early on missing or blank text and in a locker room; buildMessage returns null when
     * the user, role or team id is missing. The post runs on the io scheduler and its result is
     * delivered on the main thread. On success the activity result is set to 11 and the field is
     * cleared; on failure the text stays.
     */
    private fun sendMessage() {
        val inputString = mEditText?.text?.toString() ?: return
        if (inputString.trim().isEmpty() || mIsLockerRoom) { return }
        activity?.let {
            it as LiveRoomActivityBase

            buildMessage(inputString)?.let { message ->
                val appPrefs = (it.application as CyraTiaApplication).appPrefs
                val networkingManager = it.networkingManager
                val firebaseAuthRepository = it.appSession.userSession().teamSession().firebaseAuthRepository
                val liveManager = LiveManagerProvider.getLiveManager(appPrefs, networkingManager, firebaseAuthRepository, mTeam!!)

                val successObservable: Observable<Boolean> =
                    liveManager.post(mEvent!!.id, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                successObservable.subscribe { success: Boolean ->
                    if (success) {
                        it.setResult(11)
                        mEditText!!.setText("")
                    }
                }
            }
        }
    }

    /**
     * isScrolling is true while the list is being dragged or settling; onScrolled reads the value
     * left by the last state change.
     */
    private val listener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        var isScrolling = false

        private fun applyScrollBehavior(recyclerView: RecyclerView) {
            val adapter = recyclerView.adapter
            if (adapter != null) {
                val manager = recyclerView.layoutManager as LinearLayoutManager?
                if (manager != null) {
                    // Older messages are requested only when at least 50 items are loaded and a
                    // scroll is in progress. In every other case, including the idle call from
                    // onScrollStateChanged, the else-if branch checks whether the bottom has been
                    // reached.
                    if ((adapter.itemCount >= 50 && isScrolling)) {
                        val first = manager.findFirstCompletelyVisibleItemPosition()

                        // If first pos is 0, attempt to get older chat messages...This is the signal.
                        if (first == 0) {

                            var topMessage: LiveMessage? = null
                            var current = first

                            // Skips scoreboard entries to find the first real message at or below
                            // the top. The loop stops before the last index, so that item is never
                            // checked. Example: if items 0 and 1 are scoreboards, the message at
                            // index 2 is used.
                            while (topMessage == null && current < adapter.itemCount - 1) {
                                val isScore =
                                    (adapter as LiveMessageAdapter).getItem(current) is LiveScoreboard
                                if (!isScore) {
                                    topMessage = adapter.getItem(current)
                                }

                                current++
                            }

                            topMessage?.let {
                                // The top message's firebaseId travels with the event so a
                                // listener can ask for messages older than it.
                                mBus.post(ChatScrolledTopEvent(it.firebaseId))
                            }
                        }
                    } else if (manager.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                        if (mNewMessageButton!!.visibility == View.VISIBLE) {
                            mNewMessageButton!!.visibility = View.GONE
                        }
                    }
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            isScrolling =
                newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING
            if (!isScrolling) {
                applyScrollBehavior(recyclerView)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            applyScrollBehavior(recyclerView)
        }
    }

    /**
     * The temporary file name joins the team id, the room id and a random UUID, so each photo gets
     * its own file. If the file cannot be created, nothing is launched and outputFileUri keeps its
     * previous value.
     */
    private fun openImageIntent() {
        activity?.let { activity ->
            // Get camera output
            val tempPhotoFile = MediaUtils.createInternalPicture(
                activity,
                "TSL${mTeamId}_${mRoomId}_${UUID.randomUUID()}.png"
            )

            tempPhotoFile?.let {
                val uri = Uri.fromFile(it)
                outputFileUri = uri

                // Launch intent
                val customImageSourceChooser = Intent(activity, CustomImageSourceChooserActivity::class.java)
                customImageSourceChooser.putExtras(CustomImageSourceChooserActivity.newBundle(uri))

                startActivityForResult(customImageSourceChooser, PICK_PHOTO)
            }
        }
    }

    /**
     * A result other than OK clears outputFileUri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "Activity result")
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A URI in the returned data (a picked image) takes priority; otherwise a
                // shareable URI for the temporary file is used. Any exception while preparing the
                // editor clears outputFileUri.
                PICK_PHOTO -> {
                    // Launch crop activity
                    try {
                        var sharedPhotoUri: Uri? = null
                        outputFileUri?.let {
                            // toFile accepts only file-scheme URIs; outputFileUri is built with
                            // Uri.fromFile, so it has that scheme.
                            sharedPhotoUri = MediaUtils.getShareableUriForFile(activity!!, it.toFile())
                        }

                        val uri: Uri? = data?.data ?: sharedPhotoUri

                        startActivityForResult(
                            PhotoEditActivity.newIntent(
                                activity,
                                uri,
                                false,
                                true
                            ),
                            CROP_PHOTO
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        outputFileUri = null
                    }
                }
                // The cropped URI replaces the temporary one. Missing size extras default to 0,
                // and those values go straight on to uploadPhoto.
                CROP_PHOTO -> {
                    outputFileUri =
                        data!!.getParcelableExtra("cropped_image_uri")
                    uploadPhoto(
                        data.getIntExtra("cropped_image_height", 0),
                        data.getIntExtra("cropped_image_width", 0)
                    )
                }
            }
        } else {
            outputFileUri = null
        }
    }

    private fun buildMessage(text: String): LiveMessage? {
        // Returns null unless the user, role and team id are all present.
        if (mMe != null && mRole != null && mTeamId != null) { return TslUtils.getLiveMessageFromInputString(text, mMe!!, mRole!!, mTeamId) }
        return null
    }

    private fun uploadPhoto(imageHeight: Int, imageWidth: Int) {
        // Does nothing at all if any required value is missing; no message is shown to the user.
        if (outputFileUri != null && mTeam != null && mEvent != null && mMe != null && mRole != null) {
            uploadImage(
                outputFileUri!!,
                mTeam!!,
                mEvent!!,
                mMe!!,
                mRole!!,
                imageWidth,
                imageHeight
            )
        }
    }

    /**
     * Hides the input views. Both lockdown and unLock dereference the views with !!, so they throw
     * if called before onCreateView has bound them.
     */
    fun lockdown() {
        mIsArchived = true
        setViewsVisibility(View.GONE, mEditText!!, mSendButton!!, mPhotoButton!!)
    }

    fun unLock() {
        mIsArchived = false
        setViewsVisibility(View.VISIBLE, mEditText!!, mSendButton!!, mPhotoButton!!)
    }

    private fun showNoMessagesUi() {
        mRecyclerView?.visibility = View.GONE
        mBlankSlateLinearLayout?.visibility = View.VISIBLE
    }

    private fun showMessagesUi() {
        mRecyclerView?.visibility = View.VISIBLE
        mBlankSlateLinearLayout?.visibility = View.GONE
    }

    override fun onContextAvailable(context: Context) {
        super.onContextAvailable(context)
        // The context must be a LiveRoomActivityBase; any other type throws ClassCastException
        // here.
        val appSession = (context as LiveRoomActivityBase).appSession
        dataWrapper = LiveChatDataWrapper(appSession)
    }

    private fun uploadImage(
        imageUri: Uri,
        team: Team,
        event: Event,
        user: User,
        teamRole: TeamRole,
        imageWidth: Int,
        imageHeight: Int
    ) {
        // GlobalScope is used, but supervisorJob is the parent, so onDestroy cancels these
        // coroutines. Any uncaught exception is routed to the handler, which shows the failure
        // notice while the activity exists.
        GlobalScope.launch(supervisorJob + Dispatchers.Main + CoroutineExceptionHandler { _, _ ->
            activity?.let { Notify.info(view, getString(R.string.failed_to_upload_image)) }
        }) {
            val tslId = UUID.randomUUID().toString()
            val functions = FirebaseFunctions.getInstance()
            // Each upload asks the cloud function for a storage path keyed by the team id, the
            // event id and a fresh random id.
            val resultStoragePath: FetchEventPhotoUploadStoragePathGcfResult? =
                activity?.run {
                    val app = application as CyraTiaApplication
                    val appSession = app.appSession
                    functions.awaitFetchTslPhotoUploadGcfResult(
                        team.id,
                        event.id,
                        tslId,
                        appSession.userSession().teamSession().firebaseAuthRepository,
                        appSession.sentryChatSessionTracker
                    )
                }

            // A null result, which happens when the activity is gone, is replaced by an error
            // result. The branch then casts resultStoragePath itself, because the elvis expression
            // gives no smart cast on the variable.
            when(resultStoragePath ?: FetchEventPhotoUploadStoragePathGcfResult.TslPhotoUploadError("Activity is null")) {
                is FetchEventPhotoUploadStoragePathGcfResult.TslPhotoBucketInfo -> {
                    onTslPhotoBucketInfoRetrieved(
                        resultStoragePath as FetchEventPhotoUploadStoragePathGcfResult.TslPhotoBucketInfo,
                        imageUri,
                        team,
                        event,
                        user,
                        teamRole,
                        imageWidth,
                        imageHeight
                    )

                }
                is FetchEventPhotoUploadStoragePathGcfResult.TslPhotoUploadError -> {
                    Notify.info(view, getString(R.string.failed_to_upload_image))
                }
            }
        }
    }

    /**
     * Decodes and scales the bitmap, builds metadata from the team and user ids, and uploads the
     * image to the bucket and file path that were returned. On success it sets activity result 11
     * and posts an image message that carries the public link, the bucket URL and the size. If the
     * activity is gone after the upload, the file stays uploaded but no message is posted.
     */
    private suspend fun onTslPhotoBucketInfoRetrieved(
        resultStoragePath: FetchEventPhotoUploadStoragePathGcfResult.TslPhotoBucketInfo,
        imageUri: Uri,
        team: Team,
        event: Event,
        user: User,
        teamRole: TeamRole,
        imageWidth: Int,
        imageHeight: Int
    ) {
        val selectedImage = getBitmapFromImageUri(imageUri, imageWidth, imageHeight)
        val imageMetaData = getStorageMetadata(selectedImage, team.id, user.id)
        val result = uploadImageToGcsBucket(
            resultStoragePath.bucketUrl,
            resultStoragePath.filePath,
            selectedImage,
            imageMetaData
        )
        activity?.let {
            it as LiveRoomActivityBase
            when (result) {
                is FirebaseStorageUploadImageResult.ImageUploaded -> {
                    it.setResult(11)
                    val liveMessage: LiveMessage = TslUtils.getLiveMessageFromImageHref(
                        result.publicHref,
                        result.gcsBucketUrl,
                        user,
                        teamRole,
                        team.id,
                        imageWidth,
                        imageHeight
                    )
                    val appPrefs = (it.application as CyraTiaApplication).appPrefs
                    val networkingManager = it.networkingManager
                    val firebaseAuthRepository = it.appSession.userSession().teamSession().firebaseAuthRepository
                    val liveManager = LiveManagerProvider.getLiveManager(appPrefs, networkingManager, firebaseAuthRepository, mTeam!!)

                    // The RxJava 1 post is converted to an RxJava 2 observable so its first value
                    // can be awaited in the coroutine; that value is not checked.
                    withContext(Dispatchers.IO) {
                        RxJavaInterop.toV2Observable(
                            liveManager.post(
                                event.id,
                                liveMessage
                            )
                                .subscribeOn(Schedulers.io())
                        )
                            .awaitFirstOrNull()
                    }
                }
                is FirebaseStorageUploadImageResult.ImageUploadError -> {
                    Notify.info(view, getString(R.string.failed_to_upload_image))
                }
            }
        }
    }

    /**
     * Picasso's blocking get must run off the main thread, hence the IO dispatcher. onlyScaleDown
     * together with centerInside fits the image inside a width by height box, keeps its
     * proportions and never enlarges it. If both sizes are 0, Picasso rejects the request, and the
     * exception reaches the launch's handler, which shows the failure notice.
     */
    private suspend fun getBitmapFromImageUri(
        imageUri: Uri,
        imageWidth: Int,
        imageHeight: Int
    ): Bitmap {
        return withContext(Dispatchers.IO) {
            Picasso
                .get()
                .load(imageUri)
                .resize(imageWidth, imageHeight)
                .onlyScaleDown()
                .centerInside()
                .get()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancelChildren stops any running uploads but leaves supervisorJob itself active.
        supervisorJob.cancelChildren()
    }
}
