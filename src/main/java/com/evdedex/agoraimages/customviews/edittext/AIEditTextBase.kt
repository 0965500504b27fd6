/*
 * Builds a labelled text input as a compound view: a title, optional subtitle and icon, an edit
 * field, an error line, a delete icon and a verified label. Construction runs three steps in
 * order. initialize inflates the binding and copies XML attributes into the m-fields,
 * initializeViews pushes those fields onto the views, and initializeListeners wires the delete
 * icon. Each step relies on the one before, since mBinding is lateinit and the views read the
 * fields. After construction the public methods act on the bound views directly. Text is read back
 * from the edit field, not from the stored fields.
 */
package com.evdedex.agoraimages.customviews.edittext

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.BaseCustomView
import com.evdedex.agoraimages.databinding.CustomAgoraEditTextViewBinding
import com.evdedex.agoraimages.utils.InputFiltersFactory
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.extensions.addInputFilter
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.onTextChanged
import com.evdedex.agoraimages.utils.extensions.visible
import org.koin.core.component.KoinComponent

open class AIEditTextBase
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    // Assigned at the start of initialize; touching it earlier throws.
    protected lateinit var mBinding: CustomAgoraEditTextViewBinding

    // Zero leaves the edit field's minimum height as the layout defines it.
    private var mMinHeight: Int = 0

    protected var mShowDeleteIcon: Boolean = false
    protected var mTitle: String = ""
    protected var mSubtitle: String = ""
    protected var mHint: String = ""
    protected var mContent: String = ""
    protected var mError: String = ""
    // -1 means no limit; only positive values add a length filter.
    protected var mMaxLength: Int = -1
    // -1 means no title icon is shown at construction.
    protected var mIconTitle: Int = -1


    init {
        initialize(context, attrs, defStyleAttr, defStyleRes)
        initializeViews()
        initializeListeners()
    }


    // Returns the live text, including user edits, so it can differ from mContent, which only
    // records the last setContent value.
    fun getContent(): String {
        return mBinding.aiEditTextTitle.text.toString()
    }

    // A null content is stored and shown as an empty string.
    fun setContent(content: String?) {
        mContent = content ?: ""
        mBinding.aiEditTextTitle.setText(content ?: "")
    }

    fun setHint(hint: String?) {
        mHint = hint ?: ""
        mBinding.aiEditTextTitle.setHint(mHint)
    }

    fun addInputFilter(inputFilter: InputFilter) {
        mBinding.aiEditTextTitle.addInputFilter(inputFilter)
    }

    // Returning true marks every editor action as consumed, so the field's default handling of the
    // action does not run. The key event is ignored.
    fun setOnKeyboardActionListener(func: (actionId: Int) -> Unit) {
        mBinding.aiEditTextTitle.setOnEditorActionListener { view, actionId, keyEvent ->
            func(actionId)
            return@setOnEditorActionListener true
        }
    }

    fun focus() {
        with(mBinding.aiEditTextTitle) {
            requestFocus()
            // Puts the cursor after the last character; for empty text the selection is left
            // alone.
            if (TextUtils.isNotEmpty(getContent())) setSelection(getContent().length)
        }
    }

    fun showError() {
        mBinding.aiEditTextError.visible()
    }

    fun hideError() {
        mBinding.aiEditTextError.gone()
    }

    // Unlike the XML path, there is no -1 check, and mIconTitle is not updated.
    fun setIconTitle(res: Int) {
        mBinding.aiTextViewTitleIcon.visible()
        mBinding.aiTextViewTitleIcon.setImageResource(res)
    }

    fun setInputType(inputType: Int) {
        mBinding.aiEditTextTitle.setInputType(inputType)
    }

    fun hideHeader() {
        mBinding.aiEditTextTitleHeader.gone()
    }

    fun showHeader() {
        mBinding.aiEditTextTitleHeader.visible()
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_agora_edit_text_view,
            this,
            true
        )

        // Without attrs, as when built from code, nothing is read, and gravity and input type keep
        // the layout's values. Attributes are read by their index in the styleable array. Strings
        // are read only when present, so their defaults stay empty.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AIEditTextBase, defStyle, defStyleRes)
            mMaxLength = typedArray.getInteger(5, -1)
            mShowDeleteIcon = typedArray.getBoolean(2, false)

            if (typedArray.hasValue(8))
                mTitle = typedArray.getString(8).toString()

            if (typedArray.hasValue(7))
                mSubtitle = typedArray.getString(7).toString()

            if (typedArray.hasValue(4))
                mHint = typedArray.getString(4).toString()

            if (typedArray.hasValue(3))
                mError = typedArray.getString(3).toString()

            if (typedArray.hasValue(9))
                mIconTitle = typedArray.getResourceId(9, -1)

            if (typedArray.hasValue(6))
                mMinHeight = typedArray.getDimensionPixelSize(6, 0)

            // Zero counts as unset and leaves the layout's input type.
            val inputType = typedArray.getInteger(1, 0)
            if (inputType != 0) {
                mBinding.aiEditTextTitle.setInputType(inputType)
            }

            // Gravity is always applied when attrs exist, falling back to CENTER_VERTICAL.
            val gravityInt = typedArray.getInteger(0, Gravity.CENTER_VERTICAL)
            mBinding.aiEditTextTitle.setGravity(gravityInt)


            // All reads must come before recycle; the array must not be used after it.
            typedArray.recycle()
        }
    }

    private fun initializeViews() {
        mBinding.apply {
            aiTextViewTitle.text = mTitle
            aiEditTextTitle.hint = mHint
            aiEditTextTitle.setText(mContent)
            aiEditTextError.text = mError

            if (mMaxLength > 0) {
                aiEditTextTitle.addInputFilter(InputFiltersFactory.getMaxLengthInputFilter(mMaxLength))
            }

            if (mIconTitle != -1) {
                aiTextViewTitleIcon.setImageResource(mIconTitle)
                aiTextViewTitleIcon.visible()
            }

            // An empty subtitle leaves the subtitle view in whatever visibility the layout gives
            // it.
            if (mSubtitle.isNotEmpty()) {
                aiTextViewSubtitle.text = mSubtitle
                aiTextViewSubtitle.visible()
            }

            if (mMinHeight > 0) {
                aiEditTextTitle.minHeight = mMinHeight
            }
        }
    }

    private fun initializeListeners() {
        mBinding.apply {
            // The flag is checked once at construction; changing it later attaches no listeners.
            if (mShowDeleteIcon) {
                aiEditTextRightDeleteDrawable.setOnClickListener {
                    clearText()
                }

                // The icon shows only while the field is focused and non-empty. This listener and
                // the focus listener both re-check, so the icon follows typing as well as focus
                // changes.
                aiEditTextTitle.onTextChanged {
                    if (mBinding.aiEditTextTitle.isFocused && TextUtils.isNotEmpty(getContent())) {
                        showDeleteIcon()
                    } else {
                        hideDeleteIcon()
                    }
                }

                // This replaces any focus listener set on the field before.
                aiEditTextTitle.setOnFocusChangeListener { _, focused ->
                    if (focused && TextUtils.isNotEmpty(getContent())) {
                        showDeleteIcon()
                    } else {
                        hideDeleteIcon()
                    }
                }
            }
        }
    }

    private fun clearText() {
        mBinding.aiEditTextTitle.setText("")
    }

    internal fun showDeleteIcon() {
        mBinding.aiEditTextRightDeleteDrawable.visible()
    }

    internal fun hideDeleteIcon() {
        mBinding.aiEditTextRightDeleteDrawable.gone()
    }

    // Neither method hides the label again, so calling one after the other only swaps the text and
    // icon.
    fun isVerified() {
        mBinding.apply {
            aiTextViewTitleVerified.visible()
            aiTextViewTitleVerified.text = aiTextViewTitleVerified.resources.getString(R.string.EditProfile_Verified)
            aiTextViewTitleVerifiedIcon.visible()
            aiTextViewTitleVerifiedIcon.setImageDrawable(ContextCompat.getDrawable(aiTextViewTitleVerifiedIcon.context, R.drawable.ic_verified))
        }
    }

    fun isNotVerified() {
        mBinding.apply {
            aiTextViewTitleVerified.visible()
            aiTextViewTitleVerified.text = aiTextViewTitleVerified.resources.getString(R.string.EditProfile_NotVerified)
            aiTextViewTitleVerifiedIcon.visible()
            aiTextViewTitleVerifiedIcon.setImageDrawable(ContextCompat.getDrawable(aiTextViewTitleVerifiedIcon.context, R.drawable.ic_not_verified))
        }
    }
}
