/*
 * Shows a full-screen flow for sending a setup link by email, and picks its body from the view
 * model's computerSetupState. Screen logs a screen view, draws a closeable app bar, then shows one
 * of three bodies: a spinner while sending, a confirmation whose button leaves the screen, or an
 * error whose button calls sendEmail again. The error body adds a footer where the host of a fixed
 * URL is underlined and opens that URL when tapped. The same WEB_LINK_TAG key is used to attach
 * the link and to look it up on click.
 */
package com.cyratia.cyratia.features.roster.computersetup

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.base.compose.effect.ScreenViewEffect
import com.cyratia.cyratia.base.compose.util.topFragmentIs
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.CloseableAppBar
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Padding

object ComputerSetup {
    @Composable
    fun Screen(
        router: Router,
        onBackPressed: () -> Unit
    ) {
        val analytics: CyraTiaAnalytics = CyraTiaAnalytics.rememberCyraTiaAnalytics()

        val screenIsOpen = router.topFragmentIs("computer_setup")
        // The tracking call is passed to ScreenViewEffect as a lambda, so ScreenViewEffect decides
        // when it runs rather than every recomposition running it.
        com.cyratia.cyratia.base.compose.effect.ScreenViewEffect { analytics.track(ScreenViewed(ScreenViewed.ScreenName.ROSTER_FROM_COMPUTER)) }

        // viewModel() returns the instance already held by the current ViewModelStoreOwner, so the
        // state and any send in progress survive recomposition.
        val model = viewModel<ComputerSetupViewModel>()
        AppTheme {
            Column(
                modifier = Modifier.background(Color.White).fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CloseableAppBar(
                    title = stringResource(id = R.string.computer_setup_title),
                    onClose = { onBackPressed() }
                )
                // Each branch checks only the state's type, and no data carried by the state is
                // read. Adding a state type means adding a branch here.
                when (model.computerSetupState.value) {
                    is ComputerSetupState.SendingLink -> {
                        SendingLinkUI()
                    }

                    is ComputerSetupState.LinkSent -> {
                        // Confirming reuses onBackPressed, so it leaves the screen exactly as the
                        // app bar's close action does.
                        LinkSentUI(onClick = { onBackPressed() })
                    }

                    is ComputerSetupState.Error -> {
                        // Retry only calls the view model. This screen never changes the state
                        // itself, so the body switches only when the model updates
                        // computerSetupState.
                        ErrorUI(onClick = { model.sendEmail() })
                    }
                }
            }
        }
    }

    /**
     * Emits a heading and a spinner straight into the caller's Column, so they stack centered
     * below the app bar.
     */
    @Composable
    private fun SendingLinkUI() {
        Text(
            text = stringResource(R.string.computer_setup_progress_title),
            modifier = Modifier.padding(start = Padding.medium, end = Padding.medium, top = Padding.large),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium
        )

        CircularProgressIndicator(modifier = Modifier.padding(Padding.large))
    }

    /**
     * Emits heading, mail icon, message and a full-width button into the caller's Column. The
     * button runs the supplied onClick.
     */
    @Composable
    private fun LinkSentUI(onClick: () -> Unit) {
        Text(
            text = stringResource(R.string.computer_setup_success_title),
            modifier = Modifier.padding(start = Padding.medium, end = Padding.medium, top = Padding.large),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_mail),
            modifier = Modifier.padding(Padding.large),
            contentDescription = "Mail icon",
            tint = MaterialTheme.colorScheme.tertiary
        )

        Text(
            text = stringResource(R.string.computer_setup_success_message),
            modifier = Modifier.padding(start = Padding.large, end = Padding.large),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )

        Button(
            onClick = { onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Padding.medium, end = Padding.medium, top = Padding.large)
        ) {
            Text(
                text = stringResource(R.string.computer_setup_success_button_text),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    /**
     * Same layout as the success body with error colours and icon, plus a tappable footer that
     * links to an instructions page.
     */
    @Composable
    private fun ErrorUI(onClick: () -> Unit) {
        Text(
            text = stringResource(R.string.computer_setup_error_title),
            modifier = Modifier.padding(start = Padding.medium, end = Padding.medium, top = Padding.large),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_report),
            modifier = Modifier.padding(Padding.large),
            contentDescription = "Error icon",
            tint = MaterialTheme.colorScheme.error
        )

        Text(
            text = stringResource(R.string.computer_setup_error_message),
            modifier = Modifier.padding(start = Padding.large, end = Padding.large),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )

        Button(
            onClick = { onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Padding.medium, end = Padding.medium, top = Padding.large)
        ) {
            Text(
                text = stringResource(R.string.computer_setup_error_button_text),
                style = MaterialTheme.typography.bodyLarge
            )
        }

        // The host is the part of the URL between "//" and the next "/", so here it is
        // go.rosterapp.example. The !! would throw only if the URL had no host.
        val instructionsHost = Uri.parse("https://go.rosterapp.example/").host!!
        // The host is passed as the format argument, so the footer resource must place it in its
        // text for the span ranges below to be found.
        val instructions = stringResource(R.string.computer_setup_error_footer, instructionsHost)
        // For a footer of "Visit go.rosterapp.example", the start is 6 and the end is 6 + 20 = 26,
        // which covers exactly the 20-character host.
        val linkTextStartIndex = instructions.indexOf(instructionsHost)
        val linkTextEndIndex = linkTextStartIndex + instructionsHost.length

        // The host inside the footer is underlined and opens the instructions page when tapped
        val annotatedString = buildAnnotatedString {
            append(instructions)
            addStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    textDecoration = TextDecoration.Underline
                ),
                start = linkTextStartIndex,
                end = linkTextEndIndex
            )
            // The visible text shows only the host, while the annotation holds the full URL that
            // gets opened. Its tag must match the one queried in onClick.
            addStringAnnotation(
                tag = WEB_LINK_TAG,
                annotation = "https://go.rosterapp.example/",
                start = linkTextStartIndex,
                end = linkTextEndIndex
            )
        }

        // Read during composition because the onClick lambda below is not composable and cannot
        // access CompositionLocals.
        val uriHandler = LocalUriHandler.current

        // onClick receives the tapped character offset. Querying the range offset to offset
        // returns only annotations that cover it, so a tap outside the host finds nothing and does
        // nothing.
        ClickableText(
            modifier = Modifier.padding(start = Padding.large, end = Padding.large, top = Padding.large),
            text = annotatedString,
            style = MaterialTheme.typography.bodyLarge.copy(textAlign = TextAlign.Center),
            onClick = { offset ->
                annotatedString
                    .getStringAnnotations(WEB_LINK_TAG, offset, offset)
                    .firstOrNull()?.item?.let { link ->
                        uriHandler.openUri(link)
                    }
            }
        )
    }

    /**
     * Key that ties the URL annotation to the click lookup. Both sides must use this same value.
     */
    private const val WEB_LINK_TAG = "web_link"
}
