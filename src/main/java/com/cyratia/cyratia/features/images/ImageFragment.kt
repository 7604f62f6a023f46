/*
 * Displays one zoomable image, with the full URI and an optional thumbnail URI taken from the
 * arguments that newInstance sets. With a thumbnail, the thumbnail is shown first and the full
 * image is requested only once the thumbnail has loaded; without one, the full image loads
 * directly. Each load callback resyncs the PhotoViewAttacher and hides the progress indicator, and
 * a single tap asks the host ImagePagerActivity to toggle fullscreen.
 */
package com.cyratia.cyratia.features.images

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.cyratia.cyratia.core.extensions.loadImage
import com.cyratia.cyratia.databinding.FragmentImageBinding
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.senab.photoview.PhotoViewAttacher
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ImageFragment @Inject constructor() : Hilt_ImageFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; using binding outside that window
     * throws on the !!.
     */
    private var _binding: FragmentImageBinding? = null
    private val binding: FragmentImageBinding
        get() = _binding!!

    val viewModel: ImagePagerViewModel by activityViewModels()

    private var imageUri: String? = null
    private var thumbnailUri: String? = null
    /**
     * Set in onViewCreated before any load starts, because both load callbacks call update() on
     * it.
     */
    private lateinit var attacher: PhotoViewAttacher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once from the arguments; both stay null if the fragment was created without
        // newInstance.
        imageUri = arguments?.getString(ARG_IMAGE_URI)
        thumbnailUri = arguments?.getString(ARG_THUMBNAIL_URI)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attacher = PhotoViewAttacher(binding.fullImage).apply {
            setOnPhotoTapListener(object : PhotoViewAttacher.OnPhotoTapListener {
                // Any other host activity makes the cast null, so the tap does nothing.
                override fun onPhotoTap(view: View, x: Float, y: Float) {
                    // Single tap toggles fullscreen
                    (activity as? ImagePagerActivity)?.toggleFullscreen()
                }

            })
        }

        // If we have a thumbnail, show it first and load the full image afterwards
        if (thumbnailUri != null) {
            // The full view stays hidden until its own load finishes, so only the thumbnail is
            // visible meanwhile.
            binding.fullImage.isVisible = false
            binding.thumbnailImage.isVisible = true

            // Load thumbnail first
            binding.thumbnailImage.loadImage(thumbnailUri!!) {
                // When thumbnail is loaded, load full image
                attacher.update()
                // The spinner goes away once the thumbnail appears, which then serves as the
                // placeholder while the full image loads.
                binding.loadingProgress.isVisible = false
                loadFullImage()
            }
        } else {
            loadFullImage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loads' callbacks read the binding, so they are cancelled before it is cleared.
        Picasso.get().cancelRequest(binding.thumbnailImage)
        Picasso.get().cancelRequest(binding.fullImage)
        _binding = null
    }

    private fun loadFullImage() {
        // With no image URI nothing is loaded and the current views stay as they are.
        imageUri?.let { uri ->
            binding.fullImage.loadImage(uri) {
                // Resyncs zoom and pan with the newly set drawable.
                attacher.update()
                binding.loadingProgress.isVisible = false
                binding.fullImage.isVisible = true
                binding.thumbnailImage.isVisible = false
            }
        }
    }

    companion object {
        private const val ARG_IMAGE_URI = "image_uri"
        private const val ARG_THUMBNAIL_URI = "thumbnail_uri"

        /**
         * Arguments survive fragment recreation, so onCreate always reads these values back; a
         * null thumbnail takes the direct full-image path.
         */
        fun newInstance(imageUri: String, thumbnailUri: String?): ImageFragment {
            return ImageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_IMAGE_URI, imageUri)
                    putString(ARG_THUMBNAIL_URI, thumbnailUri)
                }
            }
        }
    }
}
