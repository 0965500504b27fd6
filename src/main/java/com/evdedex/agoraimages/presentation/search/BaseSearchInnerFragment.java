/*
 * Base for search tab fragments that share one data-bound layout. It holds a progress bar, a
 * results RecyclerView and a no-results label. Subclasses reach the views through mBinding.
 * Loading swaps the progress bar and the list, and the empty view shows a message in place of the
 * list. Each view method does nothing while mBinding is still null, that is, before onCreateView
 * has run.
 */
package com.evdedex.agoraimages.presentation.search;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseMvpFragment;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.databinding.FragmentSearchInnerLayoutBinding;

public abstract class BaseSearchInnerFragment<T extends IBasePresenter> extends BaseMvpFragment<T> {

    protected FragmentSearchInnerLayoutBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Subclasses reuse this binding, so they need not inflate their own layout.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_inner_layout, container, false);

        return mBinding.getRoot();
    }


    @Override
    public void showLoadingDialog() {
        if (mBinding != null) {
            if (mBinding.fragmentSearchInnerLoadingPb != null) {
                mBinding.fragmentSearchInnerLoadingPb.setVisibility(View.VISIBLE);
            }
            // The list is hidden while loading so that stale results do not show under the
            // spinner.
            mBinding.fragmentSearchInnerRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mBinding != null) {
            mBinding.fragmentSearchInnerLoadingPb.setVisibility(View.GONE);
            mBinding.fragmentSearchInnerRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The header methods do nothing here; a subclass that has a header overrides them.
     */
    public void setHeader(String s) {

    }

    public void hideHeader() {

    }

    public void showHeader() {
    }

    public void showEmptyGalleryView(String message) {
        if (mBinding != null) {
            mBinding.fragmentSearchImagesNoResultsTv.setText(message);
            mBinding.fragmentSearchImagesNoResultsTv.setVisibility(View.VISIBLE);
            mBinding.fragmentSearchInnerRv.setVisibility(View.GONE);
        }
    }

    public void hideEmptyGalleryView() {
        if (mBinding != null) {
            // Only the label is hidden; the list comes back through hideLoadingDialog.
            mBinding.fragmentSearchImagesNoResultsTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Recreates the presenter when the fragment's view comes back without one.
        if (mPresenter == null) {
            createPresenter();
        }
    }

}
