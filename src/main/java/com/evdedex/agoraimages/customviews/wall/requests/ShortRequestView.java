/*
 * Shows one request as a list row: owner picture and name, cover image, title, time left, a reward
 * button and a strip of up to six top images. Each constructor inflates the layout and keeps the
 * data binding. An optional XML attribute then picks one of three view types, which change only
 * whether the image strip shows and the button type. Callers fill the row through the setters. The
 * image setters share one loader path that applies a placeholder only when loading fails. In the
 * layout editor the layout is inflated without binding, so mBinding stays null and the setters
 * rely on the normal runtime path.
 */
package com.evdedex.agoraimages.customviews.wall.requests;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.BaseCustomView;
import com.evdedex.agoraimages.databinding.CustomShortRequestBinding;
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity;
import com.evdedex.agoraimages.utils.AgoraAnimationUtils;
import com.evdedex.agoraimages.utils.ImageLoader;
import com.evdedex.agoraimages.utils.ViewUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * This class represents a custom view that will show information about a Request
 * in a list of requests. This view has 3 view types.
 */
public class ShortRequestView extends BaseCustomView {

    /**
     * Limits arguments of setRequestViewType to the three constants below for lint checks. SOURCE
     * retention keeps the annotation out of the compiled class, so at runtime any int still gets
     * through.
     */
    @IntDef({
            TYPE_WALL,
            TYPE_UPLOAD_LIST,
            TYPE_REQUESTS_LIST
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShortRequestViewType {}
    public static final int TYPE_WALL = 0;
    public static final int TYPE_UPLOAD_LIST = 1;
    public static final int TYPE_REQUESTS_LIST = 2;

    /**
     * Holds every child view the setters touch. It is assigned only outside edit mode.
     */
    private CustomShortRequestBinding mBinding;

    /**
     * Every constructor hands off to initialize. This one passes null attrs, so no view type is
     * read from XML and the row keeps the layout's default visibility.
     */
    public ShortRequestView(Context context) {
        super(context);
        initialize(context, null);
    }

    public ShortRequestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ShortRequestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public ShortRequestView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // The layout editor preview gets a plain inflate here, which leaves mBinding unset.
        if (isInEditMode()) {
            inflate(getContext(), R.layout.custom_short_request, this);
        } else {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            mBinding = DataBindingUtil.inflate(inflater, R.layout.custom_short_request, this, true);

            if (attrs != null) {
                // With defStyleAttr and defStyleRes both 0, values come only from the XML
                // attributes and the theme.
                final TypedArray a =
                        getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ShortRequestView, 0, 0);
                try {
                    // Index 0 of the ShortRequestView styleable holds the view type
                    if (a.hasValue(0)) {
                        // The value goes straight to setRequestViewType, which ignores anything
                        // other than 0, 1 or 2.
                        final int viewType = a.getInt(0, TYPE_WALL);
                        setRequestViewType(viewType);
                    }
                } finally {
                    // Recycling in finally returns the TypedArray to the pool even if applying the
                    // view type throws.
                    a.recycle();
                }
            }
        }
    }

    // region Set initial Values
    public void setOwnerPicture(String url) {
        setOwnerPicture(url, null);
    }

    public void setOwnerPicture(String url, Drawable placeHolder) {
        loadImageIntoImageView(url, placeHolder, mBinding.customShortRequestOwnerPictureIv);
    }

    /**
     * The resource id is resolved to a Drawable at once, but it is shown only if the image load
     * fails.
     */
    public void setOwnerPicture(String url, @DrawableRes int placeholder) {
        final Drawable placeholderDrawable = ContextCompat.getDrawable(getContext(), placeholder);
        loadImageIntoImageView(url, placeholderDrawable, mBinding.customShortRequestOwnerPictureIv);
    }

    public void setCoverPicture(String url) {
        setCoverPicture(url, null);
    }

    public void setCoverPicture(String url, Drawable placeholder) {
        loadImageIntoImageView(url, placeholder, mBinding.customShortRequestCoverImageIv);
    }

    public void setCoverPicture(String url, @DrawableRes int placeholder) {
        final Drawable placeholderDrawable = ContextCompat.getDrawable(getContext(), placeholder);
        loadImageIntoImageView(url, placeholderDrawable, mBinding.customShortRequestCoverImageIv);
    }

    /**
     * The loader fills iv on success, so that callback is empty. Only onErrorLoadingImage writes
     * the placeholder. With a null placeholder, a failed load sets a null drawable and clears the
     * view.
     */
    private void loadImageIntoImageView(String url, Drawable placeHolder, ImageView iv) {
        ImageLoader.loadImage(
                getContext(),
                url,
                iv,
                new ImageLoader.OnImageLoadedCallback() {
                    @Override
                    public void onImageLoadedSuccessfully() {

                    }

                    @Override
                    public void onErrorLoadingImage() {
                        iv.setImageDrawable(placeHolder);
                    }
                });
    }

