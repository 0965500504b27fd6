/*
 * Shows one image full screen, with a close button that finishes the host activity. onCreateView
 * inflates the binding, wires the close button and then starts loadImage, which reads mBinding and
 * so must run after it is assigned. The image URL arrives through the arguments bundle that
 * newInstance fills. The loader's callback swaps the progress bar for the zoomable image view on
 * success, and on error it only hides the progress bar.
 */
package com.evdedex.agoraimages.presentation.fullscreen

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentFullScreenMediaBinding
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.extensions.argument
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible
import com.davemorrissey.labs.subscaleview.ImageSource

class FullScreenMediaFragment : NewBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(mediaUrl: String) =
            FullScreenMediaFragment().apply {
                // The URL goes under FullscreenActivity.KEY_IMAGE_URL, the same key the imageUrl
                // delegate below reads back.
                arguments = Bundle().apply {
                    putString(FullscreenActivity.KEY_IMAGE_URL, mediaUrl)
                }
            }

        /**
         * FullscreenActivity uses this as the fragment-manager tag for the media fragment it adds,
         * whether that is an image or a video.
         */
        val TAG: String = FullScreenMediaFragment::class.java.simpleName
    }

    override fun getScene(): String {
        return "MEDIA_FULL_SCREEN"
    }

    lateinit var mBinding: FragmentFullScreenMediaBinding

    /**
     * Declared non-null, so the fragment needs arguments that carry this key, as newInstance
     * provides.
     */
    private val imageUrl: String by argument(FullscreenActivity.KEY_IMAGE_URL)

    var mContext: Context? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_full_screen_media, container, false
        )
        mContext = context
        mBinding.apply {
            fragmentAgoraFullScreenButtonClose.setOnClickListener {
                activity?.finish()
            }
        }

        loadImage()

        return mBinding.root
    }

    private fun loadImage() {
        mBinding.apply {
            fragmentFullScreenImageLoadingPb.visible()
            // The callback can arrive after the activity has started finishing, so both branches
            // check the activity first.
            ImageLoader.loadBitmap(requireContext(), imageUrl, object :
                ImageLoader.OnBitmapLoadedCallback {
                override fun onBitmapLoadedSuccessfully(bmp: Bitmap?) {
                    // When activity is null, the null-safe call yields null and the comparison is
                    // false, so nothing is updated. A null bitmap also leaves the progress bar
                    // spinning.
                    if(activity?.isFinishing == false && bmp != null) {
                        mBinding.apply {
                            fragmentFullScreenImageLoadingPb.gone()
                            fragmentFullScreenImageImageView.visible()
                            fragmentFullScreenImageImageView.setImage(ImageSource.bitmap(bmp))
                            // The minimum DPI caps the zoom scale in density terms, so a low value
                            // like 20 allows deep zoom. The tile DPI sets the resolution of the
                            // tiles that get decoded.
                            fragmentFullScreenImageImageView.setMinimumDpi(20)
                            fragmentFullScreenImageImageView.setMinimumTileDpi(500)
                        }
                    }
                }

                // Only the spinner is removed; this code puts no error message or placeholder in
                // its place.
                override fun onErrorLoadingBitmap() {
                    if (activity?.isFinishing == false) {
                        mBinding.apply {
                            fragmentFullScreenImageLoadingPb.gone()
                        }
                    }
                }
            }
            )
        }
    }

}
