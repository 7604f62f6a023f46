package com.cyratia.ui.component

import android.content.res.Configuration
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.cyratia.ui.theme.AppTheme

/** Renders the annotated preview in the light and the dark theme. */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemePreviews

/** Same as [ThemePreviews]; the name some previews use. */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewThemes

/** A single light-theme preview. */
@Preview(name = "Light", showBackground = true)
annotation class ThemePreview

/** A component preview on a phone-sized canvas. */
@Preview(name = "Component", showBackground = true, device = "id:pixel_5")
annotation class ComponentPreview

/** Wraps preview content in the app theme on a themed surface. */
@Composable
fun PreviewSurface(content: @Composable () -> Unit) {
    AppTheme {
        Surface(content = content)
    }
}
