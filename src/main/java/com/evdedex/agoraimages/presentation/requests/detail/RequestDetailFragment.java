/*
 * Shows the detail screen for one request and acts as the View that the presenter drives.
 * onCreateView inflates the binding, hands the launch arguments to the presenter, and sets up the
 * toolbar and listeners. After that, the presenter calls the View methods to fill in text, images,
 * the participate button and the tab pager. createTabsPager builds an adapter over
 * mChildrenFragmentList, and each add*Fragment call appends one page, so the tabs appear in the
 * order the presenter adds them. The app bar offset listener keeps mIsAppbarLayoutCollapsed
 * current and invalidates the options menu, so onPrepareOptionsMenu can choose the matching
 * question icon.
 */
package com.evdedex.agoraimages.presentation.requests.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseFragment;
import com.evdedex.agoraimages.databinding.FragmentRequestDetailsBinding;
import com.evdedex.agoraimages.entitites.Session;
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity;
import com.evdedex.agoraimages.entitites.request.media.RequestMediaListEntity;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;
import com.evdedex.agoraimages.presentation.BaseNavigationActivity;
import com.evdedex.agoraimages.presentation.requests.detail.nominated.NominatedFragment;
import com.evdedex.agoraimages.presentation.requests.detail.submissions.SubmissionsFragment;
import com.evdedex.agoraimages.presentation.requests.detail.winner.WinnerFragment;
import com.evdedex.agoraimages.presentation.webview.WebViewFragment;
import com.evdedex.agoraimages.utils.AgoraAnimationUtils;
import com.evdedex.agoraimages.utils.ImageLoader;
import com.evdedex.agoraimages.utils.URLs;
import com.evdedex.agoraimages.utils.ViewUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements RequestDetailContract.View
 */

