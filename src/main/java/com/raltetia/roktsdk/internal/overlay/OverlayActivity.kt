/*
 * Base activity for a full-screen overlay that shows a series of offer views for one execute ID.
 * onCreate injects the view model only when the Rokt app component exists and the execute
 * succeeded; otherwise it finishes at once, and every later hook checks isInitialized so it does
 * nothing. The view model drives the screen: offer changes advance the WidgetAnimator, and
 * configuration changes restyle the background, title and footer. Widget-shown and
 * first-interaction events go to the view model at most once, with their flags and the current
 * offer index kept in the saved-state bundle.
 */
package com.raltetia.roktsdk.internal.overlay

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import com.raltetia.roktsdk.R
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.internal.dagger.widget.DaggerWidgetComponent
import com.raltetia.roktsdk.internal.dagger.widget.WidgetModule
import com.raltetia.roktsdk.internal.util.WidgetAnimator
import com.raltetia.roktsdk.internal.util.setBackgroundColorMap
import com.raltetia.roktsdk.internal.util.setTextStyleViewData
import com.raltetia.roktsdk.internal.util.setTintColor
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel
import com.raltetia.roktsdk.internal.views.FooterView
import com.raltetia.roktsdk.internal.views.setupOfferView
import java.lang.ref.WeakReference
import javax.inject.Inject

internal abstract class OverlayActivity : AppCompatActivity() {

    /**
     * Layout set by the subclass; it must contain every view id that the setup methods look up,
     * such as widgetParent, toolbar, offers_container and footerView.
     */
    abstract val layoutResource: Int
    /**
     * Holds weak references to the offer views and switches which one is visible.
     */
    private var widgetAnimator: WidgetAnimator = WidgetAnimator()

    /**
     * A missing extra becomes an empty string rather than null; the value goes to isExecuteSuccess
     * and to the widget module.
     */
    private val executeId: String by lazy { intent.getStringExtra(EXECUTE_ID_KEY) ?: "" }

    /**
     * Injected only on the success branch of onCreate, so it stays uninitialized when the activity
     * finishes early.
     */
    @Inject
    lateinit var roktWidgetViewModel: RoktWidgetViewModel

