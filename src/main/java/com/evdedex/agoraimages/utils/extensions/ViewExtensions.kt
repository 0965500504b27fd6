package com.evdedex.agoraimages.utils.extensions

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.evdedex.agoraimages.utils.HardwareUtils

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

fun ViewGroup.inflate(layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun ViewGroup.findChildViewOfTypeInsideHierarchy(type: ClassLoader): View? {
    var result: View? = null
    // The range includes childCount. getChildAt returns null there, which the null check absorbs.
    for (index in 0..this.childCount) {
        val currentChild: View? = this.getChildAt(index)
        if (currentChild != null) {
            Log.d("FIND_CHILD", "$index is ${currentChild.javaClass.simpleName}")

            // Children are matched by class loader, not by class. Each match overwrites result, so
            // the last match found wins; a subtree without a match keeps the earlier one.
            if (currentChild.javaClass.classLoader == type) {
                result = currentChild
            } else if (currentChild is ViewGroup) {
                result = currentChild.findChildViewOfTypeInsideHierarchy(type) ?: result
            }
        }
    }
    return result
}

fun View.getVisibleSize(topOffset: Int = 0, bottomOffset: Int = 0, position: Int): Int {
    // screen height
    val screenRect = HardwareUtils.getScreenHeight()

    //we compute the bottom border of the visible area.
    val bottomScreenBorder = screenRect - bottomOffset

    // get position of the element
    val visRect = IntArray(2)
    this.getLocationOnScreen(visRect)

    //we compute the coordinates of the element for the current frame.
    val topItemImage = visRect[1]
    // Uses screen coordinates: visRect[1] is the view's top y.
    val bottomItemImage = topItemImage + this.height

    // Comparisons are strict, so a top or bottom exactly on a border falls to else (full height).
    // Example: screen 2000, offsets 100/150, top 50, height 300 gives bottom 350, which is
    // partially hidden at the top: 350 - 100 = 250.
    return when {
    // view is totally visible
        topItemImage > topOffset && bottomItemImage < bottomScreenBorder -> this.height

    // view is partially hidden at the top of the screen
        topItemImage < topOffset && bottomItemImage < bottomScreenBorder  -> bottomItemImage - topOffset

    // view overflows both the top and the bottom of the visible area
        topItemImage < topOffset && bottomItemImage > bottomScreenBorder  -> screenRect - topOffset - bottomOffset

    // view is partially hidden at the bottom of the screen
        topItemImage > topOffset && bottomItemImage > bottomScreenBorder  -> screenRect - topItemImage - bottomOffset

        else -> return bottomItemImage - topItemImage
    }
}

fun View.getVisiblePercentage(topOffset: Int = 0, bottomOffset: Int = 0, position: Int): Int {
    // Integer division truncates, e.g. 250 * 100 / 300 = 83. A height of 0 throws
    // ArithmeticException.
    return (this.getVisibleSize(topOffset, bottomOffset, position)*100) / this.height
}

fun ViewGroup.setDrawableBackground(resID: Int) {
    background = ResourcesCompat.getDrawable(resources, resID, null)
}

/**
 * Measures at the current width exactly with unbounded height, so measuredHeight becomes the
 * content height. Width must already be laid out.
 */
fun View.makeMeasureSpec() {
    measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
}

inline fun <reified T : ViewGroup.LayoutParams> View.doOnLayoutWithHeight(view: View) {
    view.makeMeasureSpec()
    val height = view.measuredHeight
    // The params are reassigned, which requests a layout, only when the params height differs from
    // the passed view's measured height. The cast to T throws if the params are of another type.
    if (layoutParams.height != height) {
        layoutParams = (layoutParams as T).apply { this.height = height }
    }
}

inline fun <reified T : ViewGroup.LayoutParams> View.doOnLayoutWithHeight(newMeasuredHeight: Int) {
    if (layoutParams.height != newMeasuredHeight) {
        layoutParams = (layoutParams as T).apply { this.height = newMeasuredHeight }
    }
}
