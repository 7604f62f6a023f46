/*
 * Shows a dialog listing the installed apps that can take a photo or pick images, so the caller
 * can choose which one to use. ImageSourceChooserDialog builds one camera intent and one
 * content-picking intent, asks the package manager for matching activities through
 * queryImageSources, and puts the results into two state lists once the dialog enters composition.
 * Each entry is drawn by ImageSourceChooserColumn as the app's icon button above its label, camera
 * apps in the first row and file manager apps in the second. A click only hands the chosen
 * ImageSourceInfo to onSourceSelected; launching the app and closing the dialog are left to the
 * caller.
 */
package com.cyratia.cyratia.base.compose.component

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.provider.MediaStore
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.cyratia.cyratia.base.compose.model.ImageSourceInfo
import com.cyratia.cyratia.base.compose.model.ImageSourceType
import com.cyratia.ui.theme.Padding

/**
 * showMultiple is read only when fileManagerIntent is first remembered, because remember has no
 * key, so changing it while the dialog is shown has no effect.
 */
@Composable
fun ImageSourceChooserDialog(
    showMultiple: Boolean = false,
    onDismiss: () -> Unit,
    onSourceSelected: (ImageSourceInfo) -> Unit
) {
    val context = LocalContext.current
    val packageManager = context.packageManager
    //Sets the intent to get camera images
    val cameraIntent = remember { Intent(MediaStore.ACTION_IMAGE_CAPTURE) }
    //Sets the intent to get gallery images
    val fileManagerIntent = remember {
        Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
            // With showMultiple set, EXTRA_ALLOW_MULTIPLE lets the picker return several images;
            // otherwise the extra is left out and the picker returns a single image.
            if (showMultiple) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        }
    }
    //Camera apps list
    val cameraSources = remember { mutableStateListOf<ImageSourceInfo>() }
    //Gallery apps list
    val fileManagerSources = remember { mutableStateListOf<ImageSourceInfo>() }
    // The constant key makes this effect run once each time the dialog enters composition. Both
    // lists start empty, so the first frame shows empty rows, and the rows fill in when addAll
    // changes the state lists and triggers recomposition.
    LaunchedEffect("load-image-sources") {
        cameraSources.addAll(
            queryImageSources(
                cameraIntent,
                packageManager,
                ImageSourceType.Camera
            )
        )
        fileManagerSources.addAll(
            queryImageSources(
                fileManagerIntent,
                packageManager,
                ImageSourceType.FileManager
            )
        )
    }
    //Main composable of this dialog
    AlertDialog(
        onDismissRequest = onDismiss
    ) {
        Surface(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            shape = MaterialTheme.shapes.large,
            tonalElevation = AlertDialogDefaults.TonalElevation
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(Padding.large),) {
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(
                            horizontal = Padding.large,
                            vertical = Padding.medium
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // map is used only to emit one column per source, and its result is discarded.
                    // An empty list leaves the row empty.
                    cameraSources.map { info ->
                        ImageSourceChooserColumn(packageManager, info, onSourceSelected)
                    }
                }
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(
                            horizontal = Padding.large,
                            vertical = Padding.medium
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    fileManagerSources.map { info ->
                        ImageSourceChooserColumn(packageManager, info, onSourceSelected)
                    }
                }

            }
        }
    }
}
/**
 * Private function to find the gallery or camera apps to make an image selection
 *
 * @param intent Intent to search for
 * @param manager Package manager of the current application
 * @param type Type of source, it can be gallery or camera
 */
private fun queryImageSources(
    intent: Intent,
    manager: PackageManager,
    type: ImageSourceType
): List<ImageSourceInfo> {
    // API 33 and higher take flags as a ResolveInfoFlags object, because the Int overload is
    // deprecated there. Older versions take the plain Int, so the same MATCH_DEFAULT_ONLY value is
    // wrapped only on newer devices.
    val flags = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
    } else {
        PackageManager.MATCH_DEFAULT_ONLY
    }
    // The Android 13 (TIRAMISU, API 33) check here is the same one used to build flags, so each
    // cast matches the type created in the branch above.
    val list: List<ResolveInfo> =
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            manager.queryIntentActivities(intent, flags as PackageManager.ResolveInfoFlags)
        } else {
            manager.queryIntentActivities(intent, flags as Int)
        }
    // Each resolved activity is tagged with the type of the query that found it. If no app handles
    // the intent, the result is an empty list.
    return list.map { resolveInfo -> ImageSourceInfo(resolveInfo, type) }
}
/**
 * Composable responsible to show a button and any image source in plain text
 *
 * @param packageManager Package manager of this application
 * @param imageSourceInfo Information of the current item to display
 * @param onSourceSelected Action when the source is selected
 */
@Composable
fun ImageSourceChooserColumn(
    packageManager: PackageManager,
    imageSourceInfo: ImageSourceInfo,
    onSourceSelected: (ImageSourceInfo) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        //Image source button
        val icon = imageSourceInfo.resolveInfo.loadIcon(packageManager).toBitmap().asImageBitmap()
        // The label is used both as the visible text and as the icon's content description, so
        // screen readers announce the app's name.
        val label = imageSourceInfo.resolveInfo.loadLabel(packageManager).toString()
        IconButton(onClick = { onSourceSelected(imageSourceInfo) }) {
            // tint = Color.Unspecified draws the app icon in its own colours instead of tinting it
            // with the theme's content colour.
            Icon(
                bitmap = icon,
                contentDescription = label,
                modifier = Modifier.size(48.dp),
                tint = Color.Unspecified
            )
        }
        // A small gap separates the icon button from the label under it.
        Spacer(modifier = Modifier.height(Padding.tiny))
        //Image source label
        Text(
            text = label,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
