/*
 * Builds a vertical form field from an inflated data-binding layout. The layout holds a title
 * label, a text input, an optional spinner and an optional picker field with a dropdown arrow. The
 * constructor shows or hides each part from XML attributes. An optional clear icon is shown and
 * hidden by a focus listener and a text watcher on the input, and tapping it empties the input.
 * Callers attach a picker listener through setListeners, fill the spinner with setArrayAdapter,
 * and read values back through getContent, getPickerContent and getSpinnerContent, which maps the
 * spinner selection to a Gender type string.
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
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiEditTextBinding
import com.evdedex.agoraimages.entitites.user.Gender
import com.evdedex.agoraimages.utils.ViewUtils

/**
 * This component is deprecated.
 * Use {@link #AIEditText()} instead
 */
@Deprecated(message = "Use {@link #AIEditText()} instead")
class AIEditTextComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyle: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes), AdapterView.OnItemSelectedListener {

    /**
     * Bound views of the inflated layout; assigned first in init, and every other member reaches
     * its views through it.
     */
    var mBinding: CustomAiEditTextBinding
    /**
     * Assigned in setListeners before that method attaches any picker click handler, so those
     * handlers never read it uninitialized.
     */
    lateinit var mListener: OnAiEditTextComponentListener
    var gender: String = ""
    /**
     * Hold the last strings given to setDataPickerText and setCityPickerText; getCityPickerText
     * reads the picker view itself, not mCity.
     */
    var mDate: String = ""
    var mCity: String = ""
    var showDeleteIcon: Boolean = false

    /**
     * Picker type codes passed to setListeners and forwarded to onClickPicker, so the listener can
     * tell which picker was tapped.
     */
    companion object {
        const val TYPE_CITY_PICKER = 1001
        const val TYPE_DATE_PICKER = 1002
        const val TYPE_GENDER_PICKER = 1003
    }

    /**
     * Shows the clear icon only while the input has focus and holds text; losing focus always
     * hides it.
     */
    private val mClearInputIconFocusChangeListener: View.OnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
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

