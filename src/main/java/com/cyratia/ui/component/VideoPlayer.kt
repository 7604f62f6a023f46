package com.cyratia.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "VideoPlayer - Default")
@Composable
fun VideoPlayer_() = PreviewSurface {
    VideoPlayer(
        videoUrl = "https://example.com/video.mp4",
        modifier = Modifier,
        switchVideoButtonContents = { Text(text = "Switch video") }
    )
}
