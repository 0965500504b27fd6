/*
 * An email input field that, when checkAvailability is true, validates its text each time the
 * inner edit text loses focus. For a valid address, it asks the injected manager whether the
 * address is free and caches the answer for isAvailableEmail. For an invalid one, it shows an
 * error instead. The focus listener is installed once in init, and the overridden
 * setOnFocusChangeListener targets the same inner edit text, so a caller's listener replaces this
 * check.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.presentation.login.agoralogin.AIEditTextEmailManager
import com.evdedex.agoraimages.utils.SnackbarUtils
import com.evdedex.agoraimages.utils.extensions.isValidEmail
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

class AIEditTextEmail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : AIEditText(context, attrs, defStyle, defStyleRes), KoinComponent {

    val manager : AIEditTextEmailManager by inject()
    /**
     * Off by default, so no validation or network check happens until a caller sets it to true.
     */
    var checkAvailability = false
    /**
     * Stays false until a response reports the address as available. An error response, an invalid
     * address or a detached view leaves the previous value untouched.
     */
    private var emailAvailability = false


    init {

        hideError()

        this.getEditText().setOnFocusChangeListener { view, hasfocus ->
            if(this.checkAvailability && !hasfocus){
                if(this.isValidEmail()){
                    this.hideError()
                    manager.checkEmail(this.getContent().toLowerCase(Locale.ROOT), { response ->
                        this.apply {
                            // The response can arrive after the view has left the window, so no
                            // state or snackbar is touched in that case.
                            if(this.isAttachedToWindow){
                                if(!response.isAvailable) {
                                    this.emailAvailability = false
                                    SnackbarUtils.showMessage(this, context.getString(R.string.Signup_ExistingEmail_Text))
                                } else
                                    this.emailAvailability = true
                            }
                        }
                    }, { error ->
                        SnackbarUtils.showErrorSnackbar(this, context.getString(R.string.Generic_Error))
                    })
                }else{
                    // An invalid address never reaches the manager, so emailAvailability keeps its
                    // last value.
                    this.setError(context.getString(R.string.error_msg_invalid_email))
                }
            }
        }
        this.getEditText().inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }


    private fun isValidEmail(): Boolean {
        val content = this.getContent()
        return content.isValidEmail()
    }


    /**
     * Returns the cached result of the last completed check, which is false before any check
     * finishes.
     */
    final fun isAvailableEmail(): Boolean = this.emailAvailability

    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener) {
        this.getEditText().setOnFocusChangeListener(listener)
    }

}
