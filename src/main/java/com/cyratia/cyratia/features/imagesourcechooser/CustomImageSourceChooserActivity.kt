/*
 * Fills two horizontal lists, one of apps that can take a photo and one of apps that can pick
 * images, and forwards the user's pick to the chosen app. A camera tap first checks the camera
 * permission. If the permission is missing, it asks for it and retries from
 * onRequestPermissionsResult using the model kept in clickedApp. A file-manager tap launches at
 * once. Whatever the launched app returns is passed straight back to this activity's caller, and
 * the chooser closes. Callers build the extras with newBundle.
 */
package com.cyratia.cyratia.features.imagesourcechooser

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.extensions.isPermissionGranted
import com.cyratia.cyratia.core.media.MediaUtils
import com.cyratia.cyratia.databinding.ActivityCustomChooserBinding

import kotlin.jvm.JvmStatic

class CustomImageSourceChooserActivity : AppCompatActivity() {
    private val binding: ActivityCustomChooserBinding by lazy {
        ActivityCustomChooserBinding.inflate(layoutInflater)
    }
    /**
     * The last tapped app, kept so the permission callback knows which camera app to launch once
     * access is granted.
     */
    private var clickedApp: SourceChooserModel? = null
    private val cameraPermission = Manifest.permission.CAMERA

    /**
     * Where a camera app should write its photo. It is null if the extra is absent, and then the
     * camera is started without an output target.
     */
    private var fileUri: Uri? = null
    private var allowMultipleSelect = false

    private lateinit var cameraListAdapter: CustomChooserAdapter
    private lateinit var fileManagerListAdapter: CustomChooserAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the window is created with it.
        setTheme(R.style.Theme_AppCompat_Translucent)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        intent.run {
            allowMultipleSelect = getBooleanExtra(ARG_ALLOW_MULTIPLE_SELECT, false)
            // The typed getParcelableExtra exists only from API 33, so older versions use the
            // untyped overload.
            fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(ARG_URI, Uri::class.java)
            } else {
                getParcelableExtra(ARG_URI)
            }
        }

        // Tapping the area around the lists closes the chooser without setting a result, so the
        // caller gets RESULT_CANCELED.
        binding.imageSourceChooserContainer.setOnClickListener { finish() }
        setRecyclerView()
    }

    private fun setRecyclerView() {
        // Both lists are queried once, at creation. Each holds only the activities that match its
        // own intent.
        cameraListAdapter =
            CustomChooserAdapter(this, packageManager, generateResolveInfo(cameraIntent(), ImageSourceChooserType.Camera), ::onItemClick)

        fileManagerListAdapter =
            CustomChooserAdapter(
                this,
                packageManager,
                generateResolveInfo(fileManagerIntent(), ImageSourceChooserType.FileManager),
                ::onItemClick
            )

        binding.cameraList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.fileManagerList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.cameraList.adapter = cameraListAdapter
        binding.fileManagerList.adapter = fileManagerListAdapter
    }

    private fun onItemClick(chooser: SourceChooserModel) {
        clickedApp = chooser
        when (chooser.intentType) {
            ImageSourceChooserType.Camera -> {
                if (isPermissionGranted(cameraPermission)) {
                    launchCameraApp(chooser.resolveInfo)
                } else {
                    requestPermissions(listOf(cameraPermission))
                }
            }
            ImageSourceChooserType.FileManager -> {
                launchFileManagerApp(chooser.resolveInfo)
            }
        }
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT. From API 33 the flags
     * must be wrapped in ResolveInfoFlags.
     */
    private fun generateResolveInfo(intent: Intent, type: ImageSourceChooserType): MutableList<SourceChooserModel> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
                .map { SourceChooserModel(it, type) }
                .toMutableList()
        } else {
            packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .map { SourceChooserModel(it, type) }
                .toMutableList()
        }
    }

    private fun cameraIntent(): Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

    /**
     * The same builder serves both querying and launching, so the listed apps are the ones that
     * accept the multiple-select extra actually sent.
     */
    private fun fileManagerIntent(): Intent {
        return Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
            if (allowMultipleSelect) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        }
    }

    /**
     * Both launch request codes end here the same way. Any result, including a cancel, is handed
     * on unchanged and the chooser closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode, data)
        finish()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the closing uses the navigation_none animation in both
        // directions.
        overridePendingTransition(R.anim.navigation_none, R.anim.navigation_none)
    }

    private fun launchCameraApp(resolveInfo: ResolveInfo) {
        val cameraIntent: Intent = cameraIntent()
        // The explicit component, package and write grant are set only when an output Uri was
        // given. Without one, the plain capture intent is started and the system resolves the
        // handler.
        fileUri?.let {
            // toFile accepts only a file-scheme Uri and throws for any other scheme, such as
            // content.
            val uri = MediaUtils.getShareableUriForFile(this, it.toFile())
            cameraIntent.run {
                component = ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
                `package` = resolveInfo.activityInfo.packageName
                // Lets the chosen camera app write into the shareable Uri it is given.
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                putExtra(MediaStore.EXTRA_OUTPUT, uri)
            }
        }
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA_CAPTURE)
    }

    private fun launchFileManagerApp(resolveInfo: ResolveInfo) {
        // A fresh intent is built rather than reusing the queried one, then pinned to the chosen
        // app's activity.
        val cropIntent: Intent = fileManagerIntent()
            .apply {
                component = ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
            }
        startActivityForResult(cropIntent, REQUEST_CODE_READ_PICTURE)
    }

    private fun requestPermissions(list: List<String>) {
        requestPermissions(list.toTypedArray(), REQUEST_CODE_PERMISSION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // clickedApp was set in onItemClick before the request. Only camera taps ask for the
        // permission, so other models are ignored.
        clickedApp?.let { model ->
            if (model.intentType == ImageSourceChooserType.Camera) {
                // The result arrays are empty when the request was interrupted
                val hasPermission = requestCode == REQUEST_CODE_PERMISSION && grantResults.getOrNull(permissions.indexOf(cameraPermission)) == PackageManager.PERMISSION_GRANTED
                if (hasPermission) {
                    launchCameraApp(model.resolveInfo)
                } else {
                    // On denial, the snackbar action opens this app's system settings page, where
                    // the permission can be granted by hand.
                    val snackbar = Snackbar.make(binding.root, R.string.camera_permission_needed, Snackbar.LENGTH_SHORT)
                    snackbar.setAction(R.string.global_ok) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    snackbar.show()
                }
            }
        }
    }

    companion object {
        /**
         * These codes only need to be distinct. onActivityResult does not check them, and
         * onRequestPermissionsResult checks only this one.
         */
        private const val REQUEST_CODE_PERMISSION = 240
        private const val REQUEST_CODE_CAMERA_CAPTURE = 220
        private const val REQUEST_CODE_READ_PICTURE = 230

        private const val ARG_ALLOW_MULTIPLE_SELECT = "allow_multiple_select"

        private const val ARG_URI = "file_uri"

        @JvmStatic
        fun newBundle(fileUri: Uri, allowMultiSelect: Boolean = false): Bundle {
            return Bundle().apply {
                putBoolean(ARG_ALLOW_MULTIPLE_SELECT, allowMultiSelect)
                putParcelable(ARG_URI, fileUri)
            }
        }
    }
}
