// Stand-in for the Skeleton library (com.ethanhua:skeleton): shows a skeleton layout, wrapped in a
// shimmer (io.supercharge:shimmerlayout, served), in a view's place.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Inflates the skeleton layout into a ShimmerLayout in the given colour and puts it in the view's
 * place; hide() stops the shimmer and puts the view back.
 */
public class ViewSkeletonScreen implements SkeletonScreen {

    private final View view;
    private final int skeletonLayoutResID;
    private final int shimmerColor;
    private final ViewReplacer viewReplacer;

    private ViewSkeletonScreen(Builder builder) {
        this.view = builder.view;
        this.skeletonLayoutResID = builder.skeletonLayoutResID;
        this.shimmerColor = builder.shimmerColor;
        this.viewReplacer = new ViewReplacer(builder.view);
    }

    @Override
    public void show() {
        if (view.getParent() == null) {
            return;
        }
        ShimmerLayout shimmerLayout = new ShimmerLayout(view.getContext());
        shimmerLayout.setShimmerColor(shimmerColor);
        LayoutInflater.from(view.getContext()).inflate(skeletonLayoutResID, shimmerLayout, true);
        viewReplacer.replace(shimmerLayout);
        shimmerLayout.startShimmerAnimation();
    }

    @Override
    public void hide() {
        if (viewReplacer.getTargetView() instanceof ShimmerLayout) {
            ((ShimmerLayout) viewReplacer.getTargetView()).stopShimmerAnimation();
        }
        viewReplacer.restore();
    }

    public static class Builder {
        private final View view;
        private int skeletonLayoutResID;
        private int shimmerColor;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(@LayoutRes int skeletonLayoutResID) {
            this.skeletonLayoutResID = skeletonLayoutResID;
            return this;
        }

        public Builder color(@ColorRes int shimmerColor) {
            this.shimmerColor = ContextCompat.getColor(view.getContext(), shimmerColor);
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen skeletonScreen = new ViewSkeletonScreen(this);
            skeletonScreen.show();
            return skeletonScreen;
        }
    }
}
