/*
 * Function object that forwards each invocation to its popBack lambda.
 */
package com.evdedex.agoraimages.presentation.subscriptions

class CongratulationsPopBackAction (private val popBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        popBack()
    }
}
