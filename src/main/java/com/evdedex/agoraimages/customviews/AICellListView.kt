/*
 * Builds a list row from an inflated binding: an optional icon, title, subtitle and navigation
 * arrow over a rounded background. The constructor reads the XML attributes into private fields,
 * then initializeViews pushes every field onto the views. Each public setter updates one field and
 * reruns only its matching initializer, so the fields hold the state for later redraws. The
 * selected state and the background color both write the subtitle color, so the order they run in
 * decides which one wins.
 */
package com.evdedex.agoraimages.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiCellListViewBinding
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

class AICellListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Resource id of the icon drawable; 0 means no icon and hides the icon view.
     */
    private var icon: Int = 0
    private var title: String? = null
    private var subtitle: String? = null
    /**
     * Holds a color resource id, not a color value; 0 leaves the container untinted.
     */
    private var backgroundCellColor: Int = 0
    private var navigationEnabled: Boolean = false
    private var stateSelected: Boolean = false

    /**
     * Assigned during construction, before any public setter can be called.
     */
    private lateinit var mBinding: CustomAiCellListViewBinding

    init {
        initialize(context, attrs)
    }

    //Public

    fun setTitle(title: String?){
        this.title = title
        initializeTitle()
    }

    fun setSubtitle(subtitle: String?){
        this.subtitle = subtitle
        initializeSubtitle()
    }

    fun setStateSelected(selected: Boolean){
        stateSelected = selected
        initializeSelectedState()
    }

    fun setIcon(iconResId: Int){
        icon = iconResId
        initializeIcon()
    }

    /**
     * Pads the inner container rather than this view itself, in pixels as setPadding expects.
     */
    fun changePaddings(left : Int, top: Int, right:Int, bottom:Int) {
        mBinding.customAiCellListContainer.setPadding(left, top, right, bottom)
    }

    //Initializers
    private fun initialize(context: Context, attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_ai_cell_list_view,
            this, true
        )

        attrs?.let {
            val a =
                context.obtainStyledAttributes(it, R.styleable.AICellListView, 0, 0)
            icon = a.getResourceId(R.styleable.AICellListView_accl_icon, 0)
            // Read with getResourceId, so the attribute must reference a color resource; a literal
            // hex color yields the default 0 and no tint is applied.
            backgroundCellColor = a.getResourceId(R.styleable.AICellListView_accl_backgroundCell, 0)
            title = a.getString(R.styleable.AICellListView_accl_title)
            subtitle = a.getString(R.styleable.AICellListView_accl_subtitle)
            navigationEnabled = a.getBoolean(R.styleable.AICellListView_accl_navigation, false)
            stateSelected = a.getBoolean(R.styleable.AICellListView_accl_selectedState, false)
            // The TypedArray must be recycled after the last read, and nothing is read from it
            // afterwards.
            a.recycle()
        }

        // Runs even when attrs is null, so a view built in code starts with the icon and arrow
        // gone, no tint and the unselected look.
        initializeViews()
    }

    private fun initializeViews() {
        initializeIcon()
        initializeTitle()
        initializeSubtitle()
        initializeNavigationIcon()
        // Selected state runs before the background color because both set the subtitle color;
        // initializeBackgroundColor runs last, so its dark grey wins whenever a background color
        // is set.
        initializeSelectedState()
        initializeBackgroundColor()
    }

    private fun initializeIcon() {
        // getResourceId returns 0 when the icon is unset, so 0 doubles as the marker for no icon.
        if (icon > 0) {
            mBinding.customAiCellListIcon.visible()
            mBinding.customAiCellListIcon.setImageResource(icon)
        } else {
            mBinding.customAiCellListIcon.gone()
        }
    }

    private fun initializeBackgroundColor() {
        if (backgroundCellColor != 0) {
            val context = mBinding.customAiCellListContainer.context
            mBinding.customAiCellListContainer.setBackgroundTintList(
                ColorStateList.valueOf(ContextCompat.getColor(context, backgroundCellColor)))
            // This override happens only during construction; a later setStateSelected call resets
            // the subtitle to white or mid grey and does not reapply it.
            val context2 = mBinding.customAiCellListSubtitle.context
            mBinding.customAiCellListSubtitle.setTextColor(ContextCompat.getColor(context2, R.color.agora_dark_grey))
        }
    }

    private fun initializeTitle() {
        if (TextUtils.isNotEmpty(this.title)) {
            mBinding.customAiCellListTitle.visible()
            mBinding.customAiCellListTitle.text = title
        } else {
            mBinding.customAiCellListTitle.gone()
        }
    }

    private fun initializeSubtitle() {
        if (TextUtils.isNotEmpty(this.subtitle)) {
            mBinding.customAiCellListSubtitle.visible()
            mBinding.customAiCellListSubtitle.text = subtitle
        } else {
            mBinding.customAiCellListSubtitle.gone()
        }
    }

    private fun initializeNavigationIcon() {
        if (navigationEnabled) {
            mBinding.customAiCellListArrow.visible()
        } else {
            mBinding.customAiCellListArrow.gone()
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun initializeSelectedState() {
        // Color.WHITE is already a color value and is passed directly, while the palette colors
        // are resolved from resources through ContextCompat.getColor.
        if (stateSelected) {
            mBinding.customAiCellListContainer.setBackgroundResource(R.drawable.background_blue_rounded)
            mBinding.customAiCellListTitle.setTextColor(Color.WHITE)
            mBinding.customAiCellListSubtitle.setTextColor(Color.WHITE)
        } else {
            mBinding.customAiCellListContainer.setBackgroundResource(R.drawable.background_white_rounded)
            mBinding.customAiCellListTitle.setTextColor(ContextCompat.getColor(context, R.color.agora_black))
            mBinding.customAiCellListSubtitle.setTextColor(ContextCompat.getColor(context, R.color.agora_mid_grey))
        }
    }

}
