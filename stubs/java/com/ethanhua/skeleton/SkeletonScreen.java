// Stand-in for the Skeleton library (com.ethanhua:skeleton), which no registry here serves: a
// placeholder layout shown in a view's place while its content loads.
package com.ethanhua.skeleton;

/**
 * A skeleton shown over a view: show() puts the skeleton in the view's place, hide() puts the view
 * back.
 */
public interface SkeletonScreen {
    void show();

    void hide();
}
