/*
 * Shows one request by hosting a RequestDetailFragment in the activity's container frame. Callers
 * build the launch intent with one of three getCallingIntent variants: a full RequestDetailsEntity
 * parcelable, or a request id with or without the requester's profile image. loadActivityExtras
 * copies those extras into fields, and onCreate then chooses the fragment factory from them and
 * places the fragment. The fields must be filled before onCreate reaches instantiateFragment, or
 * both the entity and the id are null and the activity finishes.
 */
package com.evdedex.agoraimages.presentation.requests.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity;
import com.evdedex.agoraimages.presentation.BaseActivity;
import com.evdedex.agoraimages.presentation.requests.detail.brief.CreativeBriefFragment;
import com.evdedex.agoraimages.utils.FragmentUtils;

public class RequestDetailActivity extends BaseActivity {

    /**
     * Intent extra keys written by the getCallingIntent variants and read back in
     * loadActivityExtras.
     */
    private static final String EXTRA_REQUEST_ID_KEY = "extraRequestIdKey";
    private static final String EXTRA_REQUEST_REQUESTER_PROFILE_IMAGE = "extraRequestRequesterProfileImageKey";
    private static final String EXTRA_REQUEST_ENTITY_KEY = "extraRequestEntityKey";
    private String mRequestId;
    private String mRequesterProfileImage;
    /**
     * Filled only from the entity extra; when it is set, it takes priority over mRequestId.
     */
    private RequestDetailsEntity mRequestDetailsEntity;

    private RequestDetailFragment mRequestDetailFragment;
    private CreativeBriefFragment mCreativeBriefFragment;

    /**
     * The fragment receives both the id and the image URL string.
     */
    public static Intent getCallingIntent(@NonNull Context context, String requestId,
                                          String requesterProfileImage) {
        Intent requestDetailActivity = new Intent(context, RequestDetailActivity.class);
        requestDetailActivity.putExtra(EXTRA_REQUEST_ID_KEY, requestId);
        requestDetailActivity.putExtra(EXTRA_REQUEST_REQUESTER_PROFILE_IMAGE, requesterProfileImage);
        return requestDetailActivity;
    }

    /**
     * No image extra is added, so mRequesterProfileImage stays null and the fragment receives null
     * for it.
     */
    public static Intent getCallingIntent(@NonNull Context context, String requestId) {
        Intent requestDetailActivity = new Intent(context, RequestDetailActivity.class);
        requestDetailActivity.putExtra(EXTRA_REQUEST_ID_KEY, requestId);
        return requestDetailActivity;
    }

    /**
     * The entity travels as a Parcelable and is preferred over an id when the activity builds its
     * fragment.
     */
    public static Intent getCallingIntent(@NonNull Context context, RequestDetailsEntity requestDetailsEntity) {
        Intent requestDetailActivity = new Intent(context, RequestDetailActivity.class);
        requestDetailActivity.putExtra(EXTRA_REQUEST_ENTITY_KEY, requestDetailsEntity);
        return requestDetailActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_request_detail);

        instantiateFragment();

        loadViews();
    }

    /**
     * Entity first, then a non-empty id; TextUtils.isEmpty treats both null and "" as missing.
     * With neither, finish() is called and mRequestDetailFragment stays null.
     */
    private void instantiateFragment() {
        if (mRequestDetailsEntity != null) {
            mRequestDetailFragment = RequestDetailFragment.newInstance(mRequestDetailsEntity);
        } else if (!TextUtils.isEmpty(mRequestId)) {
            mRequestDetailFragment = RequestDetailFragment.newInstance(mRequestId, mRequesterProfileImage);
        } else {
            finish();
        }
    }

    /**
     * Places the chosen fragment in the activity's container frame through FragmentUtils.
     */
    private void loadViews() {
        FragmentUtils.setFragmentForActivity(getSupportFragmentManager(), mRequestDetailFragment, R.id.activity_request_detail_container_frame_layout);
    }

    @Override
    protected void loadActivityExtras() {
        if (getIntent() != null) {
            // Entity and id are exclusive here: when the entity extra is present, the id extra is
            // not read even if the intent carries it.
            if (getIntent().hasExtra(EXTRA_REQUEST_ENTITY_KEY)) {
                mRequestDetailsEntity = getIntent().getParcelableExtra(EXTRA_REQUEST_ENTITY_KEY);
            } else if (getIntent().hasExtra(EXTRA_REQUEST_ID_KEY)) {
                mRequestId = getIntent().getStringExtra(EXTRA_REQUEST_ID_KEY);
            }

            // Read separately from the branch above; only the id path passes it on to the
            // fragment.
            if (getIntent().hasExtra(EXTRA_REQUEST_REQUESTER_PROFILE_IMAGE)) {
                mRequesterProfileImage = getIntent().getStringExtra(EXTRA_REQUEST_REQUESTER_PROFILE_IMAGE);
            }
        }
    }
}
