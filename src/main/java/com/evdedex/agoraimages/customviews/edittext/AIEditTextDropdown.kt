/*
 * Turns the button-style field into a dropdown backed by a hidden spinner: clicking calls launch,
 * which builds the spinner if needed and opens it, and each pick copies the option's label into
 * the title text. Options are pairs of an identifier and a label, with a blank entry inserted at
 * index 0. addOptions must run before setSelectedOption, because selection is looked up in
 * mOptions.
 */
package com.evdedex.agoraimages.customviews.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.spinner.AISpinnerAdapter
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.extensions.invisible
import org.koin.core.component.KoinComponent

class AIEditTextDropdown @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : AIEditTextButton(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private var mPrompt: String? = null
    /**
     * Holds the caller's own list, which addOptions changes by inserting the blank first entry.
     */
    private var mOptions: MutableList<Pair<Any, String>>? = null
    private var mDropdownInitialized = false
    /**
     * Set by picks and by setSelectedOption, but getSelectedOption reads the spinner position
     * instead.
     */
    private var mSelectedOption: Pair<Any, String>? = null
    private val onDropdownItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Ignores callbacks until initializeDropdown has attached the adapter built from
            // mOptions.
            if (mDropdownInitialized) {
                mBinding.aiEditTextTitle.setText(mOptions!![position].second)
                mSelectedOption = mOptions!![position]
            }
        }
        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Do nothing
        }
    }

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AIEditTextDropdown, 0, 0)
            if (typedArray.hasValue(4)) {
                mPrompt = typedArray.getString(0)
            }
            typedArray.recycle()
        }

        mShowDeleteIcon = false
        initializeViews()
    }

    /**
     * Event triggered when the button is clicked
     */
    override fun launch() {
        // Without addOptions, the spinner gets an empty adapter on the first click.
        if (!mDropdownInitialized) {
            initializeDropdown()
        }

        // The spinner is invisible but still opens its option list when clicked.
        mBinding.aiEditTextSpinner.performClick()
    }

    /**
     * Method to set the dropdown options.
     *
     * @param options options to populate the dropdown.
     */
    fun addOptions(options: MutableList<Pair<Any, String>>) {
        mOptions = options
        // The blank entry takes position 0, so options [(1,"A"),(2,"B")] become positions 1 and 2.
        mOptions?.add(0, Pair("", ""))
        initializeDropdown()
    }

    /**
     * Method to set the current selected option.
     *
     * @param selectedOption selected option.
     */
    fun setSelectedOption(selectedOption: Any?) {
        if (selectedOption != null && mOptions != null) {
            // Matches by equality on the identifiers and takes the first match if identifiers
            // repeat; with ["",1,2], looking up 2 gives position 2.
            val position = mOptions!!.map { it.first }.indexOf(selectedOption)
            if (position >= 0) {
                mSelectedOption = mOptions!![position]
                mBinding.aiEditTextSpinner.setSelection(position)
            } else {
                mBinding.aiEditTextSpinner.setSelection(Int.MIN_VALUE)
            }
        } else {
            mBinding.aiEditTextSpinner.setSelection(Int.MIN_VALUE)
        }
    }

    /**
     * Method to get the current selected option identifier (e.g. ID).
     *
     * @return option identifier.
     */
    fun getSelectedOption(): Any? {
        val position = mBinding.aiEditTextSpinner.selectedItemPosition
        // Position 0 is the blank entry, so it counts as no selection and returns null.
        return if (mOptions != null && position > 0) {
            mOptions!![position].first
        } else {
            null
        }
    }

    private fun initializeViews() {
        if (TextUtils.isNotEmpty(mPrompt)) {
            mBinding.aiEditTextSpinner.prompt = mPrompt
        }

        // mOptions is still null when the constructor runs, so the dropdown is normally built
        // later by addOptions or launch.
        if (mOptions != null) {
            initializeDropdown()
        }
    }

    /**
     * Method to initialize the dropdown view.
     */
    private fun initializeDropdown() {
        mDropdownInitialized = true
        // Only the labels reach the adapter, so list positions match the indexes of mOptions.
        val adapter = AISpinnerAdapter(context, mOptions?.map { option -> option.second } ?: listOf())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.aiEditTextSpinner.apply { invisible() }.also { spinner ->
            spinner.adapter = adapter
            spinner.setSelection(Int.MIN_VALUE, true)
            // The listener is attached after the initial setSelection call.
            spinner.onItemSelectedListener = onDropdownItemSelectedListener
        }
    }
}
