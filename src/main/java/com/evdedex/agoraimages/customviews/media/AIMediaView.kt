/*
 * Inflates custom_ai_media_view into itself through data binding and shows an image or a video
 * thumbnail in one ImageView using ImageLoader. Both load paths share loadImageCallback, which
 * reveals the image 150 ms after a successful load. hideImageView makes it invisible again. A
 * styled attribute can register Zoomy pinch-zoom at construction, and setTapListener replaces that
 * registration with one that also has tap actions. mBinding is set in init, so every public method
 * needs construction to finish first.
 */
package com.evdedex.agoraimages.customviews.media

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.ablanco.zoomy.Zoomy
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.BaseCustomView
import com.evdedex.agoraimages.databinding.CustomAiMediaViewBinding
import com.evdedex.agoraimages.entitites.media.ImagesEntity
import com.evdedex.agoraimages.entitites.media.VideosEntity
import com.evdedex.agoraimages.utils.HardwareUtils
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.actions.DelayedAction
import com.evdedex.agoraimages.utils.extensions.invisible
import com.evdedex.agoraimages.utils.extensions.visible

import java.io.File

class AIMediaView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0,
                                            defStyleRes: Int = 0): BaseCustomView(context, attrs, defStyleAttr, defStyleRes) {


    private var isZoomable: Boolean = false
    internal lateinit var mBinding: CustomAiMediaViewBinding

    init {
        initialize(context, attrs)
    }

    fun hideImageView(){
        mBinding.aiMediaViewImage.invisible()
    }

    /**
     * Example: if standardResolution and thumbnail are both null but localPath is set, the file
     * loads at screen width. If localPath is also empty, nothing loads and the method returns. A
     * null images skips the branch, so the loader receives a null URL.
     */
    fun loadImage(images: ImagesEntity?){
        // Without a remote URL, fall back to the locally stored file
        if (images != null && !TextUtils.isNotEmpty(images.standardResolution ?: images.thumbnail)){
            if (TextUtils.isNotEmpty(images.localPath)){
                ImageLoader.loadImage(
                        File(images.localPath),
                        mBinding.aiMediaViewImage,
                        R.drawable.media_placeholder,
                        HardwareUtils.getScreenWidth(),
                        loadImageCallback)
            }
            return
        }
        ImageLoader.loadImage(images?.standardResolution ?: images?.thumbnail,
                mBinding.aiMediaViewImage,
                R.drawable.media_placeholder,
                true,
                callback = loadImageCallback)

    }

    /**
     * Loads only the video's thumbnail. A null videos passes a null URL to the loader.
     */
    fun loadVideo(videos: VideosEntity?){
        ImageLoader.loadImage(videos?.thumbnail,
                mBinding.aiMediaViewImage,
                R.drawable.media_placeholder,
                callback = loadImageCallback)
    }

    /**
     * This property initializes after the init block runs, so initialize() must not use it. On
     * error it does nothing, so the image keeps its current visibility.
     */
    private val loadImageCallback = object : ImageLoader.OnImageLoadedCallback {
        override fun onImageLoadedSuccessfully() {
            DelayedAction().withDelay(150)
                    .doAction {
                        mBinding.aiMediaViewImage.visible()
                    }.execute()

        }

        override fun onErrorLoadingImage() {}
    }

    /**
     * Unregistering first drops any Zoomy setup on the image, including one made by
     * initializeViews, before registering the new tap actions. The Activity cast throws if the
     * view's context is not an Activity.
     */
    fun setTapListener(singleTapAction:()->Unit, doubleTapAction:()->Unit){

        Zoomy.unregister(mBinding.aiMediaViewImage)
        Zoomy.Builder((context as Activity))
                .target(mBinding.aiMediaViewImage)
                .enableImmersiveMode(false)
                .tapListener{
                    singleTapAction.invoke()
                }
                .doubleTapListener{
                    doubleTapAction.invoke()
                }
                .register()
    }


    private fun initialize(context: Context, attrs: AttributeSet?) {
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.custom_ai_media_view, this, true)
        // Without attrs, isZoomable stays false. Index 0 of the AIMediaView styleable is read as
        // the zoom flag, defaulting to false, and the TypedArray is recycled after use.
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs,R.styleable.AIMediaView, 0,0)
            isZoomable = a?.getBoolean(0,false)!!
            a.recycle()
        }
        initializeViews()
    }

    /**
     * Registers plain zoom with no tap listeners, and only when the attribute enabled it.
     */
    private fun initializeViews() {
        if(isZoomable){
            Zoomy.Builder((context as Activity))
                    .target(mBinding.aiMediaViewImage)
                    .register()
        }
    }

}
