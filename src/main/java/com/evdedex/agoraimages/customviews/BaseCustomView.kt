package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ethanhua.skeleton.SkeletonScreen
import io.reactivex.disposables.CompositeDisposable

/**
 * Parent of the app's custom views: a FrameLayout each subclass inflates its layout into. Views
 * that show a loading skeleton keep it in mSkeletonView; subscriptions a view makes for its own
 * lifetime go in disposables.
 */
open class BaseCustomView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    protected var mSkeletonView: SkeletonScreen? = null

    val disposables = CompositeDisposable()
}
