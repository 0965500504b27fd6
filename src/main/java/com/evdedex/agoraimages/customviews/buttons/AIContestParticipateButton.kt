/*
 * Shows a contest action button whose label, background and optional line of text above are set by
 * a numeric type. The type can come from the XML attribute read at construction or from
 * setButtonType() later, and both routes go through the same when dispatch to one private styling
 * method per type. Each styling method writes straight into the data-binding views, so the public
 * methods need mBinding to have been created by initialize() outside the layout editor. The
 * text-above helpers and the click listener act on the same bound views.
 */
package com.evdedex.agoraimages.customviews.buttons

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.BaseCustomView
import com.evdedex.agoraimages.databinding.CustomContestButtonBinding
import com.evdedex.agoraimages.utils.extensions.TextViewBoldSpan
import com.evdedex.agoraimages.utils.extensions.TextViewColorSpan
import com.evdedex.agoraimages.utils.extensions.TextViewSizeSpan
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.setDrawableBackground
import com.evdedex.agoraimages.utils.extensions.setTextWithColoredAndBoldSpan
import com.evdedex.agoraimages.utils.extensions.setTextWithSizeSpan
import com.evdedex.agoraimages.utils.extensions.visible

class AIContestParticipateButton : BaseCustomView {

    companion object {
        const val TYPE_OPEN_CONTEST = 0
        const val TYPE_SELECT = 1
        const val TYPE_FINALISTS_CONTEST = 2
        const val TYPE_WINNERS_CONTEST = 3
        const val TYPE_VOTING_CONTEST = 4
        const val TYPE_VOTING_ACTIVE_PHASE = 5
        const val TYPE_PREMIUM_USER = 6
    }

