package com.cyratia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.cyratia.ui.theme.Spacing

/**
 * The lambdas held here are created once and shared rather than reallocated on each composition.
 */
object `ComposableSingletons$VideoPlayerKt` {
    internal var `lambda-1`: @Composable () -> Unit = {
        Column {
            Text(
                text = "Unable Play Video",
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * The RowScope receiver is needed because this is passed as a Button's content slot.
     */
    internal var `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Switch Video",
        )
    }

    // Sample player that switches between two test streams on each button press.
    internal var `lambda-3`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing2),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // rememberSaveable keeps the chosen stream across configuration changes, so rotating
            // the screen does not reset playback to the first stream; it starts at true, which
            // selects the first stream.
            var uriSwitch by rememberSaveable { mutableStateOf(true) }
            // This is rebuilt on every recomposition, so flipping uriSwitch hands Render a
            // different VideoInformation.
            val information =
                if (uriSwitch) {
                    VideoPlayer.VideoInformation(
                        videoUri = "https://stream.mux.com/gbxDHMRhMwer8HJjUgV8fQT027zfG02jMHkQupgcNhzNQ.m3u8",
                        imageUri = "https://picsum.photos/1280/720",
                        analyticsInformation = VideoPlayer.VideoInformation.AnalyticsInformation(
                            series = "Series 1",
                            title = "Title 1",
                            userId = "dummy_user_id",
                            muxDataSdkEnvKey = "YOUR_MUX_ENV_KEY",
                        ),
                    )
                } else {
                    VideoPlayer.VideoInformation(
                        videoUri = "https://stream.mux.com/GiQwq00qyFmIdtY015qggfgNKthtR00HkFXtImtj9iKWqg.m3u8",
                        imageUri = "https://picsum.photos/1280/720",
                        analyticsInformation = VideoPlayer.VideoInformation.AnalyticsInformation(
                            series = "Series 2",
                            title = "Title 2",
                            userId = "dummy_user_id",
                            muxDataSdkEnvKey = "YOUR_MUX_ENV_KEY",
                        ),
                    )
                }

            VideoPlayer.Render(
                videoInformation = information,
                modifier = Modifier.aspectRatio(16f / 9),
            )
            Button(
                onClick = {
                    uriSwitch = !uriSwitch
                },
                content = `lambda-2`,
            )
        }
    }
}
