/*
 * Hosts an injected member create/edit fragment and passes it the launching intent's extras as its
 * arguments. Callers build those extras with newBundle, which stores team, role and
 * selected-member ids under fixed keys.
 */
package com.cyratia.cyratia.features.members.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.extensions.configureSystemBars
import com.cyratia.cyratia.features.members.fragment.MemberCreateEditFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.appcompat.app.AppCompatActivity

@AndroidEntryPoint(AppCompatActivity::class)
class MemberCreateEditHostActivity : Hilt_MemberCreateEditHostActivity() {

    companion object {
        private const val KEY_TEAM_ID = "team_id"
        private const val KEY_ROLE_ID = "role_id"
        private const val KEY_SELECTED_MEMBER_ID = "selected_member_id"

        fun newBundle(
            teamId: String,
            roleId: String,
            selectedMemberId: String
        ): Bundle = bundleOf(
            KEY_TEAM_ID to teamId,
            KEY_ROLE_ID to roleId,
            KEY_SELECTED_MEMBER_ID to selectedMemberId
        )
    }

    @Inject
    lateinit var fragment: MemberCreateEditFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureSystemBars()

        setContentView(R.layout.activity_member_create_edit_host)

        // The extras are assigned as they are, so a launch without extras leaves the fragment with
        // null arguments.
        fragment.arguments = intent.extras

        // A non-null saved state means the fragment manager is restoring its fragments, so
        // replacing again would add a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }
}
