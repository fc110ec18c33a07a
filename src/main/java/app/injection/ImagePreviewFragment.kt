/*
 * Shows one image full screen on a black background, loaded from the URL given to newInstance,
 * with a close button that sends the host activity back. The URL travels in the fragment
 * arguments, so it survives the fragment being recreated, and it is read lazily once the views are
 * set up.
 */
package app.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PreviewImageBinding
import app.core.ui.getColorCompat
import app.core.ui.loadImage
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R

class ImagePreviewFragment : BaseBindingFragment<PreviewImageBinding>() {

    /**
     * This is null when the fragment was created without newInstance; setupViews then loads an
     * empty string instead.
     */
    private val imageUrl: String? by lazy {
        arguments?.getString(ARG_IMAGE)
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PreviewImageBinding {
        return PreviewImageBinding.inflate(inflater,container,false)
    }

    override fun setupViews(view: View, bundle: Bundle?) {
        requireActivity().run {
            view.setBackgroundColor(getColorCompat(R.color.md_black))
            binding.previewImage.loadImage(imageUrl ?: "")
            binding.previewCloseButton.setOnClickListener(::onBackClick)
        }
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
       activity?.onBackPressed()
    }

    companion object Factory {
        private const val ARG_IMAGE = "image"

        fun newInstance(url: String) = ImagePreviewFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_IMAGE, url)
            }
        }
    }
}
