/*
 * Adapts a no-argument function to a Boolean? callback, running it whatever result arrives, null
 * included.
 */
package com.evdedex.agoraimages.presentation.profile.container

internal class GetProcessingVideosCallback(val func: () -> Unit) : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        func.invoke()
    }

}