    /**
     * Lazy, so it must not be read before setContentView has inflated the layout.
     */
    private val widgetParent: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.widgetParent)
    }

    /**
     * Keeps onWidgetLoaded from firing on every resume, including after recreation, because the
     * flag is restored from the bundle.
     */
    private var alreadyNotifiedOfWidgetShow = false
    private var alreadyNotifiedOfFirstUserInteraction = false

    /**
     * Returns true if [roktWidgetViewModel] has been initialized
     */
    fun isInitialized(): Boolean {
        return this::roktWidgetViewModel.isInitialized
    }

    /**
     * Called when the configuration changes. Implementers should use this function to
     * show or hide elements depending on the configuration.
     */
    abstract fun onConfigurationChange()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the inflated layout can use vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        super.onCreate(savedInstanceState)
        if (Rokt.appComponent != null && Rokt.isExecuteSuccess(executeId)) {
            DaggerWidgetComponent.builder()
                .appComponent(Rokt.appComponent)
                .widgetModule(WidgetModule(this, executeId))
                .build()
                .inject(this)
            roktWidgetViewModel.setExecuteId(executeId)
            setContentView(layoutResource)
            setupView()
            // Each emission moves the animator to the next offer view inside widgetParent.
            roktWidgetViewModel.offerChangedStatus.observeForever {
                widgetAnimator.showNextView(widgetParent)
            }
            // onConfigurationChange runs first so the subclass can show or hide elements before
            // the shared views are restyled.
            roktWidgetViewModel.configurationChangedStatus.observeForever {
                onConfigurationChange()
                setupModuleBackground()
                setupTitleView()
                setupFooterView()
            }
        } else {
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only forwards the event; the restyling itself happens in the configurationChangedStatus
        // observer.
        if (isInitialized()) roktWidgetViewModel.onConfigurationChanged()
    }

    override fun onResume() {
        super.onResume()
        if (!alreadyNotifiedOfWidgetShow && isInitialized()) {
            roktWidgetViewModel.onWidgetLoaded()
            alreadyNotifiedOfWidgetShow = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (isInitialized()) {
            outState.putInt(
                KEY_CURRENT_OFFER_INDEX,
                roktWidgetViewModel.currentOfferIndex
            )
            outState.putBoolean(KEY_NOTIFIED_WIDGET_SHOW, alreadyNotifiedOfWidgetShow)
            outState.putBoolean(
                KEY_NOTIFIED_WIDGET_INTERACTION,
                alreadyNotifiedOfFirstUserInteraction
            )
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (isInitialized()) {

            // onRestoreInstanceState runs after onCreate has shown the first view, so this
            // replaces it. For example, a saved index of 2 shows the third offer again after
            // rotation.
            roktWidgetViewModel.currentOfferIndex =
                savedInstanceState.getInt(KEY_CURRENT_OFFER_INDEX, 0)
            alreadyNotifiedOfWidgetShow =
                savedInstanceState.getBoolean(KEY_NOTIFIED_WIDGET_SHOW, false)
            alreadyNotifiedOfFirstUserInteraction =
                savedInstanceState.getBoolean(KEY_NOTIFIED_WIDGET_INTERACTION, false)

            widgetAnimator.showViewAtIndex(
                roktWidgetViewModel.currentOfferIndex,
                widgetParent
            )
        }
    }

    override fun finish() {
        // The isFinishing check means a second finish call, for example a close tap during
        // finishing, does not send onFinish again.
        if (!isFinishing && isInitialized()) {
            roktWidgetViewModel.onFinish()
        }
        super.finish()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        if (!alreadyNotifiedOfFirstUserInteraction && isInitialized()) {
            roktWidgetViewModel.onFirstUserInteraction()
            alreadyNotifiedOfFirstUserInteraction = true
        }
    }

    override fun onDestroy() {
        // The unload callback is only sent when the activity is actually finishing
        if (isFinishing && isInitialized()) {
            roktWidgetViewModel.sendUnloadCallback()
        }
        super.onDestroy()
    }

    /**
     * The order matters: showFirstView needs the offer views that setupOfferViews has just
     * registered with the animator.
     */
    private fun setupView() {
        setupModuleBackground()
        val mToolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolbar)
        setupTitleView()
        setupOfferViews()
        widgetAnimator.showFirstView(widgetParent)
        setupFooterView()
    }

    private fun setupModuleBackground() {
        findViewById<View>(R.id.widgetParent).setBackgroundColorMap(
            roktWidgetViewModel.placementBackgroundColor,
            roktWidgetViewModel.errorHandler
        )
    }

    private fun setupFooterView() {
        val footerView = findViewById<FooterView>(R.id.footerView)
        footerView.viewModel = roktWidgetViewModel.footerViewModel
    }

    private fun setupTitleView() {
        // With null title data, the toolbar keeps the styling from the layout and the close button
        // gets no click listener here.
        roktWidgetViewModel.titleViewData?.let { titleViewData ->
            findViewById<View>(R.id.toolbarContainer)
                .setBackgroundColorMap(
                    titleViewData.backgroundColor,
                    roktWidgetViewModel.errorHandler
                )
            findViewById<ImageView>(R.id.imgCloseButtonBackground).apply {
                visibility = roktWidgetViewModel.closeButtonCircleVisibility()
                setTintColor(titleViewData.closeButtonCircleColor, roktWidgetViewModel.errorHandler)
            }
            findViewById<ImageView>(R.id.close).apply {
                // Goes through the overridden finish, so the view model gets onFinish.
                setOnClickListener { this@OverlayActivity.finish() }
                setTintColor(titleViewData.closeButtonColor, roktWidgetViewModel.errorHandler)
            }
            findViewById<TextView>(R.id.toolbarTitle).apply {
                setTextStyleViewData(
                    titleViewData.textStyleViewData,
                    roktWidgetViewModel.errorHandler
                )
                // Renders the title text as HTML in legacy mode, so tags in it become styled
                // spans.
                text = HtmlCompat.fromHtml(titleViewData.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            }
        }
    }

    private fun setupOfferViews() {
        val offersContainer: FrameLayout = findViewById(R.id.offers_container)
        // Offers for which setupOfferView returns null are not added to the animator. The
        // container, not the animator, keeps the views alive, since the animator holds only weak
        // references.
        roktWidgetViewModel.offerViewModels.forEach { viewModel ->
            setupOfferView(
                offersContainer,
                R.layout.rokt_v_fullscreen_offer,
                viewModel,
                roktWidgetViewModel.errorHandler,
                roktWidgetViewModel.linkClickHandler,
                roktWidgetViewModel.configurationChangedStatus
            )?.let {
                widgetAnimator.addView(WeakReference(it))
            }
        }
    }

    companion object {
        /**
         * Public so callers can put the execute ID into the launching intent under this key.
         */
        const val EXECUTE_ID_KEY = "EXECUTE_ID"
        private const val KEY_CURRENT_OFFER_INDEX = "OfferIndex"
        private const val KEY_NOTIFIED_WIDGET_SHOW = "NotifiedWidgetShow"
        private const val KEY_NOTIFIED_WIDGET_INTERACTION = "NotifiedWidgetInteraction"
    }
}
