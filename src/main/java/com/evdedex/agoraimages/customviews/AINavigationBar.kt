/*
 * A custom Toolbar that inflates a data-bound layout into itself, then fills the title, left and
 * right icons, left text and secondary right icon from indexed AINavigationBar attributes during
 * construction. After that, the public setters change those child views through the binding. Most
 * setters make their view visible before they change it, so a caller never needs a separate show
 * call. Two Compose views, one on each side, can host a credits counter or any composable content,
 * and the credits counters hide the native views they replace.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.ViewNavigationBarBinding
import com.evdedex.agoraimages.ui.components.ToolbarCreditsCounter
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.invisible
import com.evdedex.agoraimages.utils.extensions.visible

class AINavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : Toolbar(context, attrs, defStyle) {

    var mBinding: ViewNavigationBarBinding

    init{
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout becomes a child of this Toolbar. The binding must
        // exist before setLeftIconText runs further down in init.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_navigation_bar, this, true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AINavigationBar, 0, 0)

        // Indices into the R.styleable.AINavigationBar attribute array
        val titleId = ta.getResourceId(4, 0)
        // A missing title attribute yields resource id 0, which leaves the title as an empty
        // string rather than calling getText.
        val titleCS = if(titleId > 0) {
           resources.getText(titleId)
        }else{
            ""
        }

        // When index 1 is absent, the default back drawable is used, so the left icon always gets
        // an image.
        val leftDrawable =
            ResourcesCompat.getDrawable(resources,
                ta.getResourceId(1,
                    R.drawable.ic_back_white),null)
        val leftTextIconID = ta.getString(0)
        // This shows the left text with the default grey colour only when the attribute is
        // present. Otherwise the text view keeps the visibility it has in the layout.
        if (leftTextIconID != null){
            setLeftIconText(leftTextIconID)
        }

        val rightDrawable =
            ResourcesCompat.getDrawable(resources,
                ta.getResourceId(2,
                    R.drawable.ic_settings_black),null)
        val showTitle = ta.getBoolean(5,true)

        mBinding.viewNavigationBarTitle.text = titleCS
        mBinding.viewNavigationBarLeftIv.setImageDrawable(leftDrawable)
        mBinding.viewNavigationBarRightIv.setImageDrawable(rightDrawable)

        // invisible keeps the title's space in the layout, so the neighbouring views do not shift
        // when the title is hidden.
        if (showTitle) mBinding.viewNavigationBarTitle.visible() else {
            mBinding.viewNavigationBarTitle.invisible()
        }
        val rightSecondaryResId  = ta.getResourceId(3, 0)
        // The secondary icon is only touched when the attribute is set. With no attribute, its
        // visibility stays as the layout defines it.
        if (rightSecondaryResId  != 0) {

            val drawable = ResourcesCompat.getDrawable(resources,rightSecondaryResId,null)
            if (drawable != null){
                mBinding.viewNavigationBarRightSecondayIv.setImageDrawable(drawable)
            }else {
                mBinding.viewNavigationBarRightSecondayIv.invisible()
            }
        }

        // The typed array must be recycled after the last read at index 3, and every read happens
        // before this point.
        ta.recycle()
    }
    fun getToolbar() = mBinding.viewNavigationBarToolbar
    fun getNavBarTitle() = mBinding.viewNavigationBarTitle
    fun setNavTitle(title:String){
        mBinding.viewNavigationBarTitle.text = title
        mBinding.viewNavigationBarTitle.visible()
    }
    fun setLeftButtonDrawable(drawable: Int){
        mBinding.viewNavigationBarLeftIv.visible()
        mBinding.viewNavigationBarLeftIv.setImageResource(drawable)
    }

    fun setRightButtonDrawable(drawable: Int){
        mBinding.viewNavigationBarRightIv.visible()
        mBinding.viewNavigationBarRightIv.setImageResource(drawable)
    }

    /**
     * Setting a listener also makes the icon visible, so a previously hidden icon reappears.
     */
    fun setRightIconOnClickListener(listener: OnClickListener){

        showRightIcon()
        mBinding.viewNavigationBarRightIv.setOnClickListener(listener)
    }

    fun setRighSecondaryIconOnClickListener(listener: OnClickListener){
        showRightSecondaryIcon()
        mBinding.viewNavigationBarRightSecondayIv.setOnClickListener(listener)
    }

    fun setLeftIconOnClickListener(listener: OnClickListener){
        showLeftIcon()
        mBinding.viewNavigationBarLeftIv.setOnClickListener(listener)
    }

    /**
     * textColor is a colour resource id, not an ARGB value. ContextCompat.getColor resolves it
     * against the current context.
     */
    fun setLeftIconText(text:String, textColor:Int = R.color.agora_dark_grey){
        showLeftIconText()
        with(mBinding.vieWNavigationBarLeftIconText){
            this.text = text
            setTextColor(ContextCompat.getColor(context,textColor))
        }
    }

    private fun showLeftIconText(){
        mBinding.vieWNavigationBarLeftIconText.visible()
    }
    /**
     * gone collapses the icon's space, unlike the invisible used for the title.
     */
    fun hideRightIcon(){
        mBinding.viewNavigationBarRightIv.gone()
    }

    fun showRightIcon(){
        mBinding.viewNavigationBarRightIv.visible()
    }

    fun showRightSecondaryIcon(){
        mBinding.viewNavigationBarRightSecondayIv.visible()
    }

    fun showLeftIcon(){
        mBinding.viewNavigationBarLeftIv.visible()
    }

    fun setEditCollection(func: () -> Unit){
        mBinding.viewNavigationBarRightText.visible()
        mBinding.viewNavigationBarRightText.setOnClickListener {
            func()
        }
    }

    /**
     * The right icon and right text are hidden so the counter takes their place. Each call to
     * setContent replaces the previous composition, so calling again with new credits redraws the
     * counter.
     */
    fun showCreditsCounterRight(credits: Long, onClick:()->Unit){
        mBinding.viewNavigationBarRightIv.gone()
        mBinding.viewNavigationBarRightText.gone()
        with(mBinding.viewNavigationBarRightComposeView){
            visible()
            setContent {
                ToolbarCreditsCounter(credits = credits, onClick = { onClick() })
            }
        }
    }

    fun showCreditsCounterLeft(credits: Long, onClick:()->Unit){
        mBinding.viewNavigationBarLeftIv.gone()
        mBinding.vieWNavigationBarLeftIconText.gone()
        with(mBinding.viewNavigationBarLeftComposeView){
            visible()
            setContent {
                ToolbarCreditsCounter(credits = credits, onClick = { onClick() })
            }
        }
    }

    /**
     * Unlike showCreditsCounterLeft, this does not hide the left icon or left text, so both can
     * show beside the content.
     */
    fun setContentActionLeft(content: @Composable () -> Unit){
        with(mBinding.viewNavigationBarLeftComposeView){
            visible()
            setContent {
                MaterialTheme {
                    content()
                }
            }
        }
    }
}
