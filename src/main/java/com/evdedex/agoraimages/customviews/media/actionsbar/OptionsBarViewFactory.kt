package com.evdedex.agoraimages.customviews.media.actionsbar

import android.content.Context

/**
 * OptionsBarViewFactory
 *
 * @constructor Create empty OptionsBarViewFactory
 */
class OptionsBarViewFactory {

    companion object {

        /**
         * Get options bar view
         *
         * @param type
         * @param context that will inflate the view
         * @param actionClickedListener
         * @return the new options bar view
         */
        fun getOptionsBarView(type:Int, context: Context, actionClickedListener: IPhotoActionClickedListener) : AIBasicPhotoOptionsBarView {
            // Types 0/1, 2/4 and 3/5 give the same view classes. Any other value, including
            // negatives, falls back to AIBasicPhotoOptionsBarView.
            val optionsBarView = when (type) {
                0 -> {AIPhotoOptionsBarView(context)}
                1 -> {AIPhotoOptionsBarView(context)}
                2 -> {AIVotingPhotoOptionsBarView(context)}
                3 -> {AIVotingGoldPhotoOptionsBarView(context)}
                4 -> {AIVotingPhotoOptionsBarView(context)}
                5 -> {AIVotingGoldPhotoOptionsBarView(context)}
                6 -> {AIScorePhotoOptionsBarView(context)}
                7 -> {AINftMarketOptionsBarView(context)}
                8 -> {AIEditInfoOptionsBarView(context)}
                else -> { AIBasicPhotoOptionsBarView(context)}
            }
            // The listener is attached before the view is returned, so callers get a wired bar.
            optionsBarView.setOnActionClicked(actionClickedListener)
            return optionsBarView
        }
    }
}
