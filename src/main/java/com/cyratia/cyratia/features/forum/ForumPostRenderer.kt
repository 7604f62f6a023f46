/*
 * Binds the forum post screen's views and moves data between them and the view state.
 * setUpWithRootView must run first: it looks up every lateinit view and installs back navigation,
 * the send icon and the list adapter. getEventsObservable then merges pull-to-refresh and send
 * clicks into UI events. render pushes each state into the loading container, the list, the
 * refresh indicator and the toolbar title.
 */
package com.cyratia.cyratia.features.forum

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amulyakhare.textdrawable.TextDrawable
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding3.view.clicks
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.cyratia.core.models.SwipeRefreshEvent
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.utils.toMap
import com.cyratia.cyratia.core.utils.FontUtil
import com.cyratia.cyratia.core.views.Renderer
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.navigation.Router
import io.reactivex.Observable
import javax.inject.Inject

class ForumPostRenderer @Inject constructor(
    private val router: Router
) : Renderer<ForumPostViewState>() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var sendButton: ImageView
    private lateinit var editText: EditText
    private lateinit var toolbar: Toolbar
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var baseContainerView: BaseContainerView

    /**
     * Refresh events carry the fragment arguments as a map, so they include the topic id and title
     * given at navigation. Send clicks are dropped while the text field is empty.
     */
    override fun getEventsObservable(): Observable<UiEvent> = Observable.merge(
        swipeRefreshLayout
            .refreshes()
            .map { SwipeRefreshEvent(fragment?.arguments.toMap()) },
        sendButton
            .clicks()
            .filter { editText.text.toString().isNotEmpty() }
            .map { ForumPostSavedEvent(editText.text.toString()) }
    )

    override fun render(state: ForumPostViewState) {
        when {
            state.isLoading -> baseContainerView.showLoading()
            else -> baseContainerView.showContent()
        }
        when {
            // The list is updated only when rows exist, so an empty rowList leaves the previous
            // rows and any typed text on screen.
            state.rowList.isNotEmpty() -> {
                (recyclerView.adapter as BaseAdapter).accept(state.rowList)
                // The input is cleared on every render with a non-empty list, not only after a
                // send.
                editText.setText(null)
            }
        }
        // Every render stops the refresh spinner, whether or not loading has finished.
        swipeRefreshLayout.isRefreshing = false
        toolbar.title = state.title
    }

    override fun renderError(message: String?) {
        TODO("not implemented")
    }

    override fun setUpWithRootView(fragment: Fragment, view: View) {
        super.setUpWithRootView(fragment, view)

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout_forum_posts)
        recyclerView = view.findViewById(R.id.recyclerView_forum_posts)
        baseContainerView = view.findViewById(R.id.baseContainerView_forum_post)
        sendButton = view.findViewById(R.id.button_send)
        toolbar = view.findViewById(R.id.toolbar)
        editText = view.findViewById(R.id.validationTextInputLayout_forum_message)
        toolbar.setNavigationOnClickListener { router.back() }

        // The send icon is a glyph from the bundled icon font, drawn in a round blue shape.
        val textDrawable = TextDrawable.builder().beginConfig()
            .useFont(FontUtil.getCustomTypeface(view.context, "Material-Design-Iconic-Font.ttf"))
            .endConfig().buildRound("\uF194", ContextCompat.getColor(view.context, R.color.blue_500))
        sendButton.setImageDrawable(textDrawable)

        with(recyclerView) {
            layoutManager = LinearLayoutManager(view.context)
            // The adapter gets no click callback, so tapping a post falls back to the empty
            // default handler.
            adapter = ForumPostAdapter(router)
        }
    }
}
