/*
 * Immutable message that fragments post to the navigation activity's resultStream; its type picks
 * an error or a plain snackbar, and a null message shows nothing.
 */
package com.evdedex.agoraimages.presentation

class StreamResult(type: String, resultMessage: String?) {

    private val type: String = type
    private val resultMessage: String? = resultMessage

    fun getType(): String {
        return type
    }

    fun getResultMessage(): String? {
        return resultMessage
    }


    companion object {
        /**
         * These values must equal the literals onFragmentResult matches.
         */
        const val RESULT_OK = "result_ok"
        const val RESULT_CANCEL = "result_cancel"
    }
}
