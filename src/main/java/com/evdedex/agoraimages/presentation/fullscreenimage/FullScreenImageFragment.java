/*
 * Renders one image in a zoomable subsampling view, either from a local file or downloaded by URL
 * and watermarked with the author name. newInstance stores the inputs in the arguments bundle,
 * onCreateView forwards them to the presenter through loadExtraInfo, and the presenter's fillViews
 * answers with showLocalImage or showImage. While open, the fragment paints the status bar black
 * and hides a BaseNavigationActivity's nav bar. The close button goes back, shows the nav bar
 * again and turns the status bar white.
 */
package com.evdedex.agoraimages.presentation.fullscreenimage;

import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseMvpFragment;
import com.evdedex.agoraimages.databinding.FragmentFullScreenImageBinding;
import com.evdedex.agoraimages.presentation.BaseNavigationActivity;
import com.evdedex.agoraimages.utils.ImageLoader;
import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;

/**
 * Fragment that shows the image in full screen
 */
public class FullScreenImageFragment extends BaseMvpFragment<FullScreenImageContract.Presenter> implements FullScreenImageContract.View {


    private FragmentFullScreenImageBinding mBinding;

    private static final String EXTRA_IMAGE_ID_KEY = "extraImageIdKey";
    private static final String EXTRA_AUTHOR_NAME_KEY = "extraAuthorNameKey";
    private static final String EXTRA_IMAGE_LOCAL_KEY = "extraImageLocalKey";

    /**
     * Remote variant: only the id and author keys are written, so the presenter's local file stays
     * null and fillViews takes the URL path.
     */
    public static FullScreenImageFragment newInstance(String imageUrl, String authorNameKey) {

        FullScreenImageFragment fragment = new FullScreenImageFragment();

        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_IMAGE_ID_KEY, imageUrl);
        arguments.putString(EXTRA_AUTHOR_NAME_KEY, authorNameKey);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Local variant: no image id key is written, and the author may be null because the activity's
     * file intent carries none.
     */
    public static FullScreenImageFragment newInstance(File localImage, String authorNameKey) {

        FullScreenImageFragment fragment = new FullScreenImageFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_IMAGE_LOCAL_KEY, localImage);
        arguments.putString(EXTRA_AUTHOR_NAME_KEY, authorNameKey);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so this instance and its fields survive a
        // rotation instead of being rebuilt from the arguments.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_full_screen_image, container, false);

        // The nav bar is hidden only when the host activity is a BaseNavigationActivity.
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        if (getActivity() instanceof BaseNavigationActivity) {
            ((BaseNavigationActivity) getActivity()).hideNavBar();
        }

        // Needs mPresenter to exist already, since every key found in the arguments is pushed
        // straight into it.
        loadExtraInfo();
        setListeners();

        return mBinding.getRoot();
    }

    private void setListeners() {

        mBinding.fragmentAgoraFullScreenButtonClose.setOnClickListener(v -> {
            // Back navigation runs first; then the nav bar is shown and the status bar turned
            // white, so the screen that follows does not keep the viewer's black bar.
            getActivity().onBackPressed();
            if (getActivity() instanceof BaseNavigationActivity) {
                ((BaseNavigationActivity) getActivity()).showNavBar();
            }
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        });
    }

    private void loadExtraInfo() {

        // Both newInstance variants set arguments, so a null bundle means the fragment was built
        // some other way; the activity is then finished as cancelled with a generic error message.
        if (getArguments() != null) {

            if (getArguments().containsKey(EXTRA_IMAGE_ID_KEY)) {
                mPresenter.setImageId(getArguments().getString(EXTRA_IMAGE_ID_KEY));
            }

            if (getArguments().containsKey(EXTRA_AUTHOR_NAME_KEY)) {
                mPresenter.setAuthorName(getArguments().getString(EXTRA_AUTHOR_NAME_KEY));
            }

            if (getArguments().containsKey(EXTRA_IMAGE_LOCAL_KEY)) {
                mPresenter.setLocalImage((File) getArguments().getSerializable(EXTRA_IMAGE_LOCAL_KEY));
            }
        } else {
            finishActivityWithResultCancel(getString(R.string.Generic_Error));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new FullScreenImagePresenter(this);
    }


    @Override
    @StringRes
    protected int getScreenName() {
        return R.string.image_zoom_fragment;
    }


    /**
     * Unlike showImage there is no spinner phase: the spinner is hidden and the image view made
     * visible at once.
     */
    @Override
    public void showLocalImage(File localImage) {
        // The view decodes the file itself, subsampled and tiled off the main thread.
        ImageSource imageSource = ImageSource.uri(localImage.getAbsolutePath());

        mBinding.fragmentFullScreenImageLoadingPb.setVisibility(View.GONE);
        mBinding.fragmentFullScreenImageImageView.setVisibility(View.VISIBLE);
        mBinding.fragmentFullScreenImageImageView.setImage(imageSource);
        // A minimum dpi of 20 lets the view zoom far beyond the image's native pixels, and the
        // minimum tile dpi governs how sharp the loaded tiles must be. The remote path uses the
        // same two values.
        mBinding.fragmentFullScreenImageImageView.setMinimumDpi(20);
        mBinding.fragmentFullScreenImageImageView.setMinimumTileDpi(500);

    }

    @Override
    public void showImage(String imageUrl, String authorName) {

        // The spinner stays visible until one of the two callbacks below hides it.
        mBinding.fragmentFullScreenImageLoadingPb.setVisibility(View.VISIBLE);

        ImageLoader.INSTANCE.loadBitmap(getContext(), imageUrl, new ImageLoader.OnBitmapLoadedCallback() {
            @Override
            public void onBitmapLoadedSuccessfully(Bitmap bmp) {

                // The download can finish after the fragment is detached; this check keeps
                // getContext and the binding from being used on a dead view. The Point passed to
                // the watermark is the bitmap's own width and height.
                if (getContext() != null && isAdded()) {
                    // Adds a watermark
                    Bitmap bitmap = ImageLoader.INSTANCE.addWaterMarkToImage(bmp, authorName, new Point(bmp.getWidth(), bmp.getHeight()), ContextCompat.getColor(getContext(), R.color.agora_black),
                            ContextCompat.getColor(getContext(), R.color.agora_white_semitransparent), 30);

                    // Only this remote path adds the author watermark, while showLocalImage shows
                    // the file untouched. The spinner gives way to the image only once the
                    // watermarked copy exists.
                    mBinding.fragmentFullScreenImageLoadingPb.setVisibility(View.GONE);
                    mBinding.fragmentFullScreenImageImageView.setVisibility(View.VISIBLE);
                    mBinding.fragmentFullScreenImageImageView.setImage(ImageSource.bitmap(bitmap));
                    mBinding.fragmentFullScreenImageImageView.setMinimumDpi(20);
                    mBinding.fragmentFullScreenImageImageView.setMinimumTileDpi(500);

                }
            }

            @Override
            public void onErrorLoadingBitmap() {
                if (getContext() != null && isAdded()) {
                    mBinding.fragmentFullScreenImageLoadingPb.setVisibility(View.GONE);
                    // A failed download ends the whole activity as cancelled with a generic error,
                    // rather than leaving an empty viewer.
                    finishActivityWithResultCancel(getString(R.string.Generic_Error));
                }
            }
        });

    }
}
