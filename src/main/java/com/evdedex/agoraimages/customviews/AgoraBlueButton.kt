package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button

import com.evdedex.agoraimages.R

import kotlin.jvm.JvmOverloads

/**
 * This class contains the button used in the project with style of blue button.
 */
class AgoraBlueButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0)
    : BaseCustomView(context, attrs, defStyle, defStyleRes) {

    // MARK: Life cycle

    init {
        val inflater = LayoutInflater.from(context)
        // inflate view, attached to root
        inflater.inflate(R.layout.custom_agora_button, this, true)

        // attrs is null when the button is built in code. The text then stays as the layout
        // defines it.
        if (attrs != null) {
            // No default style attribute or resource is applied. The array is recycled below once
            // the text is read.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AgoraBlueButton, 0, 0)
            // first styleable attribute holds the button text resource
            val textFromAtt = resources.getText(typedArray.getResourceId(0,
                    R.string.Generic_Follow))
            // The id belongs to the inflated custom_agora_button layout. If the attribute is
            // missing, Generic_Follow is shown.
            val button = findViewById<Button>(R.id.profile_selling_apply_button)
            button.text = textFromAtt
            typedArray.recycle()
        }
    }

    // MARK: private methods
    private fun setButtonText(text: String) {
        val button = findViewById<Button>(R.id.profile_selling_apply_button)
        button.text = text
    }
}
