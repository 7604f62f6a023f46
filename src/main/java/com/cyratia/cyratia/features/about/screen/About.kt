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

object About {

    @Composable
    fun Screen(onBackNav: () -> Unit) {
        // LocalContext can only be read during composition, so it is captured here and passed to
        // the content.
        val context = LocalContext.current
        // The Scaffold sits inside AppTheme so the app bar and content pick up the app's theme.
        AppTheme {
            Scaffold(
                topBar = {
                    CloseableAppBar(
                        labelString = stringResource(id = R.string.about_cyratia_title),
                        onBackNav = onBackNav
                    )
                }
            ) { innerPadding ->
                AboutScreenContent(innerPadding, context)
            }
        }
    }

    @Composable
    fun BuildInfoItemRow(label: String, content: String?) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = label, style = MaterialTheme.typography.labelMedium)
            // A null content shows as empty text, so the label still appears with nothing under
            // it.
            Text(text = content ?: "")
        }
    }

    private const val PRIVACY_POLICY_URL = "https://www.app.example/privacy-policy-app"
    private const val TERMS_OF_SERVICE_URL = "https://www.app.example/terms-app"
    private const val ATTRIBUTIONS_URL = "file:///android_asset/attributions.html"
}
