/*
 * Shows the archived-chats Compose screen inside a Fragment and passes it the injected Router,
 * which is its only dependency.
 */
package com.cyratia.cyratia.features.messaging.ui.archivedconversations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ArchivedChatsFragment @Inject constructor(
    private val router: Router
) : Hilt_ArchivedChatsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built from requireContext(), so it can only be created while the fragment is
        // attached.
        return ComposeView(requireContext()).apply {
            setContent {
                // The screen gets only the router; any screen state comes from inside
                // ArchivedChats.Screen.
                ArchivedChats.Screen(
                    router = router
                )
            }
        }
    }
}
