/*
 * Opens the detail of one wall image, identified by a media id and optionally a request id.
 * getCallingIntent packs the ids as extras and loadActivityExtras reads them back. loadUserInfo
 * then builds an ImageDetailFragment with one or both ids and places it in the container, or
 * finishes the activity when no media id arrived.
 */
package com.evdedex.agoraimages.presentation.imagedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.presentation.BaseAuthenticatedActivity;
import com.evdedex.agoraimages.utils.FragmentUtils;

/**
 * Activity for the details of the PUBLIC AND PRIVATE WALL images
 */

public class ImageDetailActivity extends BaseAuthenticatedActivity {


    private static final String IMAGE_DETAIL_MEDIA_ID_KEY = "imageDetailIdKey";

    private static final String IMAGE_DETAIL_REQUEST_ID_KEY = "imageDetailRequestIdKey";

    String mMediaId;
    String mRequestId;
    private ImageDetailFragment mImageDetailFragment;

    /**
     * Use this activity for the detail of the images that are in the public or private wall
     */
    public static Intent getCallingIntent(@NonNull Context context, String mediaId) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra(IMAGE_DETAIL_MEDIA_ID_KEY, mediaId);
        return intent;
    }

    /**
     * Builds on the one-argument intent and adds the request id, so the media id extra is written
     * the same way in both variants.
     */
    public static Intent getCallingIntent(@NonNull Context context, String mediaId, String requestId) {
        Intent intent = getCallingIntent(context, mediaId);
        intent.putExtra(IMAGE_DETAIL_REQUEST_ID_KEY, requestId);
        return intent;
    }

    @Override
    public void loadActivityExtras() {
        // Either extra may be absent; its field then stays null and loadUserInfo decides what to
        // do.
        if (getIntent() != null) {
            if(getIntent().hasExtra(IMAGE_DETAIL_MEDIA_ID_KEY)) {
                mMediaId = getIntent().getStringExtra(IMAGE_DETAIL_MEDIA_ID_KEY);
            }
            if(getIntent().hasExtra(IMAGE_DETAIL_REQUEST_ID_KEY)) {
                mRequestId = getIntent().getStringExtra(IMAGE_DETAIL_REQUEST_ID_KEY);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
    }


    @Override
    protected void loadUserInfo() {
        // TextUtils.isEmpty treats null and "" alike. A missing or empty media id therefore
        // finishes the activity, and an empty request id falls back to the single-id fragment.
        if (!TextUtils.isEmpty(mMediaId)) {
            if(!TextUtils.isEmpty(mRequestId)){
                mImageDetailFragment = ImageDetailFragment.Companion.newInstance(mMediaId, mRequestId);
            }else {
                mImageDetailFragment = ImageDetailFragment.Companion.newInstance(mMediaId);
            }
            loadView();
        } else {
            finish();
        }
    }

    private void loadView() {
        FragmentUtils.setFragmentForActivity(getSupportFragmentManager(), mImageDetailFragment,
                R.id.activity_image_detail_frame_layout_container, 1);

    }


    @Override
    protected boolean userNeedsToBeAuthenticatedToStart() {
        return false;
    }

}
