/*
 * Shows the images passed in through the launch intent as a swipeable pager, with a toolbar
 * counter and share and delete actions. The view model gets the intent extras, then sends the
 * role, the image list and errors through LiveData. Each update redraws the page counter and
 * decides again which toolbar actions the current page shows. Sharing loads the image with
 * Picasso, saves it as a PNG in the cache directory and hands a FileProvider URI to a chooser.
 * Deleting goes through a confirmation dialog to the view model, and the shorter list it sends
 * back drives the "photo deleted" feedback.
 */
package com.cyratia.cyratia.features.images

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.extensions.getStatusBarHeight
import com.cyratia.cyratia.core.extensions.hideSystemUi
import com.cyratia.cyratia.core.extensions.showSystemUi
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.databinding.ActivityImagePagerBinding
import com.cyratia.cyratia.lumberjack.Lumberjack
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import com.cyratia.cyratia.core.activities.EdgeToEdgeViewBindingActivity

@AndroidEntryPoint(EdgeToEdgeViewBindingActivity::class)
class ImagePagerActivity : Hilt_ImagePagerActivity<ActivityImagePagerBinding>() {

    companion object {
        /**
         * Request code passed when the share chooser is started from shareImage.
         */
        private const val REQUEST_CODE_SHARE_IMAGE = 450

        /**
         * The extras keys "image_datas" and "position" must match what the view model reads
         * through toArgs and what onImageDatas reads back for the starting page.
         */
        fun newIntent(context: Context, imageDatas: List<ImageData>, position: Int = 0): Intent {
            val intent = Intent(context, ImagePagerActivity::class.java)
            intent.putParcelableArrayListExtra(
                    "image_datas",
                    ArrayList(imageDatas)
            )
            intent.putExtra("position", position)
            return intent
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityImagePagerBinding =
            ActivityImagePagerBinding.inflate(inflater)

    val viewModel: ImagePagerViewModel by viewModels()

    /**
     * Flipped on every toggleFullscreen call; it starts false, so the call in onCreate sets it
     * true and shows the system UI and the toolbar.
     */
    private var isFullscreen: Boolean = false
    /**
     * Blocks a second share while one is in progress; every exit path of the share flow resets it.
     */
    private var isSharing: Boolean = false
    /**
     * Picasso keeps only a weak reference to a Target, so this list holds a strong one until the
     * load reports back, and each callback clears it.
     */
    private val targets: MutableList<Target> = mutableListOf()

    init {
        statusBarIconsDark = false
        navigationBarIconsDark = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupPager()
        toggleFullscreen()

        viewModel.initialize(intent.extras.toArgs())

        // Null roles are skipped, so the toolbar is never re-evaluated without a role.
        viewModel.currentRoleLiveData.observe(this) { role -> role?.let { this.onRole(it) } }
        viewModel.imageDatasLiveData.observe(this) { this.onImageDatas(it) }
        viewModel.errorLiveData.observe(this) { this.onError(it) }
    }

    fun toggleFullscreen() {
        if (isFullscreen) {
            isFullscreen = false
            window.hideSystemUi()
            binding.toolbar.animate().alpha(0f)
        } else {
            isFullscreen = true
            window.showSystemUi()
            binding.toolbar.animate().alpha(1f)
        }
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setNavigationOnClickListener { onBackPressed() }
            menu.clear()
            inflateMenu(R.menu.menu_image_viewer_controller)
        }
    }

    private fun setupPager() {
        with(binding.imagePager) {
            // Top padding of the status bar height keeps images from sitting under the status bar.
            setPadding(0, resources.getStatusBarHeight(), 0, 0)
            registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            onPageChanged(position)
                        }
                    }
            )
            // onImageDatas treats an adapter item count of 0 as the first load.
            adapter = ImagePagerAdapter(this@ImagePagerActivity)
        }
    }

    /**
     * For example, index 2 in a five-item adapter gives "3/5"; with no adapter the total reads 0.
     */
    private fun updateTitle(imagePosition: Int = binding.imagePager.currentItem) {
        binding.toolbar.title =
                "${imagePosition + 1}/${binding.imagePager.adapter?.itemCount ?: 0}"
    }

    /**
     * The defaults read the current state, so callers pass only the value that changed.
     */
    private fun updateToolbarActions(
            role: TeamRole? = viewModel.currentRoleLiveData.value,
            imageDatas: List<ImageData> = viewModel.imageDatasLiveData.value.orEmpty(),
            imagePosition: Int = binding.imagePager.currentItem
    ) {
        val shareAction = binding.toolbar.menu.findItem(R.id.action_share)
        val deleteAction = binding.toolbar.menu.findItem(R.id.action_delete)

        if (imageDatas.isNotEmpty()) {
            shareAction.isVisible = true
            // The listener captures imagePosition when it is set, so it is replaced each time the
            // actions are rebuilt for a new page.
            shareAction.setOnMenuItemClickListener {
                // Share image
                shareImage(imagePosition)
                true
            }
        } else {
            shareAction.isVisible = false
        }

        // With no images or no role yet, delete stays hidden.
        if (imageDatas.isEmpty() || role == null) {
            deleteAction.isVisible = false
            return
        } else if (!role.isManagerOrOwner && imageDatas.getOrNull(imagePosition)?.ownerMemberId != role.parentId) {
            deleteAction.isVisible = false
            return
        }
        deleteAction.isVisible = true
        deleteAction.setOnMenuItemClickListener {
            // Asks for confirmation before the view model is told to delete.
            AlertDialog.Builder(this)
                    .setTitle(getString(R.string.delete_photo))
                    .setMessage(getString(R.string.delete_photo_desc))
                    .setPositiveButton(getString(R.string.global_delete)) { dialog, _ ->
                        // delete image
                        deleteImage(imagePosition)
                        dialog.dismiss()
                    }
                    .setNegativeButton(getString(R.string.global_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            true
        }
    }

    private fun onPageChanged(position: Int) {
        updateTitle(position)
        // The actions are rebuilt for the new page only once a role is known; the title updates
        // either way.
        viewModel.currentRoleLiveData.value?.let { updateToolbarActions(it, imagePosition = position) }
    }

    private fun onRole(role: TeamRole) {
        updateToolbarActions(role)
    }

    private fun onImageDatas(imageDatas: List<ImageData>) {
        // -1 when there is no adapter, so neither the first-load check nor the delete check can
        // match.
        val lastItemCount = binding.imagePager.adapter?.itemCount ?: -1
        val newItemCount = imageDatas.size
        // Going from 0 to 5 items counts as the first load; going from 4 to 3 counts as one
        // deletion.
        val shouldSetInitialItem = lastItemCount == 0
        val didDeleteOneItem = lastItemCount - newItemCount == 1

        (binding.imagePager.adapter as ImagePagerAdapter).updateItems(imageDatas)
        val mediaPosition = intent.getIntExtra("position", 0)
        // The requested index is used only if it exists in the new list.
        if (shouldSetInitialItem && mediaPosition < newItemCount) {
            // Jump to the requested image once the first data arrives
            binding.imagePager.setCurrentItem(mediaPosition, false)
        }
        // Any data change after the first load is reported back as RESULT_OK.
        if (!shouldSetInitialItem) {
            // We have changed the data, so we should signal that back
            setResult(Activity.RESULT_OK)
        }
        // Only a drop of exactly one item is treated as a deletion.
        if (didDeleteOneItem) {
            if (newItemCount == 0) {
                // End the activity since we have no more items
                Toast.makeText(this, R.string.photo_deleted, Toast.LENGTH_SHORT).show()
                // The last image is gone, so the user is told with a toast and the pager closes.
                finish()
            } else {
                Notify.info(binding.root, R.string.photo_deleted)
            }
        }

        // Called without arguments, so both read the state that was just applied.
        updateTitle()
        updateToolbarActions()
    }

    private fun onError(throwable: Throwable) {
        Notify.info(binding.root, R.string.global_error_sorry_something_went_wrong)
        Lumberjack().log(throwable.message, throwable)
    }

    private fun deleteImage(position: Int) {
        // The view model deletes by pager index; the list without that image comes back through
        // imageDatasLiveData.
        viewModel.deleteTeamMedia(position)
    }

    private fun shareImage(position: Int) {
        if (isSharing) {
            Notify.info(binding.root, R.string.photo_share_still_sharing_message)
            return
        }
        isSharing = true
        Notify.info(binding.root, R.string.photo_share_start_sharing_message)
        try {
            // An index past the end of the list throws, and the catch below turns that into the
            // share error.
            val imageUri = viewModel.imageDatasLiveData.value?.get(position)?.uri

            if (imageUri.isNullOrBlank()) {
                isSharing = false
                Notify.info(binding.root, R.string.photo_share_error)
                return
            }

            // Create a Target to handle the loaded bitmap
            val target =
                    object : Target {
                        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                            // Save the loaded bitmap and share it
                            val imageUri =
                                    getLocalBitmapUri(bitmap) ?: run {
                                        isSharing = false
                                        Notify.info(binding.root, R.string.photo_share_error)
                                        targets.clear()
                                        return
                                    }

                            val shareIntent =
                                    ShareCompat.IntentBuilder(this@ImagePagerActivity)
                                            .setType("image/*")
                                            .setStream(imageUri)
                                            .also { it.intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
                                            .createChooserIntent()
                            startActivityForResult(shareIntent, REQUEST_CODE_SHARE_IMAGE)
                            // The flag is cleared as soon as the chooser is started, not when it
                            // returns.
                            isSharing = false
                            targets.clear()
                        }

                        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                            // Handle the failure to load the bitmap
                            targets.clear()
                            isSharing = false
                            Notify.info(binding.root, R.string.photo_share_error)
                        }

                        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            // Called before the image load starts, can be used to set a
                            // placeholder
                        }
                    }
            // Added before the load starts, so the strong reference already exists if Picasso
            // calls back during into.
            targets.add(target)
            // Load the bitmap
            Picasso.get().load(imageUri).into(target)
        } catch (e: Exception) {
            // Errors thrown while the load is being set up are reported and logged, and the flag
            // is reset.
            Notify.info(binding.root, R.string.photo_share_error)
            Lumberjack().log(e.message, e)
            isSharing = false
            return
        }
    }

    /**
     * Writes the bitmap to a new PNG in the cache directory and returns a content URI for it. Any
     * failure is logged and gives null, which shareImage treats as a share error.
     */
    fun getLocalBitmapUri(bitmap: Bitmap): Uri? {
        var bmpUri: Uri? = null
        try {
            // Use cache directory
            val file = File(cacheDir, "share_image_${System.currentTimeMillis()}.png")
            // The output stream is wrapped by Sentry's file instrumentation and closed right after
            // compressing.
            SentryFileOutputStream.Factory.create(FileOutputStream(file), file).apply {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
                close()
            }
            // The authority must match a FileProvider declared as the package name plus
            // ".provider", and that provider must cover the cache directory.
            bmpUri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        } catch (e: Exception) {
            Lumberjack().log("Error getting local bitmap URI")
        }
        return bmpUri
    }
}