public class RequestDetailFragment extends BaseFragment<RequestDetailContract.Presenter>
        implements RequestDetailContract.View {

    /**
     * Argument keys written by the two newInstance factories; setRequestIdOnPresenter reads the
     * entity key before it looks at the id key.
     */
    private static final String EXTRA_REQUEST_ID_KEY = "extraRequestIdKey";
    private static final String EXTRA_REQUEST_REQUESTER_PROFILE_IMAGE_KEY = "extraRequestRequesterProfileImageKey";
    private static final String EXTRA_REQUEST_ENTITY_KEY = "extraRequestEntityKey";

    /**
     * Request code handed to the navigator with the upload screen, so the upload result can be
     * matched back to this fragment.
     */
    private static final int UPLOAD_MEDIA_TO_REQUEST_REQUEST_CODE = 1001;

    /**
     * Source-retained IntDef: lint limits annotated ints to the three constants below, and nothing
     * of it is kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({REQUEST_STATE_SUBMIT, REQUEST_STATE_NOMINATED, REQUEST_STATE_WINNER})
    public @interface RequestStatus {
    }

    public static final int REQUEST_STATE_SUBMIT = 0;
    public static final int REQUEST_STATE_NOMINATED = 1;
    public static final int REQUEST_STATE_WINNER = 2;

    private FragmentRequestDetailsBinding mBinding;

    private String mRequestId;
    private RequestDetailsEntity mRequestDetailsEntity;
    /**
     * Written by the app bar offset listener and read by onPrepareOptionsMenu to pick the question
     * icon.
     */
    private boolean mIsAppbarLayoutCollapsed = false;
    private @RequestStatus
    int mCurrentRequestStatus;

    private SubmissionsFragment mSubmissionsFragment;
    private NominatedFragment mNominatedFragment;
    private WinnerFragment mWinnerFragment;
    private RequestDetailViewPagerAdapter mViewPagerAdapter;

    /**
     * Handed to the pager adapter in createTabsPager; stays null until that runs with the fragment
     * added, and the add*Fragment methods append pages to it.
     */
    private List<Fragment> mChildrenFragmentList;

    /**
     * Id-only variant: the presenter gets just the id and must fetch the details. The profile
     * image is kept as a fallback author image.
     */
    public static RequestDetailFragment newInstance(String requestId, String requestRequesterProfileImage) {
        RequestDetailFragment requestDetailFragment = new RequestDetailFragment();
        Bundle parameters = new Bundle();
        parameters.putString(EXTRA_REQUEST_ID_KEY, requestId);
        parameters.putString(EXTRA_REQUEST_REQUESTER_PROFILE_IMAGE_KEY, requestRequesterProfileImage);
        requestDetailFragment.setArguments(parameters);
        return requestDetailFragment;
    }

    /**
     * Entity variant: the full details are passed as a Parcelable, so the presenter starts with
     * data and no id.
     */
    public static RequestDetailFragment newInstance(RequestDetailsEntity requestDetailsEntity) {
        RequestDetailFragment requestDetailFragment = new RequestDetailFragment();
        Bundle parameters = new Bundle();
        parameters.putParcelable(EXTRA_REQUEST_ENTITY_KEY, requestDetailsEntity);
        requestDetailFragment.setArguments(parameters);
        return requestDetailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is inflated first because every later step reads mBinding; the presenter
        // receives its arguments before any listener can call into it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_request_details, container, false);
        setRequestIdOnPresenter();
        configureToolbar();
        setupListeners();
        return mBinding.getRoot();
    }

    @Override
    public void showParticipateButton() {
        AgoraAnimationUtils.animateViewEnterBottom(getContext(), mBinding
                .fragmentRequestDetailParticipateButton);
    }

    @Override
    public void setButtonByRequestType(int requestType, String reward) {
        mBinding.fragmentRequestDetailParticipateButton.setButtonType(requestType, reward);
    }

    @Override
    public void setButtonByRequestType(int requestType) {
        mBinding.fragmentRequestDetailParticipateButton.setButtonType(requestType, null);
    }

    @Override
    public void navigateToWinner() {
        // Index 2 is the third page; setupChildrenFragments adds submissions, nominated and winner
        // in that order.
        TabLayout.Tab winnerTab = mBinding.fragmentRequestDetailsTabLayout.getTabAt(2);
        assert winnerTab != null;
        winnerTab.select();
    }

    @Override
    public void navigateToFinalists() {
        // Index 1 is the nominated page, the second one added by the presenter.
        TabLayout.Tab finalistTab = mBinding.fragmentRequestDetailsTabLayout.getTabAt(1);
        assert finalistTab != null;
        finalistTab.select();
    }

    @Override
    public void createTabsPager() {
        // getChildFragmentManager needs an attached fragment. When not added, no pager is built
        // and mChildrenFragmentList stays null, so later add calls do not append.
        if (isAdded()) {
            mViewPagerAdapter = new RequestDetailViewPagerAdapter(getChildFragmentManager(), getContext());
            mChildrenFragmentList = new ArrayList<>();
            mViewPagerAdapter.setFragmentsList(mChildrenFragmentList);
            mBinding.fragmentRequestDetailsViewpager.setAdapter(mViewPagerAdapter);
            // A limit of 3 keeps all three child pages alive when switching tabs, so they do not
            // reload.
            mBinding.fragmentRequestDetailsViewpager.setOffscreenPageLimit(3);
            // The tab layout takes its tabs and titles from the adapter's pages and stays in sync
            // with swipes.
            mBinding.fragmentRequestDetailsTabLayout.setupWithViewPager(mBinding.fragmentRequestDetailsViewpager);
        }
    }

    private void setupListeners() {
        mBinding.fragmentRequestDetailsToolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        mBinding.fragmentRequestDetailsAppbarLayout.addOnOffsetChangedListener(((appBarLayout, verticalOffset) -> {
            // Fully collapsed when the absolute offset equals the scroll range, e.g. range 300 and
            // offset -300. Any other offset, such as -120, counts as expanded and hides the
            // toolbar title.
            if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                mBinding.fragmentRequestDetailsToolbar.setNavigationIcon(R.drawable.ic_back_inverse);
                mIsAppbarLayoutCollapsed = true;
                showTitleToolbar();
            } else {
                mBinding.fragmentRequestDetailsToolbar.setNavigationIcon(R.drawable.ic_back);
                mIsAppbarLayoutCollapsed = false;
                hideTitleToolbar();
            }
            // Invalidating re-runs onPrepareOptionsMenu with the new collapsed flag. The guard
            // covers offset callbacks that arrive while the fragment is detached.
            if (isAdded() && getActivity() != null) {
                getActivity().supportInvalidateOptionsMenu();
            }
        }));

        ViewUtils.setOnClickListener(mBinding.fragmentRequestDetailsBriefLayout,
                v -> mPresenter.onBriefClicked());
        ViewUtils.setOnClickListener(mBinding.fragmentRequestDetailParticipateButton, v -> {
            // The profile is read from Session at click time, so the presenter gets the current
            // user rather than one cached at creation.
            UserProfileEntity userProfile = Session.getInstance().getUserInformation(getContext());
            mPresenter.onParticipateButtonClicked(userProfile);
        });
    }

    private void configureToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mBinding.fragmentRequestDetailsToolbar);
        mBinding.fragmentRequestDetailsToolbar.setNavigationIcon(R.drawable.ic_back);
        setHasOptionsMenu(true);
    }

    @Override
    public void onFinishedAddingChildrenFragments() {
    }

    private void setRequestIdOnPresenter() {
        if (getArguments() != null) {
            // An entity argument takes precedence, and the id is used only when no entity was
            // passed. The profile image is forwarded independently in either case.
            if (getArguments().containsKey(EXTRA_REQUEST_ENTITY_KEY)) {
                mRequestDetailsEntity = getArguments().getParcelable(EXTRA_REQUEST_ENTITY_KEY);
                mPresenter.setRequestDetailsEntity(mRequestDetailsEntity);
            } else if (getArguments().containsKey(EXTRA_REQUEST_ID_KEY)) {
                mRequestId = getArguments().getString(EXTRA_REQUEST_ID_KEY);
                mPresenter.setRequestId(mRequestId);
            }
            if (getArguments().containsKey(EXTRA_REQUEST_REQUESTER_PROFILE_IMAGE_KEY)) {
                mPresenter.setRequesterProfileImage(
                        getArguments().getString(EXTRA_REQUEST_REQUESTER_PROFILE_IMAGE_KEY));
            }
        }
    }

    @Override
    public void setCoverImage(String url) {
        // The spinner stays visible until one of the callbacks hides it; on error the cover falls
        // back to a placeholder drawable.
        mBinding.fragmentRequestDetailsCoverPictureLoadingPb.setVisibility(View.VISIBLE);
        mBinding.fragmentRequestDetailsCoverPictureLoadingPb.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(getContext(), url, mBinding.fragmentRequestDetailsCoverPictureIv, new
                ImageLoader.OnImageLoadedCallback() {
                    @Override
                    public void onImageLoadedSuccessfully() {
                        mBinding.fragmentRequestDetailsCoverPictureLoadingPb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onErrorLoadingImage() {
                        mBinding.fragmentRequestDetailsCoverPictureLoadingPb.setVisibility(View.GONE);
                        mBinding.fragmentRequestDetailsCoverPictureIv.setImageDrawable(
                                ContextCompat.getDrawable(getContext(), R.drawable.cover_image_placeholder));
                    }
                });
    }

    @Override
    public void setAuthorImage(String authorImageUrl) {
        // A null or empty URL skips loading and shows the avatar placeholder with the spinner
        // hidden.
        if (TextUtils.isEmpty(authorImageUrl)) {
            mBinding.fragmentRequestDetailsAuthorImagePb.setVisibility(View.GONE);
            mBinding.fragmentRequestDetailsAuthorImageIv.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.avatar_placeholder));
        } else {
            // On a load error the spinner is hidden but the image view keeps whatever it already
            // showed.
            mBinding.fragmentRequestDetailsAuthorImagePb.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), authorImageUrl, mBinding
                    .fragmentRequestDetailsAuthorImageIv, new ImageLoader.OnImageLoadedCallback() {
                @Override
                public void onImageLoadedSuccessfully() {
                    mBinding.fragmentRequestDetailsAuthorImagePb.setVisibility(View.GONE);
                }

                @Override
                public void onErrorLoadingImage() {
                    mBinding.fragmentRequestDetailsAuthorImagePb.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void setAuthorName(String authorName) {
        mBinding.fragmentRequestDetailsAuthorNameTv.setText(authorName);
    }

    @Override
    public void setRequestTitle(String requestTitle) {
        mBinding.fragmentRequestDetailsContentRequestTitleTv.setText(requestTitle);
        // The same title goes into the toolbar text view, which is only visible while the app bar
        // is collapsed.
        mBinding.fragmentRequestDetailsToolbarRequestTitleTv.setText(requestTitle);
    }

    @Override
    public void setRequestDescription(String requestDescription) {
        mBinding.fragmentRequestDetailsDescriptionTv.setText(requestDescription);
    }

    @Override
    public void setTimeLeft(String timeLeft) {
        mBinding.fragmentRequestDetailsRemainingTimeTv.setText(timeLeft);
    }

    @Override
    public void hideTimeLeft() {
        mBinding.fragmentRequestDetailsRemainingTimeTv.setVisibility(View.GONE);
    }

    @Override
    public void setReward(String reward) {
        // The reward string is substituted into the localized prize format resource.
        mBinding.fragmentRequestDetailsRewardTv.setText(String.format(getString(R.string.Request_PrizeAmount), reward));
    }

    @Override
    public void hideParticipateButton() {
        mBinding.fragmentRequestDetailParticipateButton.setVisibility(View.GONE);
    }

    public void showTitleToolbar() {
        mBinding.fragmentRequestDetailsToolbarRequestTitleTv.setVisibility(View.VISIBLE);
    }

    public void hideTitleToolbar() {
        mBinding.fragmentRequestDetailsToolbarRequestTitleTv.setVisibility(View.GONE);
    }

    @Override
    public void setRequestStatus(@RequestStatus int requestStatus) {
        // The status is stored, and any value other than REQUEST_STATE_SUBMIT hides the
        // participate button. SUBMIT leaves the button's visibility as it was.
        mCurrentRequestStatus = requestStatus;
        if (requestStatus != REQUEST_STATE_SUBMIT)
            mBinding.fragmentRequestDetailParticipateButton.setVisibility(View.GONE);
    }

    @Override
    public void addSubmissionsFragment(String requestId) {
        // Appends only if the pager list already exists, then notifies the adapter so a new tab
        // appears.
        mSubmissionsFragment = SubmissionsFragment.newInstance(requestId);
        if (mChildrenFragmentList != null)
            mChildrenFragmentList.add(mSubmissionsFragment);
        if (mViewPagerAdapter != null)
            mViewPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void addSubmissionsFragment(String requestId, RequestMediaListEntity topStarredImages) {
        mSubmissionsFragment = SubmissionsFragment.newInstance(requestId, topStarredImages);
        // This overload builds the pager itself when missing. createTabsPager can still leave the
        // list null if the fragment is not added, hence the second check.
        if (mChildrenFragmentList == null)
            createTabsPager();
        if (mChildrenFragmentList != null)
            mChildrenFragmentList.add(mSubmissionsFragment);
        if (mViewPagerAdapter != null)
            mViewPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void addNominatedFragment(int nominatedStatus, String requestId, Date nominatedEndDate) {
        // The nominated page goes in after submissions; status, id and date are passed straight to
        // the child.
        mNominatedFragment = NominatedFragment.newInstance(nominatedStatus, requestId, nominatedEndDate);
        if (mChildrenFragmentList != null)
            mChildrenFragmentList.add(mNominatedFragment);
        if (mViewPagerAdapter != null)
            mViewPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void addWinnerFragment(int winnerStatus, String requestId, Date nominatedEndDate) {
        // The winner page is added last, which makes it tab index 2.
        mWinnerFragment = WinnerFragment.newInstance(winnerStatus, requestId, nominatedEndDate);
        if (mChildrenFragmentList != null)
            mChildrenFragmentList.add(mWinnerFragment);
        if (mViewPagerAdapter != null)
            mViewPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void navigateToCreativeBrief(RequestDetailsEntity requestDetailsEntity) {
        BaseNavigationActivity baseActivity = (BaseNavigationActivity) getActivity();
        if (Locale.getDefault().getCountry().equals("ES")) {
            // Opens the request's legal agreements in a web view titled with the terms string,
            // pushed onto the fragment navigation stack.
            mFragmentNavigation.pushFragment(WebViewFragment.Companion.newInstance(
                    requestDetailsEntity.getLegalAgreements(), getString(R.string.Settings_TAC), false));
        } else {
            mFragmentNavigation.pushFragment(WebViewFragment.Companion.newInstance(
                    requestDetailsEntity.getLegalAgreements(), getString(R.string.Settings_TAC), false));
        }
    }

    @Override
    public void navigateToUploadWithRequestSelected(String requestTitle, String requestId) {
        BaseNavigationActivity baseActivity = (BaseNavigationActivity) getActivity();
        // The navigator opens the upload screen with this request preselected and this fragment as
        // the result target.
        baseActivity.getNavigator().navigateToUploadWithRequestSelected(this, requestTitle, requestId,
                UPLOAD_MEDIA_TO_REQUEST_REQUEST_CODE);
    }

    @Override
    public void navigateToCompleteProfileFragment(UserProfileEntity userProfileEntity) {
        // The navigator builds the complete-profile fragment, and this fragment pushes it onto the
        // stack.
        mFragmentNavigation.pushFragment(((BaseNavigationActivity) getActivity()).getNavigator()
                .navigateToCompleteProfile(userProfileEntity));
    }

    @Override
    protected void createPresenter() {
        // Creates the presenter with this fragment as its view, so the presenter's mView calls
        // land here.
        mPresenter = new RequestDetailPresenter(this);
    }

    @Override
    @StringRes
    protected int getScreenName() {
        return R.string.request_detail_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items already in the menu before inflating this screen's own
        // menu.
        menu.clear();
        inflater.inflate(R.menu.menu_request, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_request_question:
                // Compares the default locale's country with "ES" to choose between the two FAQ
                // URL constants; both open in a web view.
                if (Locale.getDefault().getCountry().equals("ES")) {
                    mFragmentNavigation.pushFragment(WebViewFragment.Companion.newInstance(
                            URLs.FAQS_CONTEST_ES.getUrl(), getString(R.string.Request_FAQSHeaderLabel), false));
                } else {
                    mFragmentNavigation.pushFragment(WebViewFragment.Companion.newInstance(
                            URLs.FAQS_CONTEST_EN.getUrl(), getString(R.string.Request_FAQSHeaderLabel), false));
                }
                break;
        }
        // Defers to super even after handling the item, so the superclass result is what is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem share = menu.findItem(R.id.menu_request_question);
        // The collapsed bar uses ic_question and the expanded bar over the cover uses
        // ic_question_white.
        if (share != null) share.setIcon(mIsAppbarLayoutCollapsed ? R.drawable.ic_question :
                R.drawable.ic_question_white);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // If no presenter exists when view state is restored, one is created and asked to fetch
        // remote data.
        if (mPresenter == null) {
            createPresenter();
            mPresenter.fetchRemoteData();
        }
    }
}
