/*
 * Shows one request's submissions as a paginated image grid. The factory methods store the request
 * id, and optionally a preloaded top-starred list, in the arguments. onCreateView inflates the
 * binding and forwards those arguments to the presenter. When the presenter delivers the lists,
 * loadGallery builds a GalleryAdapter and a six-column grid with the presenter's pagination scroll
 * listener. Later presenter callbacks either redraw that adapter or hide its footer.
 */
package com.evdedex.agoraimages.presentation.requests.detail.submissions;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseFragment;
import com.evdedex.agoraimages.databinding.FragmentRequestDetailsSubmissionsBinding;
import com.evdedex.agoraimages.entitites.request.media.RequestMediaListEntity;
import com.evdedex.agoraimages.entitites.request.media.RequestSingleMediaItemEntity;
import com.evdedex.agoraimages.presentation.BaseNavigationActivity;
import com.evdedex.agoraimages.presentation.adapter.BasePaginationAdapter;
import com.evdedex.agoraimages.presentation.adapter.GalleryAdapter;

import java.util.List;

public class SubmissionsFragment extends BaseFragment<SubmissionsContract.Presenter>
        implements SubmissionsContract.View {

    /**
     * Argument keys written by the factories and read back in setDataOnPresenter.
     */
    private static final String EXTRA_REQUEST_ID_KEY = "extraRequestIdKey";
    private static final String EXTRA_TOP_STARRED_IMAGES_ENTITY_KEY = "extraTopStarredImagesEntityKey";

    private FragmentRequestDetailsSubmissionsBinding mBinding;

    public static SubmissionsFragment newInstance(String requestId) {
        SubmissionsFragment fragment = new SubmissionsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_REQUEST_ID_KEY, requestId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The top-starred entity travels as a Parcelable. When it is present, the presenter goes
     * straight from the first media page to filling the views, with no top-media request.
     */
    public static SubmissionsFragment newInstance(String requestId,
                                                  RequestMediaListEntity topStarredImagesEntity) {
        SubmissionsFragment fragment = new SubmissionsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_REQUEST_ID_KEY, requestId);
        args.putParcelable(EXTRA_TOP_STARRED_IMAGES_ENTITY_KEY, topStarredImagesEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createPresenter() {
        this.mPresenter = new SubmissionsPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Arguments reach the presenter only after inflation. setDataOnPresenter dereferences
        // mPresenter without a check, so the presenter must already exist here.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_request_details_submissions, container, false);
        setDataOnPresenter();
        return mBinding.getRoot();
    }

    private void setDataOnPresenter() {
        // Each key is checked on its own. A fragment from the one-argument factory leaves the
        // presenter's top-starred list null, so the presenter fetches it after the first media
        // page.
        if (getArguments() != null) {
            if (getArguments().containsKey(EXTRA_REQUEST_ID_KEY)) {
                mPresenter.setRequestId(getArguments().getString(EXTRA_REQUEST_ID_KEY));
            }
            if (getArguments().containsKey(EXTRA_TOP_STARRED_IMAGES_ENTITY_KEY)) {
                mPresenter.setTopStarredImages((RequestMediaListEntity) getArguments()
                        .getParcelable(EXTRA_TOP_STARRED_IMAGES_ENTITY_KEY));
            }
        }

    }

    /**
     * The progress bar and the grid are always toggled opposite each other.
     */
    @Override
    public void showLoadingDialog() {
        mBinding.fragmentRequestDetailsSubmissionsLoadingPb.setVisibility(View.VISIBLE);
        mBinding.fragmentRequestDetailsSubmissionsGalleryRv.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingDialog() {
        mBinding.fragmentRequestDetailsSubmissionsLoadingPb.setVisibility(View.GONE);
        mBinding.fragmentRequestDetailsSubmissionsGalleryRv.setVisibility(View.VISIBLE);
    }

    private void configureRecyclerView(final GalleryAdapter<RequestSingleMediaItemEntity> adapter) {
        // Six spans let both half-row (3) and third-row (2) items divide a row evenly: two type-0
        // items fill a row (3+3), and so do three type-1 items (2+2+2).
        final GridLayoutManager gridLayoutmanager = new GridLayoutManager(getContext(), 6);
        // Six-column grid: view type 0 spans half a row, type 1 a third, type 2 and the footer (1001) the full row
        gridLayoutmanager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int result;
                // Span sizes come from the view type at each position, so the adapter passed in
                // must be the one attached to the RecyclerView.
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        result = 3;
                        break;
                    case 1:
                        result = 2;
                        break;
                    case 2:
                    case 1001:
                        result = 6;
                        break;
                    default:
                        result = -1;
                        break;
                }
                return result;
            }

        });
        mBinding.fragmentRequestDetailsSubmissionsGalleryRv.setLayoutManager(gridLayoutmanager);
        // The 1001 here is the same footer type that gets the full row above. The presenter builds
        // its controller once and returns that same instance on later calls.
        mBinding.fragmentRequestDetailsSubmissionsGalleryRv.addOnScrollListener(mPresenter
                .getRecyclerViewPaginationController(gridLayoutmanager, 1001));
    }

    @Override
    public void loadGallery(List<RequestSingleMediaItemEntity> topStarredImages,
                            List<RequestSingleMediaItemEntity> imagesList) {
        // An empty result hides the grid, but an adapter is still built and attached below.
        if ((topStarredImages == null || topStarredImages.isEmpty()) &&
                (imagesList == null || imagesList.isEmpty())) {
            mBinding.fragmentRequestDetailsSubmissionsGalleryRv.setVisibility(View.GONE);
        }

        // Every call makes a fresh adapter and layout manager, replacing what the RecyclerView
        // held.
        GalleryAdapter<RequestSingleMediaItemEntity> galleryAdapter = new GalleryAdapter<>(getContext(), this);
        galleryAdapter.setImagesLists(topStarredImages, imagesList);
        galleryAdapter.setOnImageClickedListener(mPresenter.getOnRequestGalleryImageClickedListener());
        mBinding.fragmentRequestDetailsSubmissionsGalleryRv
                .setAdapter(galleryAdapter);

        // The layout manager and scroll listener are set after the adapter, because the span
        // lookup reads view types from that adapter.
        configureRecyclerView(galleryAdapter);
    }

    /**
     * The cast expects the adapter set in loadGallery to be a BasePaginationAdapter. Calling this
     * before loadGallery finds no adapter.
     */
    @Override
    public void onGalleryFullyLoaded() {
        ((BasePaginationAdapter) mBinding.fragmentRequestDetailsSubmissionsGalleryRv.getAdapter()).hideFooterView();
    }

    @Override
    public void navigateToImageDetails(String requestId, String mediaId) {
        // The presenter passes (requestId, mediaId), while the navigator takes them as (mediaId,
        // requestId). The swap here keeps each id in its place.
        BaseNavigationActivity activity = (BaseNavigationActivity) getActivity();
        ((BaseNavigationActivity) getActivity()).pushFragment(activity.getNavigator()
                .navigateToImageDetailFragment(mediaId, requestId));
    }

    @Override
    public void onDataSetChanged() {
        // Called after the presenter appends a fetched page to its item list; the whole adapter is
        // told to rebind.
        mBinding.fragmentRequestDetailsSubmissionsGalleryRv.getAdapter().notifyDataSetChanged();
    }

    @Override
    @StringRes
    protected int getScreenName() {
        return 0;
    }


    /**
     * If no presenter exists when the view state is restored, a new one is created and an
     * immediate fetch is started.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (mPresenter == null) {
            createPresenter();
            mPresenter.refreshContent();
        }
    }
}
