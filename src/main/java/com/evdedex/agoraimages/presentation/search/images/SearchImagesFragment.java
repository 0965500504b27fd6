/*
 * Hosts image search results in a grid. A query arrives through performSearch, which forwards it
 * to a presenter that is created on demand. The presenter then calls back fillGallery, which
 * builds a fresh adapter, attaches it to the RecyclerView, and installs a new six-column layout
 * manager along with the presenter's pagination listener. The remaining view callbacks toggle
 * visibility or refresh the adapter, and most of them check that the binding exists first.
 */
package com.evdedex.agoraimages.presentation.search.images;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.databinding.FragmentSearchInnerLayoutBinding;
import com.evdedex.agoraimages.entitites.media.UserRecentSingleMediaEntity;
import com.evdedex.agoraimages.presentation.BaseNavigationActivity;
import com.evdedex.agoraimages.presentation.adapter.GalleryAdapter;
import com.evdedex.agoraimages.presentation.search.BaseSearchInnerFragment;
import com.evdedex.agoraimages.presentation.search.SearchPresenter;

import java.util.List;

public class SearchImagesFragment extends BaseSearchInnerFragment<SearchImagesContract.Presenter> implements
        SearchImagesContract.View,SearchPresenter.OnNeedToPerformSearchListener {

    public static SearchImagesFragment newInstance(){
        return new SearchImagesFragment();
    }


    @Override
    protected void createPresenter() {
        mPresenter = new SearchImagesPresenter(this);
    }

    @Override
    @StringRes
    protected int getScreenName() {
        return 0;
    }

    @Override
    public void performSearch(String query) {
        // A search can arrive while mPresenter is still null; creating it here lets the query go
        // through instead of failing.
        if (mPresenter ==null)
            createPresenter();

        mPresenter.performSearch(query);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = (FragmentSearchInnerLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_inner_layout,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void fillGallery(List<UserRecentSingleMediaEntity> mediaList) {
        // Each call builds a new adapter for mediaList rather than updating the one already
        // attached.
        GalleryAdapter<UserRecentSingleMediaEntity> adapter = new GalleryAdapter<>(getContext(),this);
        adapter.setImagesList(mediaList);
        adapter.setOnImageClickedListener(mPresenter.getOnGalleryImageClickedListener());
        if (mBinding!=null){
            mBinding.fragmentSearchInnerRv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Runs after the new adapter is set, so the span lookup reads view types from this
            // adapter.
            configureRecyclerView(adapter);

        }
    }
    private void configureRecyclerView(final GalleryAdapter<UserRecentSingleMediaEntity> adapter) {
        // Six columns: per the lookup below, view type 1 takes 2 spans, giving three items per
        // row, while types 2 and 1001 take all 6 spans and fill the full width.
        GridLayoutManager gridLayoutmanager = new GridLayoutManager(getContext(),6);
        gridLayoutmanager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                //this is used to cover entire view for footer
                switch (adapter.getItemViewType(position)){
                    case -1:
                    case 0:
                        return 0;
                    case 1:
                        return 2;
                    case 2:
                        return 6;
                    case 1001:
                        return 6;
                    default:
                        return -1;
                }
            }
        });
        mBinding.fragmentSearchInnerRv.setLayoutManager(gridLayoutmanager);
        // Each fill gets a controller bound to this fill's layout manager.
        mBinding.fragmentSearchInnerRv.clearOnScrollListeners();
        mBinding.fragmentSearchInnerRv.addOnScrollListener(mPresenter.getOnScrollListener(gridLayoutmanager));
    }
    @Override
    public void onListFullyLoaded() {
        // Hides the footer once there are no more pages; the cast relies on the adapter being the
        // GalleryAdapter set in fillGallery.
        if (mBinding!=null && mBinding.fragmentSearchInnerRv.getAdapter()!=null)
            ((GalleryAdapter<UserRecentSingleMediaEntity>)mBinding.fragmentSearchInnerRv.getAdapter()).hideFooterView();
    }

    @Override
    public void onDataSetChanged() {
        if (mBinding!=null && mBinding.fragmentSearchInnerRv.getAdapter()!=null)
             mBinding.fragmentSearchInnerRv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void navigateToImageDetail(String mediaId) {
        // Relies on the host activity being a BaseNavigationActivity; the detail screen comes from
        // its navigator and is pushed onto it.
        BaseNavigationActivity activity = (BaseNavigationActivity) getActivity();
        activity.pushFragment(activity.getNavigator().navigateToImageDetailFragment(mediaId));
    }

    @Override
    public void hideList() {
        //hide gallery list
        if (mBinding!=null)
            mBinding.fragmentSearchInnerRv.setVisibility(View.GONE);
    }

    @Override
    public void showList() {
        //show gallery list
        if (mBinding!=null)
            mBinding.fragmentSearchInnerRv.setVisibility(View.VISIBLE);

    }
}
