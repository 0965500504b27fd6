// Stand-in for the Skeleton library (com.ethanhua:skeleton): swaps a view in its parent for another
// view and back.
package com.ethanhua.skeleton;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Replaces the source view in its parent by a target view at the same index, with the source's
 * layout params, and restores the source on restore().
 */
public class ViewReplacer {

    private static final String TAG = "ViewReplacer";

    private final View sourceView;
    private View targetView;
    private View currentView;

    public ViewReplacer(View sourceView) {
        this.sourceView = sourceView;
        this.currentView = sourceView;
    }

    /**
     * Does nothing if the view shown now has no parent to put the target in.
     */
    public void replace(View targetView) {
        if (currentView == targetView) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentView.getParent();
        if (parent == null) {
            Log.e(TAG, "the source view has no parent to replace it in");
            return;
        }
        if (targetView.getParent() != null) {
            ((ViewGroup) targetView.getParent()).removeView(targetView);
        }
        int index = parent.indexOfChild(currentView);
        parent.removeView(currentView);
        parent.addView(targetView, index, sourceView.getLayoutParams());
        this.targetView = targetView;
        this.currentView = targetView;
    }

    /**
     * Puts the source view back where the target stands; does nothing if the source is shown.
     */
    public void restore() {
        if (currentView == sourceView) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(currentView);
            parent.removeView(currentView);
            parent.addView(sourceView, index, sourceView.getLayoutParams());
        }
        currentView = sourceView;
        targetView = null;
    }

    public View getTargetView() {
        return targetView;
    }
}
