/*
 * Holds the image id, author name and optional local file that the fragment sets. In fillViews it
 * picks what the view shows: a non-null local file goes to showLocalImage, otherwise the id and
 * author go to showImage. Nothing is fetched, and the data is always reported valid.
 */
package com.evdedex.agoraimages.presentation.fullscreenimage;

import com.evdedex.agoraimages.basemvp.BaseMvpPresenter;

import java.io.File;

/**
 * Presenter of the FullScreenImageFragment
 */
public class FullScreenImagePresenter extends BaseMvpPresenter<FullScreenImageContract.View> implements FullScreenImageContract.Presenter {

    private String mImageUrl;
    private String mAuthorName;
    private File mLocalImage;


    public FullScreenImagePresenter(FullScreenImageContract.View view) {
        super(view);
    }


    @Override
    public void setImageId(String imageId) {
        mImageUrl = imageId;
    }

    @Override
    public void setLocalImage(File localImage) {
        mLocalImage = localImage;
    }

    @Override
    public boolean isDataValid() {
        return true;
    }

    @Override
    public void fetchRemoteData() {
        // No use
    }

    @Override
    public void fillViews() {
        // The local file takes priority; when neither input is set, showImage receives a null URL.
        if (mLocalImage != null) {
            mView.showLocalImage(mLocalImage);
        } else {
            mView.showImage(mImageUrl, mAuthorName);
        }
    }


    @Override
    public void setAuthorName(String authorName) {
        mAuthorName = authorName;
    }
}
