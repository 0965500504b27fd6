package com.evdedex.agoraimages.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.evdedex.agoraimages.presentation.upload.PicassoVideoFrameRequestHandler
import com.evdedex.agoraimages.utils.extensions.toPx
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import java.io.File
import kotlin.math.roundToInt

/**
 * Loads remote and local images into views through Picasso. Video URLs go through
 * PicassoVideoFrameRequestHandler, which reads a frame of the video.
 */
object ImageLoader {

    interface OnImageLoadedCallback {
        fun onImageLoadedSuccessfully()
        fun onErrorLoadingImage()
    }

    interface OnBitmapLoadedCallback {
        fun onBitmapLoadedSuccessfully(bmp: Bitmap?)
        fun onErrorLoadingBitmap()
    }

    /** Size in dp to load when the image is large, so the view's own size is not waited for. */
    data class FallbackSize(val width: Int, val height: Int)

    private var picasso: Picasso? = null

    /** Picasso keeps targets weakly; these are held until their load ends. */
    private val pendingTargets = mutableSetOf<Target>()

    private fun picasso(context: Context): Picasso = picasso ?: Picasso.Builder(context.applicationContext)
        .addRequestHandler(PicassoVideoFrameRequestHandler())
        .build()
        .also { picasso = it }

    private fun RequestCreator.into(imageView: ImageView, callback: OnImageLoadedCallback?) =
        into(imageView, object : Callback {
            override fun onSuccess() {
                callback?.onImageLoadedSuccessfully()
            }

            override fun onError() {
                callback?.onErrorLoadingImage()
            }
        })

    /** An empty URL loads nothing and reports an error. */
    private fun load(context: Context, url: String?): RequestCreator? =
        if (url.isNullOrEmpty()) null else picasso(context).load(url)

    /**
     * The request for [url] showing [placeholder] while it loads and if it fails; without a url,
     * the placeholder is shown at once, the callback told, and null returned.
     */
    private fun loadWithPlaceholder(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int?,
        callback: OnImageLoadedCallback?
    ): RequestCreator? {
        val request = load(context, url)
        if (request == null) {
            placeholder?.let { imageView.setImageResource(it) }
            callback?.onErrorLoadingImage()
            return null
        }
        placeholder?.let { request.placeholder(it).error(it) }
        return request
    }

    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?, callback: OnImageLoadedCallback?) {
        if (imageView == null) return
        val request = load(context ?: imageView.context, url) ?: return run { callback?.onErrorLoadingImage() }
        request.into(imageView, callback)
    }

    /**
     * A large image is scaled down to the screen width, or cropped to fallbackSize when one is
     * given.
     */
    fun loadImage(
        url: String?,
        imageView: ImageView,
        placeholder: Int? = null,
        large: Boolean = false,
        fallbackSize: FallbackSize? = null,
        callback: OnImageLoadedCallback? = null
    ) {
        val context = imageView.context
        val request = loadWithPlaceholder(context, url, imageView, placeholder, callback) ?: return
        if (fallbackSize != null) {
            request.resize(fallbackSize.width.toPx(context).roundToInt(), fallbackSize.height.toPx(context).roundToInt()).centerCrop()
        } else if (large) {
            request.resize(HardwareUtils.getScreenWidth(), 0).onlyScaleDown()
        }
        request.into(imageView, callback)
    }

    fun loadImage(resId: Int, imageView: ImageView, callback: OnImageLoadedCallback?) {
        picasso(imageView.context).load(resId).into(imageView, callback)
    }

    /** Loads a local file scaled to the given width in pixels. */
    fun loadImage(file: File, imageView: ImageView, placeholder: Int, width: Int, callback: OnImageLoadedCallback? = null) {
        picasso(imageView.context).load(file)
            .placeholder(placeholder)
            .resize(width, 0)
            .onlyScaleDown()
            .into(imageView, callback)
    }

    /** Loads a square of dp by dp, cropped to fill it or fitted inside it. */
    fun loadResizedImage(
        context: Context,
        url: String?,
        imageView: ImageView,
        dp: Int,
        placeholder: Int? = null,
        centerCrop: Boolean = false,
        callback: OnImageLoadedCallback? = null
    ) {
        val request = loadWithPlaceholder(context, url, imageView, placeholder, callback) ?: return
        val size = dp.toPx(context).roundToInt()
        request.resize(size, size)
        if (centerCrop) request.centerCrop() else request.centerInside()
        request.into(imageView, callback)
    }

    /** Loads a local file scaled to the size the view takes in its layout. */
    fun loadImageFittingImageView(context: Context, file: File, imageView: ImageView, callback: OnImageLoadedCallback?) {
        picasso(context).load(file).fit().centerInside().into(imageView, callback)
    }

    fun loadBitmap(context: Context, url: String?, callback: OnBitmapLoadedCallback) {
        val request = load(context, url) ?: return callback.onErrorLoadingBitmap()
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                pendingTargets.remove(this)
                callback.onBitmapLoadedSuccessfully(bitmap)
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {
                pendingTargets.remove(this)
                callback.onErrorLoadingBitmap()
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
        pendingTargets.add(target)
        request.into(target)
    }

    /** Shows the first frame of the video at videoUrl. */
    fun loadFirstVideoFrame(context: Context, videoUrl: String, imageView: ImageView) {
        val uri = Uri.Builder()
            .scheme(PicassoVideoFrameRequestHandler.SCHEME)
            .path(videoUrl)
            .fragment("0")
            .build()
        picasso(context).load(uri).into(imageView)
    }

    /**
     * Returns a copy of src with text drawn in color, size pixels high, on a band of
     * backgroundColor whose bottom-right corner is at location.
     */
    fun addWaterMarkToImage(src: Bitmap, text: String?, location: Point, color: Int, backgroundColor: Int, size: Int): Bitmap {
        val result = src.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            textSize = size.toFloat()
            textAlign = Paint.Align.RIGHT
        }
        val label = text ?: ""
        val padding = size / 3f
        val band = Paint().apply { this.color = backgroundColor }
        canvas.drawRect(location.x - paint.measureText(label) - 2 * padding, location.y - size - 2 * padding,
            location.x.toFloat(), location.y.toFloat(), band)
        canvas.drawText(label, location.x - padding, location.y - padding - paint.descent(), paint)
        return result
    }
}