    private val mClearInputIconTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        // Runs on every edit, so typing the first character shows the icon and deleting the last
        // one hides it, whatever the focus state.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                showDeleteIcon()
            } else {
                hideDeleteIcon()
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the two listeners
     * above already exist when setupClearInputIcon is called from here.
     */
    init {
        mBinding = DataBindingUtil.inflate<CustomAiEditTextBinding>(
                LayoutInflater.from(context), R.layout.custom_ai_edit_text, this, true
        )

        orientation = LinearLayout.VERTICAL
        // The input has no focus during construction, so this call hides the clear icon.
        setRemoveIconVisibility()

        // Without attributes, as when the view is built from code, every child keeps the
        // visibility given in the layout file.
        if (attrs != null) {

            mBinding.aiEdittextTitle.imeOptions = EditorInfo.IME_ACTION_NEXT

            // Attribute indices of the AIEditTextComponent styleable
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AIEditTextComponent, 0, 0)
            // Attributes are read by index into the styleable; title, text and hint all fall back
            // to the same string resource when unset.
            val title = resources.getText(typedArray.getResourceId(8,
                    R.string.ForgotPassword_emailFieldPlaceholder))
            val text = resources.getText(typedArray.getResourceId(6,
                    R.string.ForgotPassword_emailFieldPlaceholder))
            val hint = resources.getText(typedArray.getResourceId(7,
                    R.string.ForgotPassword_emailFieldPlaceholder))
            val maxLength: String? = typedArray.getString(1)
            val spinner: Boolean = typedArray.getBoolean(5, false)
            val title_enabled: Boolean = typedArray.getBoolean(4, false)
            val date_enabled: Boolean = typedArray.getBoolean(3, false)
            val inputType: Int = typedArray.getInteger(0, 0)

            // hasValue separates an explicit false, which hides the icon, from an absent
            // attribute, which leaves the icon as setRemoveIconVisibility set it.
            if (typedArray.hasValue(2)) {
                if (typedArray.getBoolean(2, false)) {
                    setupClearInputIcon()
                    showDeleteIcon = true
                } else {
                    hideDeleteIcon()
                }
            }

            // Zero means no input type was given, so the layout's own input type is kept.
            if (inputType != 0) {
                mBinding.aiEdittextTitle.inputType = inputType
            }

            if (spinner) {
                mBinding.aiEditTextSpinner.visibility = View.VISIBLE
                mBinding.aiEditTextRightDropdownDrawableSpinner.visibility = View.VISIBLE
                mBinding.aiEditTextSpinnerSeparator.visibility = View.VISIBLE
            } else {
                mBinding.aiEditTextSpinner.visibility = View.GONE
                mBinding.aiEditTextRightDropdownDrawableSpinner.visibility = View.GONE
                mBinding.aiEditTextSpinnerSeparator.visibility = View.GONE
            }

            if (title_enabled) {
                mBinding.aiEdittextTitle.visibility = View.VISIBLE
            } else {
                mBinding.aiEdittextTitle.visibility = View.GONE
            }

            if (date_enabled) {
                mBinding.aiEdittextPicker.visibility = View.VISIBLE
                mBinding.aiEdittextPicker.hint = hint
                mBinding.aiEditTextRightDropdownDrawable.visibility = View.VISIBLE
            } else {
                mBinding.aiEdittextPicker.visibility = View.GONE
                mBinding.aiEditTextRightDropdownDrawable.visibility = View.GONE
            }

            if (maxLength != null) {
                // A value of 120 installs no filter here; any other value replaces all of the
                // input's filters with one length filter. parseInt throws NumberFormatException if
                // the attribute is not a number.
                if (Integer.parseInt(maxLength) != 120) {
                    mBinding.aiEdittextTitle.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(Integer.parseInt(maxLength)))
                }
            }

            // The title goes to the label view, while the hint goes to the input.
            setTitle(title as String)
            mBinding.aiEdittextTitle.hint = hint

            // Recycled only after every attribute has been read.
            typedArray.recycle()
        }
    }

    /**
     * Wires the clear icon. A tap empties the input, which fires the text watcher and so hides the
     * icon again.
     */
    private fun setupClearInputIcon() {
        ViewUtils.setOnClickListener(mBinding.aiEditTextRightDeleteDrawable) {
            mBinding.aiEdittextTitle.setText("")
        }
        mBinding.aiEdittextTitle.onFocusChangeListener = mClearInputIconFocusChangeListener
        mBinding.aiEdittextTitle.addTextChangedListener(mClearInputIconTextWatcher)
    }

    /**
     * A second call replaces both the stored listener and the picker's click handler.
     */
    fun setListeners(listener: OnAiEditTextComponentListener, type: Int) {
        this.mListener = listener

        when (type) {
            // Any other type, including TYPE_GENDER_PICKER, stores the listener but attaches no
            // click handler.
            TYPE_CITY_PICKER -> {
                mBinding.aiEdittextPicker.setOnClickListener {
                    this.mListener.onClickPicker(TYPE_CITY_PICKER)
                }
            }

            TYPE_DATE_PICKER -> {
                mBinding.aiEdittextPicker.setOnClickListener {
                    this.mListener.onClickPicker(TYPE_DATE_PICKER)
                }
            }
        }

    }

    /**
     * Replaces the spinner's adapter. getSpinnerContent reads positions against this array and
     * shifts them down by one when it has more than three entries.
     */
    fun setArrayAdapter(genderList: Array<String>) {
        var adapter: ArrayAdapter<String> = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,
                genderList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.aiEditTextSpinner.adapter = adapter
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    fun showDeleteIcon() {
        mBinding.aiEditTextRightDeleteDrawable.visibility = View.VISIBLE
    }

    fun hideDeleteIcon() {
        mBinding.aiEditTextRightDeleteDrawable.visibility = View.GONE
    }

    fun getPicker(): EditText {
        return mBinding.aiEdittextPicker
    }

    fun getPickerContent(): String {
        return getPicker().text.toString()
    }

    fun getEditText(): EditText {
        return mBinding.aiEdittextTitle
    }

    /**
     * Applies the same rule as the focus listener: the icon is visible only when the input is
     * focused and not empty.
     */
    fun setRemoveIconVisibility() {
        if (mBinding.aiEdittextTitle.isFocused) {
            if (getContent() == "") {
                hideDeleteIcon()
            } else {
                showDeleteIcon()
            }
        } else {
            hideDeleteIcon()
        }
    }

    fun getContent(): String {
        return mBinding.aiEdittextTitle.text.toString()
    }

    /**
     * Example: with four entries and the second one selected, position 1 becomes 0 and yields
     * Gender.MALE. With the first of four selected, position becomes -1 and an empty string is
     * returned. With three or fewer entries, positions 0, 1 and 2 map to male, female and unknown.
     * No selection returns an empty string.
     */
    fun getSpinnerContent(): String {
        //Lo llamo position porque al estar cargado un adapter con tres valores position = 0, 1, 2
        var position = mBinding.aiEditTextSpinner.selectedItemPosition
        //Si el adapter tiene más de 3 elementos, se resta uno a la posición
        if (mBinding.aiEditTextSpinner.adapter.count > 3) {
            position--
        }
        var gender = ""

        if (position != -1) {
            when (position) {
                0 -> gender = Gender.MALE.type
                1 -> gender = Gender.FEMALE.type
                2 -> gender = Gender.UNKNOWN.type
                else -> gender = Gender.UNKNOWN.type
            }
        }

        return gender
    }

    fun getSpinner(): Spinner {
        return mBinding.aiEditTextSpinner
    }

    fun getRemoveIcon(): ImageView {
        return mBinding.aiEditTextRightDeleteDrawable
    }

    fun setTitle(title: String) {
        mBinding.aiTextviewTitle.text = title
    }

    /**
     * setText fires the text watcher, which may show the icon, so the icon is hidden afterwards.
     */
    fun setContent(content: String) {
        mBinding.aiEdittextTitle.setText(content)
        hideDeleteIcon()
    }

    fun setSpinnerText(position: Int) {
        mBinding.aiEditTextSpinner.getItemAtPosition(position)
        mBinding.aiEditTextSpinner.setSelection(position)
    }

    /**
     * The picker view shows the date as editable text, and the value is also kept in mDate.
     */
    fun setDataPickerText(date: String) {
        mDate = date
        mBinding.aiEdittextPicker.setText(date, TextView.BufferType.EDITABLE)
    }

    fun setCityPickerText(city: String) {
        mCity = city
        mBinding.aiEdittextPicker.setText(city, TextView.BufferType.EDITABLE)
    }

    fun getCityPickerText(): String {
        return mBinding.aiEdittextPicker.text.toString()
    }

    /**
     * Disables the input and turns the input and label grey. It leaves the picker and spinner
     * unchanged, and nothing here enables the input again.
     */
    fun blockComponent() {
        mBinding.aiEdittextTitle.isEnabled = false
        mBinding.aiEdittextTitle.backgroundTintList = ColorStateList.valueOf(
                resources.getColor(R.color.agora_silver_grey)
        )
        mBinding.aiEdittextTitle.setTextColor(
                ContextCompat.getColor(context, R.color.agora_silver_grey)
        )
        mBinding.aiTextviewTitle.setTextColor(
                ContextCompat.getColor(context, R.color.agora_silver_grey)
        )
        hideDeleteIcon()
    }

    /**
     * Sets the max length filter.
     *
     * @param maxLength The max length to set.
     */
    fun setMaxLengthInputFilter(maxLength: Int) {
        this.addInputFilter(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Adds a filter to mBinding.aiEdittextTitle, keeping the filters it already has.
     *
     * @param filter Filter to add on the TextView.
     */
    fun addInputFilter(filter: InputFilter) {
        // Example: with two existing filters, a three-slot array is built. The old filters are
        // copied to slots 0 and 1 and the new one goes in slot 2, so earlier filters keep their
        // order.
        val oldFilters = mBinding.aiEdittextTitle.filters
        if (oldFilters.size == 0) {
            mBinding.aiEdittextTitle.filters = arrayOf(filter)
        } else {
            val newFilters: Array<InputFilter?> = arrayOfNulls<InputFilter>(mBinding.aiEdittextTitle.filters.size + 1)
            for (i in 0 until mBinding.aiEdittextTitle.filters.size) {
                newFilters[i] = mBinding.aiEdittextTitle.filters[i]
            }
            newFilters[newFilters.size - 1] = filter
            mBinding.aiEdittextTitle.filters = newFilters
        }
    }

    /**
     * Changes only the image of the clear-icon view; its click handling and visibility rules stay
     * the same.
     */
    fun setDrawableRightIcon(@DrawableRes drawableRes: Int) {
        mBinding.aiEditTextRightDeleteDrawable.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
    }
}
