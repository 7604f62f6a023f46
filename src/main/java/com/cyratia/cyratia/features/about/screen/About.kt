/*
 * Builds the about screen: a themed scaffold whose top bar reports close taps to the caller, and a
 * padded column showing the app version, build time and branch, followed by tappable links. Screen
 * reads the composition's context once and hands it to the content, which uses it to look up
 * package info and to start activities. Link rows pair a title resource with a URL and open the
 * web view activity; a final row opens the developer options activity.
 */
package com.cyratia.cyratia.features.about.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.ui.component.CloseableAppBar
import com.cyratia.ui.theme.AppTheme
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cyratia.cyratia.BuildConfig
import com.cyratia.cyratia.features.about.devoptions.DeveloperOptionsViewBindingActivity
import com.cyratia.cyratia.features.webview.WebViewActivity
import com.cyratia.ui.theme.Padding

object About {

    @Composable
    fun Screen(onBackNav: () -> Unit) {
        // This single context serves both the package lookup and every startActivity call below.
        val context = LocalContext.current
        AppTheme {
            Scaffold(
                topBar = {
                    CloseableAppBar(
                        title = stringResource(id = R.string.about_cyratia_title),
                        onClose = onBackNav
                    )
                }
            ) { innerPadding ->
                AboutScreenContent(innerPadding, context)
            }
        }
    }

    /**
     * Stacks the label above its value; a null content renders as an empty line rather than being
     * skipped.
     */
    @Composable
    fun BuildInfoItemRow(label: String, content: String?) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = label, style = MaterialTheme.typography.labelMedium)
            Text(text = content ?: "")
        }
    }

    /**
     * Build information (version, build time, branch) and the legal links; each link opens in the
     * in-app web view. Last, the developer options.
     */
    @Composable
    private fun AboutScreenContent(innerPadding: PaddingValues, context: Context) {
        // Keyed on context, so the package manager is queried only when the context changes, not
        // on every recomposition.
        val packageInfo = remember(context) { context.packageManager.getPackageInfo(context.packageName, 0) }
        // versionCode is deprecated in favour of longVersionCode on newer API levels; the
        // suppression only silences that warning.
        @Suppress("DEPRECATION")
        val version = "${packageInfo.versionName} (${packageInfo.versionCode})"
        // innerPadding is applied first so the content clears the top bar, then the medium inset
        // is added inside it.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(Padding.medium),
            verticalArrangement = Arrangement.spacedBy(Padding.medium),
        ) {
            BuildInfoItemRow(label = stringResource(R.string.about_version), content = version)
            BuildInfoItemRow(label = "Build date", content = BuildConfig.buildTime.toString())
            BuildInfoItemRow(label = "Branch", content = BuildConfig.branch)
            // The same resource ID is used for the link text and passed to the web view, so the
            // opened page's title matches the tapped link.
            listOf(
                R.string.privacy_policy_title to PRIVACY_POLICY_URL,
                R.string.terms_of_service_title to TERMS_OF_SERVICE_URL,
                R.string.attributions_title to ATTRIBUTIONS_URL,
            ).forEach { (titleResId, url) ->
                Text(
                    text = stringResource(titleResId),
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.clickable {
                        context.startActivity(WebViewActivity.newIntent(context, titleResId, url))
                    },
                )
            }
            Text(
                text = stringResource(R.string.about_developer_options),
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier.clickable { context.startActivity(DeveloperOptionsViewBindingActivity.newIntent(context)) },
            )
        }
    }

    /**
     * The first two URLs are remote pages; the attributions page is loaded from the app's bundled
     * assets.
     */
    private const val PRIVACY_POLICY_URL = "https://www.app.example/privacy-policy-app"
    private const val TERMS_OF_SERVICE_URL = "https://www.app.example/terms-app"
    private const val ATTRIBUTIONS_URL = "file:///android_asset/attributions.html"
}
