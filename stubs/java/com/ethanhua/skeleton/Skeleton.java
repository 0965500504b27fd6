// Stand-in for the Skeleton library (com.ethanhua:skeleton): the entry point callers bind a view
// through.
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
