/*
 * Dagger module that supplies one placement widget's dependencies from an Activity and an execute
 * id fixed at construction. The execute id selects a PlacementStateBag from
 * ApplicationStateRepository. The view data, callbacks, session id and footer are then read from
 * that bag in turn, and all but the timeout are cached per widget scope.
 */
package com.raltetia.roktsdk.internal.dagger.widget

import android.app.Activity
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.internal.requestutils.PlacementViewCallBack
import com.raltetia.roktsdk.internal.util.PreferenceUtil
import com.raltetia.roktsdk.internal.viewdata.FooterViewData
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository
import com.raltetia.roktsdk.internal.widget.PlacementStateBag
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal class WidgetModule(
    private val activity: Activity,
    private val executeId: String
) {
    @WidgetScope
    @Provides
    fun provideActivity(): Activity = activity

    @WidgetScope
    @Provides
    @Named("ExecuteId")
    fun provideExecuteId(): String = executeId

    /**
     * requireNotNull throws IllegalArgumentException if no bag is registered for this execute id,
     * so the bag must exist before injection.
     */
    @WidgetScope
    @Provides
    fun provideExecuteStateBag(applicationStateRepository: ApplicationStateRepository): PlacementStateBag =
        requireNotNull(applicationStateRepository.getPlacementStateBag(executeId))

    /**
     * This likewise fails when the bag holds no view data yet.
     */
    @WidgetScope
    @Provides
    fun provideWidgetData(placementStateBag: PlacementStateBag): PlacementViewData =
        requireNotNull(placementStateBag.placementViewData)

    @WidgetScope
    @Provides
    fun providePlacementViewCallback(placementStateBag: PlacementStateBag): PlacementViewCallBack =
        placementStateBag.viewCallback

    @WidgetScope
    @Provides
    fun provideRoktEventCallback(placementStateBag: PlacementStateBag): Rokt.RoktEventCallback =
        placementStateBag.roktEventCallback

    /**
     * Not widget-scoped, so it is looked up again on each injection, with 9000L passed as the
     * default value.
     */
    @Provides
    @Named("RequestTimeoutMillis")
    fun provideRequestTimeoutMillis(
        preferenceUtil: PreferenceUtil
    ): Long = preferenceUtil.getLong(
        "clientTimeoutMilliseconds",
        9000L
    )

    @WidgetScope
    @Provides
    @Named("SessionId")
    fun provideSessionId(placementViewData: PlacementViewData): String = placementViewData.sessionId

    /**
     * May be null, because the view data may carry no footer.
     */
    @WidgetScope
    @Provides
    fun provideFooterViewData(placementViewData: PlacementViewData): FooterViewData? = placementViewData.footerViewData
}
