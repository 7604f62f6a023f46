/*
 * Fragment that returns a ComposeView showing the notification preferences screen in the app
 * theme, and sends the screen's back callback to the injected router.
 */
package com.cyratia.cyratia.features.notifications.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class NotificationPreferencesFragment : Hilt_NotificationPreferencesFragment() {
    /**
     * Hilt injects this field when the fragment attaches, before onCreateView, so the lateinit is
     * set by the time the back lambda reads it.
     */
    @Inject
    lateinit var router: Router
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    NotificationPreferences.Screen { router.back() }
                }
            }
        }
    }
}
