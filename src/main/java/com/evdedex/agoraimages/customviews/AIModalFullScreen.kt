/*
 * Wraps a full-screen modal layout made of an app bar with a toolbar, a header with title and
 * subtitle, a replaceable content area, and a top and a bottom button, all inflated in init.
 * Initial texts come from string resource attributes in XML. The public methods let callers change
 * those texts, toggle the visibility of each part and attach click lambdas after construction.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiModalFullScreenImageBinding

class AIModalFullScreen @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
	defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

	var mBinding: CustomAiModalFullScreenImageBinding

	init {
		mBinding = DataBindingUtil.inflate(
			LayoutInflater.from(context), R.layout.custom_ai_modal_full_screen_image,
			this, true)

		// obtainStyledAttributes is called even when attrs is null, and every missing value falls
		// back to a default resource; title and subtitle share one fallback string, as do the two
		// buttons.
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AIModalFullScreen, 0, 0)
		val title = resources.getText(typedArray.getResourceId(R.styleable.AIModalFullScreen_title, R.string.Generic_Alert))
		val subtitle = resources.getText(typedArray.getResourceId(R.styleable.AIModalFullScreen_subtitle, R.string.Generic_Alert))
		val buttonTop = resources.getText(typedArray.getResourceId(R.styleable.AIModalFullScreen_buttonTop, R.string.ModalFullScreen_ActivateNotificationsButton1))
		val buttonBottom = resources.getText(typedArray.getResourceId(R.styleable.AIModalFullScreen_buttonBottom, R.string.ModalFullScreen_ActivateNotificationsButton1))

		mBinding.aiModalFullScreenImageHeader.setTitle(title.toString())
		mBinding.aiModalFullScreenImageHeader.setSubtitle(subtitle.toString())
		mBinding.aiModalFullScreenButtonTop.setButtonText(buttonTop.toString())
		mBinding.aiModalFullScreenButtonBottom.setText(buttonBottom.toString())
		typedArray.recycle()
	}

	/**
	 * Clears the content area first, so it only ever holds the latest view passed in.
	 */
	fun setView(view: View) {
		mBinding.aiModalFullScreenView.removeAllViews()
		mBinding.aiModalFullScreenView.addView(view)
	}


	fun setTitle(title: String) {
		mBinding.aiModalFullScreenImageHeader.setTitle(title)
	}

	fun setSubtitle(subtitle: String) {
		mBinding.aiModalFullScreenImageHeader.setSubtitle(subtitle)
	}

	fun setTextButtonTop(text: String) {
		mBinding.aiModalFullScreenButtonTop.setButtonText(text)
	}

	fun setTextButtonBottom(text: String) {
		mBinding.aiModalFullScreenButtonBottom.setText(text)
	}

	/**
	 * Visibility toggles use GONE rather than INVISIBLE, so a hidden part frees its space in the
	 * layout instead of leaving a blank area.
	 */
	fun showHeader() {
		mBinding.aiModalFullScreenImageHeader.visibility = View.VISIBLE
	}

	fun hideHeader() {
		mBinding.aiModalFullScreenImageHeader.visibility = View.GONE
	}

	fun hideSubtitle() {
		mBinding.aiModalFullScreenImageHeader.hideSubtitle()
	}

	fun showButtonTop() {
		mBinding.aiModalFullScreenButtonTop.visibility = View.VISIBLE
	}

	fun showButtonBottom() {
		mBinding.aiModalFullScreenButtonBottom.visibility = View.VISIBLE
	}

	fun hideButtonBottom() {
		mBinding.aiModalFullScreenButtonBottom.visibility = View.GONE
	}

	fun showAppbar() {
		mBinding.aiModalFullScreenAppbar.visibility = View.VISIBLE
	}

	fun getToolbar() : Toolbar {
		return mBinding.aiModalFullScreenToolbar
	}

	fun hideAppbar() {
		mBinding.aiModalFullScreenAppbar.visibility = View.GONE
	}

	fun setTextAppbar(text: String) {
		mBinding.aiModalFullScreenToolbar.setNavTitle(text)
	}

	/**
	 * Each click setter wraps the lambda in a new listener; for the toolbar navigation and the
	 * bottom button this replaces any earlier listener, since a view keeps one click listener.
	 */
	fun setOnClickBackAppbar(func: () -> Unit) {
		mBinding.aiModalFullScreenToolbar.setNavigationOnClickListener { func() }
	}

	fun setOnClickButtonTop(func: () -> Unit) {
		mBinding.aiModalFullScreenButtonTop.setOnButtonClickListener { func() }
	}

	fun setOnClickButtonBottom(func: () -> Unit) {
		mBinding.aiModalFullScreenButtonBottom.setOnClickListener { func() }
	}

	fun setOnClickToolbarLeftButton(func: () -> Unit) {
		mBinding.aiModalFullScreenToolbar.setLeftIconOnClickListener { func() }
	}

	fun hideAppbarButton() {
		mBinding.aiModalFullScreenToolbar.hideRightIcon()
	}

	/**
	 * setOnClickToolbarLeftButton sets a listener through the left-icon method, while
	 * setOnClickBackAppbar sets the toolbar's navigation listener, so the two handlers are
	 * separate.
	 */
	fun enableBackNavigation() {
		mBinding.aiModalFullScreenToolbar.showLeftIcon()
		mBinding.aiModalFullScreenToolbar.setLeftButtonDrawable(R.drawable.ic_back)
	}

	/**
	 * The Bundle goes straight to the top button's showTopView; hideButtonTopView passes null
	 * unless a config is given.
	 */
	fun showButtonTopView(config: Bundle) {
		mBinding.aiModalFullScreenButtonTop.showTopView(config)
	}

	fun hideButtonTopView(config: Bundle? = null) {
		mBinding.aiModalFullScreenButtonTop.hideTopView(config)
	}
}
