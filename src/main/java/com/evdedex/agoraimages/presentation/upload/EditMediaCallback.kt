/*
 * Wraps a function over a String and EditMediaRequestModel pair in a named function class, whose
 * invoke passes the pair unchanged to that function.
 */
package com.evdedex.agoraimages.presentation.upload

import com.evdedex.agoraimages.data.network.model.request.media.upload.EditMediaRequestModel

internal class EditMediaCallback(private val func: (Pair<String, EditMediaRequestModel>) -> Unit) :
    (Pair<String, EditMediaRequestModel>) -> Unit {
    override fun invoke(p1: Pair<String, EditMediaRequestModel>) {
        func(p1)
    }
}
