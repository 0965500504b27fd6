/*
 * Wraps an edit field in a layout with a title, an error line, a verified label with icon and a
 * right-hand clear icon, all reached through a data-binding object inflated into this view. The
 * constructor reads styled attributes to set hint, title, length limit, input type and whether the
 * clear icon is wired up. When wiring is on, a focus listener and a text watcher share one rule:
 * the icon shows only while the field has focus and holds text. Public methods let callers read
 * and set content, add input filters, show errors, grey out the field and mark it verified or not.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAgoraEditTextViewBinding
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

/**
 * Used to create Edit Text with title above and show/hide clear content (right) icon
 */

open class AIEditText
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) :
    LinearLayout(context, attrs, defStyle, defStyleRes) {

    // Shows the icon on gaining focus only if text already exists; losing focus always hides it.
    private val mClearInputIconFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean ->
        if (hasFocus) {
            if (getContent().isNotEmpty()) {
                showDeleteIcon()
            } else {
                hideDeleteIcon()
            }
        } else {
            hideDeleteIcon()
        }
    }

    // Only onTextChanged acts; the new text decides the icon, so typing one character shows it and
    // deleting the last hides it.
    private val mClearInputIconTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            if (charSequence.isNotEmpty()) {
                showDeleteIcon()
            } else {
                hideDeleteIcon()
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    // Inflated with attach set to true, so the layout becomes this view's child; being declared
    // before init, it exists when init reads it.
    private var mBinding: CustomAgoraEditTextViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_agora_edit_text_view,
            this,
            true
        )

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.AIEditText, 0, 0)
            var maxLength: String? = null
            a?.apply {
                maxLength = getString(R.styleable.AIEditText_fragment_aiedittext_maxlength)
                // If the attribute is absent, neither branch runs: no listeners are added and the
                // icon keeps the layout's own visibility.
                if (hasValue(R.styleable.AIEditText_fragment_aiedittext_right_icon_visible)) {
                    if (getBoolean(R.styleable.AIEditText_fragment_aiedittext_right_icon_visible, false)) {
                        setupClearInputIcon()
                    } else {
                        hideDeleteIcon()
                    }
                }
            }

            var hint: CharSequence = ""
            // A missing resource yields -1, which is filtered out so the hint stays empty rather
            // than failing a lookup.
            a?.getResourceId(R.styleable.AIEditText_fragment_aiedittext_hint, -1)
                ?.takeIf { it != -1 }
                ?.let { resId -> hint = resources.getText(resId) }

            var title: CharSequence = ""
            a?.getResourceId(R.styleable.AIEditText_fragment_aiedittext_title, -1)
                ?.takeIf { it != -1 }
                ?.let { resId -> title = resources.getText(resId) }

            // A value of exactly 120 adds no filter; any other number replaces the field's whole
            // filter array with one LengthFilter. A non-numeric string makes toInt throw.
            maxLength?.toInt()?.takeIf { it != 120 }?.let {
                mBinding.aiEditTextTitle.filters = arrayOf(InputFilter.LengthFilter(it))
            }

            // Zero, also the default when unset, leaves the layout's input type untouched.
            a?.getInteger(R.styleable.AIEditText_fragment_aiedittext_content_type, 0)
                ?.takeIf { it != 0 }
                ?.let { contentType ->
                    mBinding.aiEditTextTitle.inputType = contentType
                }

            mBinding.aiTextViewTitle.text = title
            mBinding.aiEditTextTitle.hint = hint

            a.recycle()
        }
    }

    // Returns the current text as a String, empty when the field is blank.
    fun getContent(): String = mBinding.aiEditTextTitle.text.toString()

    fun getEditText(): EditText = mBinding.aiEditTextTitle

    fun getTitle(): TextView = mBinding.aiTextViewTitle

    fun showDeleteIcon() {
        mBinding.aiEditTextRightDeleteDrawable.visible()
    }

    fun hideDeleteIcon() {
        mBinding.aiEditTextRightDeleteDrawable.gone()
    }

    fun getRemoveIcon(): ImageView = mBinding.aiEditTextRightDeleteDrawable

    fun setTitle(title: String) {
        mBinding.aiTextViewTitle.text = title
    }

    // A null argument keeps the current text. Setting text fires the watcher, which may show the
    // icon, so the hide afterwards always wins.
    fun setContent(content: String?) {
        content?.let {
            mBinding.aiEditTextTitle.setText(content)
        }
        hideDeleteIcon()
    }

    // Applies the same focus-and-text rule as the focus listener, for callers that change the text
    // while listeners are absent.
    fun setRemoveIconVisibility() {
        if (mBinding.aiEditTextTitle.isFocused) {
            if (getContent() == "") {
                hideDeleteIcon()
            } else {
                showDeleteIcon()
            }
        } else {
            hideDeleteIcon()
        }
    }

    private fun setupClearInputIcon() {

        // Clearing to an empty string fires the watcher, which then hides the icon.
        mBinding.aiEditTextRightDeleteDrawable.setOnClickListener {
            mBinding.aiEditTextTitle.setText("")
        }
        mBinding.aiEditTextTitle.onFocusChangeListener = mClearInputIconFocusChangeListener
        mBinding.aiEditTextTitle.addTextChangedListener(mClearInputIconTextWatcher)
    }

    // Disables input and greys text, title and field tint; the listeners stay attached.
    fun blockComponent() {
        mBinding.aiEditTextTitle.isEnabled = false
        mBinding.aiEditTextTitle.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.agora_silver_grey))
        mBinding.aiEditTextTitle.setTextColor(ContextCompat.getColor(context, R.color.agora_silver_grey))
        mBinding.aiTextViewTitle.setTextColor(ContextCompat.getColor(context, R.color.agora_silver_grey))
        hideDeleteIcon()
    }

    fun setMaxLengthInputFilter(maxLength: Int) {
        addInputFilter(InputFilter.LengthFilter(maxLength))
    }

    // Appends rather than replaces: with two filters set, a new array of three is built and the
    // new filter goes at index 2. Calling twice adds two filters, and all of them apply.
    fun addInputFilter(filter: InputFilter) {
        val curFilters: Array<InputFilter> = mBinding.aiEditTextTitle.filters
        if (curFilters.isEmpty()) {
            mBinding.aiEditTextTitle.filters = arrayOf(filter)
        } else {
            val newFilters = arrayOfNulls<InputFilter>(mBinding.aiEditTextTitle.filters.size + 1)
            for (i in 0 until mBinding.aiEditTextTitle.filters.size) {
                newFilters[i] = mBinding.aiEditTextTitle.filters[i]
            }
            newFilters[newFilters.size - 1] = filter
            mBinding.aiEditTextTitle.filters = newFilters
        }
    }

    fun setDrawableRightIcon(drawableRes: Int) {
        mBinding.aiEditTextRightDeleteDrawable.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
    }

    fun setError(text: String) {
        mBinding.aiEditTextError.visible()
        mBinding.aiEditTextError.text = text
    }

    fun hideError() {
        mBinding.aiEditTextError.gone()
    }

    // Both this and isNotVerified make the label and icon visible, differing only in text and
    // drawable; neither ever hides them.
    fun isVerified() {
        mBinding.aiTextViewTitleVerified.apply {
            visible()
            text = resources.getString(R.string.EditProfile_Verified)
        }
        mBinding.aiTextViewTitleVerifiedIcon.apply {
            visible()
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_verified))
        }
    }

    fun isNotVerified() {
        mBinding.aiTextViewTitleVerified.apply {
            visible()
            text = resources.getString(R.string.EditProfile_NotVerified)
        }
        mBinding.aiTextViewTitleVerifiedIcon.apply {
            visible()
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_not_verified))
        }
    }
}
