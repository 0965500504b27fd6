/*
 * Combines a tappable prefix field and a number field, inflated from one layout, into a single
 * phone-number input. The prefix field shows display text, while a separately stored prefix value
 * is what `getContent` puts in front of the number field's current text. `init` reads the XML
 * attributes for title, hint, initial number and input type first, and then `initializeViews`
 * pushes them into the child views.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.edittext.AIEditTextButton
import com.evdedex.agoraimages.databinding.CustomAiPhoneNumberViewBinding

class AIPhoneNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseCustomView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned at the start of `init`; every other method reaches the child views through it, so
     * none of them may run before inflation.
     */
    private lateinit var mBinding: CustomAiPhoneNumberViewBinding

    private var title = ""

    private var hint = ""

    private var editTextData = ""

    /**
     * Only this value, not the text shown in the prefix field, goes into `getContent`; it stays
     * empty until `setDropdownData` is called.
     */
    private var dropdownValue = ""

    private fun setEditTextData(data: String) {
        // Spaces are stripped before the number is stored and shown, so "612 345 678" becomes
        // "612345678".
        editTextData = data.replace(" ", "")
        mBinding.aiPhoneNumberValue.setContent(editTextData)
    }

    private fun getEditTextData(): String {
        return mBinding.aiPhoneNumberValue.getContent()
    }

    fun getContent(): String {
        // No separator is added: prefix "+34" and field text "612345678" give "+34612345678", and
        // an unset prefix adds nothing.
        return "$dropdownValue${getEditTextData()}"
    }

    /**
     * The prefix field's button click is only forwarded; a new prefix reaches this view only
     * through `setDropdownData`.
     */
    fun setOnDropdownClicked(onDropdownClicked: () -> Unit) {
        mBinding.aiPhoneNumberPrefix.setOnEditButtonClickListener(object :
            AIEditTextButton.OnEditTextButtonClickListener {
            override fun onButtonClick() {
                onDropdownClicked()
            }
        })
    }

    /**
     * `value` feeds `getContent` while `text` is only displayed, so value "+34" can be shown as
     * "Spain (+34)".
     */
    fun setDropdownData(value: String, text: String) {
        this.dropdownValue = value
        mBinding.aiPhoneNumberPrefix.setContent(text)
    }
    
    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_ai_phone_number_view,
            this,
            true
        )

        // Styleable indices: 0 = input type, 1 = data, 2 = hint, 3 = title
        attrs?.let {
            val a =
                context?.obtainStyledAttributes(it, R.styleable.AIPhoneNumberView, 0, 0)
            if (a!!.hasValue(3))
                title = a.getString(3).toString()
            if (a.hasValue(2))
                hint = a.getString(2).toString()
            if (a.hasValue(1))
                setEditTextData(a.getString(1).toString())
            // An input type of 0 counts as unset and leaves the field's default in place.
            a.getInteger(0, 0).let {
                if (it != 0) {
                    mBinding.aiPhoneNumberValue.setInputType(it)
                }
            }
            a.recycle()
        }

        // Runs after attribute parsing so the title and hint read from XML are the ones applied.
        initializeViews()
    }

    private fun initializeViews() {
        mBinding.aiTextViewTitle.text = title
        mBinding.aiPhoneNumberPrefix.hideHeader()
        mBinding.aiPhoneNumberValue.hideHeader()
        mBinding.aiPhoneNumberValue.setHint(hint)
        mBinding.aiPhoneNumberValue.setContent(getContent())
    }

}
