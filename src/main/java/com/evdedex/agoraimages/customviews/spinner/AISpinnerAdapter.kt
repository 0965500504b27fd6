package com.evdedex.agoraimages.customviews.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Spinner adapter whose first item is shown as an empty, zero-height row
 */
class AISpinnerAdapter(context: Context, items: List<String>): ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Position 0 always gets a fresh zero-height empty row, so the first item's text never
        // shows, either in the list or as the closed selection.
        return if (position == 0) {
            // Set the initial Text Selection is empty
            initialSelection()
        } else getCustomView(position, convertView, parent)

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (position == 0) {
            // Set the initial Text Selection is empty
            initialSelection()
        } else getCustomView(position, convertView, parent)

    }

    private fun initialSelection(): View {
        val view = TextView(context)
        view.text = "" // to hide initial selection
        view.height = 0 //to hide initial selection
        return view

    }

    private fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled TextView, including the zero-height row from position 0, is never reused; any
        // other recycled view is, otherwise a new row is inflated.
        val view: View =
            if (!(convertView == null || convertView is TextView))convertView
        else LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        // A reused view must contain android.R.id.text1, or this lookup or cast fails.
        val tv = view.findViewById<View>(android.R.id.text1) as TextView
        tv.text = getItem(position)

        return view
    }

}