    /**
     * Lint-only set of allowed values for setButtonType(): with SOURCE retention nothing checks
     * the value at runtime, so an unlisted int is simply ignored by the when.
     */
    @IntDef(
        TYPE_OPEN_CONTEST,
        TYPE_SELECT,
        TYPE_FINALISTS_CONTEST,
        TYPE_WINNERS_CONTEST,
        TYPE_VOTING_CONTEST,
        TYPE_VOTING_ACTIVE_PHASE,
        TYPE_PREMIUM_USER
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class RequestParticipateButtonType

    /**
     * Stays null when the view is built in the layout editor, because that branch inflates without
     * data binding.
     */
    private var mBinding: CustomContestButtonBinding? = null

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        // In the editor preview the layout is inflated plainly and the custom attributes are not
        // read.
        if (isInEditMode) {
            inflate(context, R.layout.custom_contest_button, this)
        } else {
            mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.custom_contest_button,
                this,
                true
            )
            // With no attributes, no type is applied and the views keep whatever the layout
            // defines.
            attrs?.let {
                val attributes = context.theme.obtainStyledAttributes(
                    it,
                    R.styleable.AIContestParticipateButton,
                    0,
                    0
                )
                // The finally block recycles the TypedArray even if setButtonType() throws.
                try {
                    // Type
                    if (attributes.hasValue(R.styleable.AIContestParticipateButton_contest_participate_button_type))
                        // The TYPE_OPEN_CONTEST default is only a fallback for getInt(); the
                        // hasValue() check means a type is applied only when the attribute is
                        // actually set.
                        setButtonType(attributes.getInt(R.styleable.AIContestParticipateButton_contest_participate_button_type,TYPE_OPEN_CONTEST))
                } finally {
                    attributes.recycle()
                }
            }
        }
    }

    // region Private Methods

    private fun setButtonTypeVotingActivePhase(){
        // Only the background changes here, so the label left by an earlier type stays:
        // TYPE_VOTING_CONTEST followed by TYPE_VOTING_ACTIVE_PHASE keeps the voting text.
        mBinding!!.requestButtonLayoutContainer.setDrawableBackground(R.drawable.agora_blue_btn_disabled)
    }

    private fun setButtonTypeVotingRequest() {
        mBinding!!.customRequestButtonMainTextTv.text = context.getString(R.string.Request_ActionButtonVoting)
        mBinding!!.requestButtonLayoutContainer.setDrawableBackground(R.drawable.agora_blue_btn_disabled)
    }

    private fun setButtonTypeWinnersRequest() {
        mBinding!!.customRequestButtonMainTextTv.text = context.getString(R.string.Request_ActionButtonWinner)
        mBinding!!.requestButtonLayoutContainer.setDrawableBackground(R.drawable.btn_blue)
    }

    private fun setButtonTypeFinalistsRequest() {
        mBinding!!.customRequestButtonMainTextTv.text = context.getString(R.string.Request_ActionButtonFinalists)
        mBinding!!.requestButtonLayoutContainer.setDrawableBackground(R.drawable.btn_black)
    }

    private fun setButtonTypeOpenRequest() {
        mBinding!!.customRequestButtonMainTextTv.text = context.getString(R.string.Generic_UploadPhoto)
        mBinding!!.requestButtonLayoutContainer.setDrawableBackground(R.drawable.btn_blue)
    }

    private fun setButtonTypeSelect() {
        mBinding!!.customRequestButtonMainTextTv.text = context.getString(R.string.Request_ActionButtonSubmission)
        mBinding!!.requestButtonLayoutContainer.setDrawableBackground(R.drawable.btn_blue)
    }

    private fun setButtonTypeUserPremium() {
        // Premium is the only type that hides the text above; showTextAbove() makes it visible
        // again.
        mBinding!!.customRequestButtonAboveTv.gone()
        mBinding!!.customRequestButtonMainTextTv.text = context.getString(R.string.Generic_UploadPhoto)
        mBinding!!.requestButtonLayoutContainer.setDrawableBackground(R.drawable.btn_yellow)
    }

    // endregion

    // region Public Methods
    fun setButtonType(@RequestParticipateButtonType buttonType: Int) {
        // An int outside the seven constants matches no branch and changes nothing.
        when (buttonType) {
            TYPE_OPEN_CONTEST -> setButtonTypeOpenRequest()
            TYPE_SELECT -> setButtonTypeSelect()
            TYPE_FINALISTS_CONTEST -> setButtonTypeFinalistsRequest()
            TYPE_WINNERS_CONTEST -> setButtonTypeWinnersRequest()
            TYPE_VOTING_CONTEST -> setButtonTypeVotingRequest()
            TYPE_VOTING_ACTIVE_PHASE -> setButtonTypeVotingActivePhase()
            TYPE_PREMIUM_USER -> setButtonTypeUserPremium()
        }
    }

    /**
     * Both arguments must be non-null, or the !! operators throw a NullPointerException; the same
     * highlighted string is given to the bold span and to the yellow colour span.
     */
    fun setTextAbove(text: String?, highlitedText: String?){
        mBinding!!.customRequestButtonAboveTv.setTextWithColoredAndBoldSpan(text!!,
            TextViewBoldSpan(highlitedText!!,Typeface.BOLD),
            TextViewColorSpan(highlitedText,R.color.yellow_credits))
    }

    fun setNextParticipationTimer(text:String?,highlightedText:String?){
        // The base colour is set to black before the size span is applied, overriding any colour
        // left by an earlier call.
        mBinding!!.customRequestButtonAboveTv.setTextColor(ContextCompat.getColor(context, R.color.agora_black))
        // The highlighted part is scaled by a factor of 1.3 relative to the rest of the text.
        mBinding!!.customRequestButtonAboveTv.setTextWithSizeSpan(text!!,TextViewSizeSpan(highlightedText!!,1.3f))
    }

    fun showTextAbove(){
        mBinding!!.customRequestButtonAboveTv.visible()
    }

    fun hideTextAbove(){
        mBinding!!.customRequestButtonAboveTv.gone()
    }

    fun setButtonText(text:String?){
        mBinding!!.customRequestButtonMainTextTv.text = text
    }

    fun setOnButtonClickListener(listener: View.OnClickListener?){
        // The listener goes on the container rather than the label, so taps anywhere on the button
        // reach it; passing null removes it.
        mBinding!!.requestButtonLayoutContainer.setOnClickListener(listener)
    }
    //endregion
}
