/*
 * Hosts the nominated tab. newInstance packs a status, a request id and an end date into the
 * arguments, and onCreateView inflates the binding and forwards those values to the presenter,
 * which calls back to switch between a countdown layout and a media list. When media arrives, a
 * gallery adapter is built with the presenter as its click listener, and a click pushes an image
 * detail fragment onto the navigation activity. The view methods touch the binding, so they need
 * onCreateView to have run first.
 */
package com.evdedex.agoraimages.presentation.requests.detail.nominated;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseFragment;
import com.evdedex.agoraimages.databinding.FragmentRequestDetailsNominatedBinding;
import com.evdedex.agoraimages.entitites.request.media.RequestSingleMediaItemEntity;
import com.evdedex.agoraimages.presentation.BaseNavigationActivity;
import com.evdedex.agoraimages.presentation.adapter.GalleryAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.List;

public class NominatedFragment extends BaseFragment<NominatedContract.Presenter> implements NominatedContract.View {

    private static final String STATUS_KEY = "statusKey";
    private static final String REQUEST_ID_KEY = "requestIdKey";
    private static final String END_DATE_KEY = "endDateKey";

    /**
     * Values allowed by NominatedStatus: SHOW_TIMER displays the countdown, and SHOW_MEDIA
     * displays the nominated list.
     */
    public static final int NOMINATED_STATUS_SHOW_MEDIA = 0;
    public static final int NOMINATED_STATUS_SHOW_TIMER = 1;

    /**
     * With source retention this annotation only lets lint check the ints passed as a status; it
     * leaves nothing behind at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NOMINATED_STATUS_SHOW_MEDIA, NOMINATED_STATUS_SHOW_TIMER})
    public @interface NominatedStatus {
    }

    private FragmentRequestDetailsNominatedBinding mBinding;

    private @NominatedStatus
    int mStatus;

    private String mRequestId;
    private Date mEndDate;


    public static NominatedFragment newInstance(@NominatedStatus int status, String requestId, Date endDate) {
        NominatedFragment nominatedFragment = new NominatedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_KEY, status);
        bundle.putString(REQUEST_ID_KEY, requestId);
        // Date is Serializable, so it is stored with putSerializable and cast back to Date when
        // read.
        bundle.putSerializable(END_DATE_KEY, endDate);
        nominatedFragment.setArguments(bundle);
        return nominatedFragment;
    }


    @Override
    protected void createPresenter() {
        mPresenter = new NominatedPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_request_details_nominated, container, false);
        // Must come after inflation, because setStatusData at once calls view methods that use
        // mBinding.
        getDataFromArguments();
        return mBinding.getRoot();
    }

    private void getDataFromArguments() {
        // The arguments are read without a null check, so the fragment has to be created through
        // newInstance.
        if (getArguments().containsKey(STATUS_KEY)) {
            //noinspection ResourceType
            mStatus = getArguments().getInt(STATUS_KEY);
        }

        if (getArguments().containsKey(REQUEST_ID_KEY)) {
            mRequestId = getArguments().getString(REQUEST_ID_KEY);
        }

        if (getArguments().containsKey(END_DATE_KEY)) {
            mEndDate = (Date) getArguments().getSerializable(END_DATE_KEY);
        }

        // A missing key leaves its field at the default: status 0, which means media, and a null
        // id or date.
        mPresenter.setStatusData(mStatus, mRequestId, mEndDate);
    }

    @Override
    public void showLoadingDialog() {
        mBinding.fragmentRequestDetailsNominatedLoadingPb.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingDialog() {
        mBinding.fragmentRequestDetailsNominatedLoadingPb.setVisibility(View.GONE);
    }

    @Override
    public void setNominatedImagesList(List<RequestSingleMediaItemEntity> imagesList) {
        // A fresh adapter is attached on every call. Its click listener comes from the presenter,
        // which keeps navigation decisions out of the fragment.
        GalleryAdapter<RequestSingleMediaItemEntity> adapter = new GalleryAdapter<>(false, this);
        adapter.setImagesLists(null, imagesList);
        adapter.setOnImageClickedListener(mPresenter.getOnRequestGalleryImageClickedListener());
        mBinding.fragmentRequestDetailsNominatedListRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void navigateToImageDetails(String requestId, String mediaId) {
        BaseNavigationActivity activity = (BaseNavigationActivity) getActivity();
        // Requires the host to be a BaseNavigationActivity. The navigator takes the media id first
        // and the request id second, the reverse of this method's parameters.
        activity.pushFragment(activity.getNavigator().navigateToImageDetailFragment(mediaId, requestId));
    }

    @Override
    public void showMediaLayout() {
        // The two layouts exclude each other: each show method hides the other one.
        mBinding.fragmentRequestDetailsNominatedTimerLayout.setVisibility(View.GONE);
        mBinding.fragmentRequestDetailsNominatedListLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTimerLayout() {
        mBinding.fragmentRequestDetailsNominatedTimerLayout.setVisibility(View.VISIBLE);
        mBinding.fragmentRequestDetailsNominatedListLayout.setVisibility(View.GONE);
    }

    @Override
    public void setTimeLeft(String timeLeft) {
        mBinding.fragmentRequestDetailsNominatedCounterTv.setText(timeLeft);
    }

    @Override
    public void setEndDate(String endDate) {
        mBinding.fragmentRequestDetailsNominatedDateTv.setText(endDate);
    }

    @StringRes
    @Override
    protected int getScreenName() {
        return 0;
    }
}
