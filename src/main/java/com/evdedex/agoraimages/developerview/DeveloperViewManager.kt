package com.evdedex.agoraimages.developerview

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.evdedex.agoraimages.developerview.ui.DeveloperOptionsView

class DeveloperViewManager {
    // Map to keep track of all developerViews per Activity
    companion object {
        private val views: HashMap<String, DeveloperOptionsView>  = HashMap()

        /**
         * One view is kept per Activity class name, so two instances of the same Activity share
         * one entry. A new view replaces the old one, and the old one is detached from the content
         * frame.
         */
        fun getDeveloperView(activity: Activity): DeveloperOptionsView {
            val view  = DeveloperOptionsView(context = activity)
            val key: String = activity.javaClass.simpleName
            if (null != views[key]) {
                val rootView = activity.findViewById<FrameLayout>(android.R.id.content)
                rootView?.removeView(views[key] as View)
            }
            views.put(key, view)
            return view
        }

        /**
         * This does nothing for Activities that never requested a view.
         */
        fun onActivityResumed(activity: Activity) {
            val key: String = activity.javaClass.simpleName
            if (null != views[key]) {
                views[key]?.setUpView()
            }
        }

        /**
         * The touch listener is removed, and the view stays registered for the next resume unless
         * its Activity is finishing or being recreated.
         */
        fun onActivityPaused(activity: Activity) {
            val key: String = activity.javaClass.simpleName
            if (null != views[key]) {
                views[key]?.removeTouchListener()
                if ((activity.isFinishing || activity.isChangingConfigurations) &&
                    (views[key] as View).context === activity) {
                    views.remove(key)
                }
            }
        }

    }
}
