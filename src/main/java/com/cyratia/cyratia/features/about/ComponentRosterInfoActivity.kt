/*
 * Shows a fixed sample player's details as labelled rows on a closable screen, started through
 * newIntent. The activity only sets up the system bars and passes the composable a callback that
 * finishes it. The composable keeps a PlayerInfo in remembered state and draws one ItemInfoRow for
 * each non-null field, with dividers between rows. The Last Name and Position rows also get an
 * action that shows a short toast.
 */
package com.cyratia.cyratia.features.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.cyratia.cyratia.base.extensions.configureSystemBars
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.cyratia.ui.component.CloseableAppBar
import com.cyratia.ui.component.ItemInfoRow
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Padding

class ComponentRosterInfoActivity : ComponentActivity() {

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, ComponentRosterInfoActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the bars are set up before any Compose content is drawn.
        configureSystemBars()
        setContent {
            ComponentRosterInfoScreen {
                finish()
            }
        }
    }
}

@Composable
fun ComponentRosterInfoScreen(onBackNav: () -> Unit) {
    // Read during composition so the toast lambdas below can capture a Context.
    val context = LocalContext.current

    // remember keeps this state for the life of the composition but does not restore it after a
    // configuration change. Since playerInfo is a read-only delegate, the sample values never
    // change here.
    val playerInfo by remember {
        mutableStateOf(
            PlayerInfo(
                firstName = "John",
                lastName = "Smith",
                age = "38",
                position = "forward"
            )
        )
    }

    AppTheme {
        Scaffold(
            topBar = {
                CloseableAppBar(
                    title = "Component Roster Info",
                    onClose = { onBackNav() }
                )
            }
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // The outer Box applies the Scaffold's padding so rows start below the top bar;
                // this Column adds its own medium inset.
                Column(modifier = Modifier.padding(Padding.medium)) {
                    Text(
                        text = "Player Info",
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(Padding.medium))
                    // A null field skips only its row, not the dividers around it, so two dividers
                    // can end up next to each other.
                    playerInfo.firstName?.let { ItemInfoRow(label = "First Name", body = it) }
                    Divider()
                    playerInfo.lastName?.let {
                        ItemInfoRow(
                            label = "Last Name",
                            body = it,
                            action = { Toast.makeText(context, "Action for Last Name", Toast.LENGTH_SHORT).show() }
                        )
                    }
                    Divider()
                    playerInfo.age?.let { ItemInfoRow(label = "Age", body = it) }
                    Divider()
                    playerInfo.position?.let {
                        ItemInfoRow(
                            label = "Position",
                            body = it,
                            action = { Toast.makeText(context, "Action for Position", Toast.LENGTH_SHORT).show() }
                        )
                    }
                }
            }
        }
    }
}