    public void setOwnerName(String name) {
        mBinding.customShortRequestOwnerNameTv.setText(name);
    }

    public void setRequestTitle(String title) {
        mBinding.customShortRequestTitleTv.setText(title);
    }

    public void setTimeLeft(String timeLeft) {
        mBinding.customShortRequestTimeLeftTv.setText(timeLeft);
    }

    public void setReward(String reward) {
        mBinding.customShortRequestRewardTv.setText(reward);
    }

    /**
     * STARTED maps to button type 0 and REVIEW to type 2, both with the reward text. WINNER maps
     * to 3 and VOTING to 4, without text. Any other status leaves the button as it was, and a null
     * status throws NullPointerException in the switch.
     */
    public void setButtonByRequestType(RequestDetailsEntity.RequestStatus requestStatus, String reward) {
        switch (requestStatus) {
            case STARTED:
                mBinding.customShortRequestRewardButton.setButtonType(0, reward);
                break;
            case WINNER:
                mBinding.customShortRequestRewardButton.setButtonType(3);
                break;
            case REVIEW:
                mBinding.customShortRequestRewardButton.setButtonType(2, reward);
                break;
            case VOTING:
                mBinding.customShortRequestRewardButton.setButtonType(4);
                break;
        }
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        mBinding.customShortRequestRewardButton.setOnClickListener(listener);
    }

    /**
     * Walks exactly six child slots of the top images layout, so that layout must hold at least
     * six ImageViews. For example, with four URLs, slots 0 to 3 become visible and load, and slots
     * 4 and 5 are set GONE. URLs past the sixth are ignored. The strip is made visible even if the
     * view type had hidden it.
     */
    public void setTopImagesToLoad(List<String> images) {
        mBinding.customShortRequestHorizontalScrollView.setVisibility(View.VISIBLE);
        for (int i = 0; i < 6; i++) {
            final ImageView iv = (ImageView) mBinding.customShortRequestTopImagesLayout.getChildAt(i);
            if (i < images.size()) {
                iv.setVisibility(VISIBLE);
                ImageLoader.loadImage(
                        getContext(),
                        images.get(i),
                        iv,
                        new ImageLoader.OnImageLoadedCallback() {
                            @Override
                            public void onImageLoadedSuccessfully() {

                            }

                            @Override
                            public void onErrorLoadingImage() {
                                // A failed top image falls back to the fixed cover placeholder,
                                // not a caller-supplied one.
                                iv.setImageDrawable(
                                        ContextCompat.getDrawable(getContext(), R.drawable.cover_image_placeholder));
                            }
                        });
            } else {
                iv.setVisibility(GONE);
            }
        }
    }
    // endregion

    public void setRequestViewType(@ShortRequestViewType int requestViewType) {
        // Any other value leaves the view unchanged.
        if (requestViewType == TYPE_WALL) {
            // Wall rows only re-show the strip and leave the button type untouched.
            changeToWallView();
        } else if (requestViewType == TYPE_UPLOAD_LIST) {
            // The upload list and requests list types have the same effect: hide the strip and
            // reset the button to type 0 without reward text.
            changeToUploadRequestsListView();
        } else if (requestViewType == TYPE_REQUESTS_LIST) {
            changeToRequestsListView();
        }
    }

    private void changeToWallView() {
        mBinding.customShortRequestHorizontalScrollView.setVisibility(View.VISIBLE);
    }

    private void changeToUploadRequestsListView() {
        mBinding.customShortRequestHorizontalScrollView.setVisibility(View.GONE);
        mBinding.customShortRequestRewardButton.setButtonType(0);
    }

    private void changeToRequestsListView() {
        mBinding.customShortRequestHorizontalScrollView.setVisibility(View.GONE);
        mBinding.customShortRequestRewardButton.setButtonType(0);
    }

    public void hideTopStarredImagesLayout() {
        // Collapses the strip through the animation helper instead of setting GONE at once.
        // setTopImagesToLoad makes it visible again.
        AgoraAnimationUtils.collapseView(mBinding.customShortRequestHorizontalScrollView);
    }

    /**
     * The wrapper ignores clicks while listener is null. It always reports the top images layout
     * as the clicked view, whichever view the helper passes in.
     */
    public void setTopStarredImagesLayoutOnClickListener(final View.OnClickListener listener) {
        ViewUtils.setOnClickListener(
                mBinding.customShortRequestTopImagesLayout,
                view -> {
                    if (listener != null) {
                        listener.onClick(mBinding.customShortRequestTopImagesLayout);
                    }
                }
        );
    }

    public void hideTimeLeft() {
        // No method here makes the time view visible again, and setTimeLeft only changes its text.
        mBinding.customShortRequestTimeLeftTv.setVisibility(View.GONE);
    }

}
