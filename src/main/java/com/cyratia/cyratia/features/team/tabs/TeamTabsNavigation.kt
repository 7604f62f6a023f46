/*
 * Turns team-tab actions into commands for the inherited router. Help and premium screens are
 * keyed by the team and role ids read from the current team session at each call. The referral
 * action wraps a prepared email intent as a destination instead of a screen.
 */
package com.cyratia.cyratia.features.team.tabs

import android.content.Intent
import android.net.Uri
import androidx.core.text.HtmlCompat
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.data.repository.AppSettingsRepository
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.core.surfingpandas.SurfingPandaNavigation
import com.cyratia.cyratia.navigation.IntentDestination
import com.cyratia.cyratia.navigation.NavigationCommand
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.base.navigation.donateForPremium
import com.cyratia.cyratia.base.navigation.help
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters

class TeamTabsNavigation(
    router: Router,
    private val appSession: AppSession,
    private val appSettingsRepository: AppSettingsRepository
) : SurfingPandaNavigation(router) {

    fun navigateToTeamList(replaceTop: Boolean = false) {
        // True issues ReplaceTop instead of Forward; the default false pushes the team list
        // forward.
        if (replaceTop) {
            router.command(NavigationCommand.ReplaceTop(teamList()))
        } else {
            router.command(NavigationCommand.Forward(teamList()))
        }
    }

    fun navigateToHelp() {
        router.command(NavigationCommand.Forward(help(
            appSession.userSession().teamSession().teamId, appSession.userSession().teamSession().roleId)))
    }

    fun navigateToDonateForPremium(hasSentUpsellEmail: Boolean) {
        // Ids are read when the method is called, so they follow whichever team session is active
        // then.
        val teamId = appSession.userSession().teamSession().teamId
        val roleId = appSession.userSession().teamSession().roleId
        router.command(NavigationCommand.Forward(donateForPremium(
            teamId,
            roleId,
            UpsellCarouselParameters.ALERTS,
            hasSentUpsellEmail)))
    }

    fun navigateToEmailReferral(role: TeamRole?) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a bare mailto: URI targets email apps and leaves the recipient empty.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_SUBJECT,
            appSettingsRepository.getString("referral_email_subject"))

        // The role name is appended to the raw HTML before parsing. A null role appends nothing.
        intent.putExtra(Intent.EXTRA_TEXT,
            HtmlCompat.fromHtml(appSettingsRepository.getString("referral_email_body") +
                (role?.name ?: ""), HtmlCompat.FROM_HTML_MODE_LEGACY))

        // The intent is wrapped as a destination under the key "refer".
        router.command(NavigationCommand.Forward(IntentDestination("refer", intent)))
    }
}
