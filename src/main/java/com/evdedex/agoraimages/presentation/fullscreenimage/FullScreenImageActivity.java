/*
 * Hosts a single full-screen image viewer. A static getCallingIntent builds the launch intent with
 * either a remote image id plus author name, or a local File. loadActivityExtras copies whichever
 * extras are present into fields, and onCreate turns them into one FullScreenImageFragment placed
 * in the container frame layout. A local file wins over the remote id when both are set, and the
 * window is marked secure with a black status bar while the image is shown.
 */
package com.evdedex.agoraimages.presentation.fullscreenimage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.WindowManager;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.presentation.BaseActivity;
import com.evdedex.agoraimages.utils.FragmentUtils;

import java.io.File;

/**
 * Shows the image in full screen and zoomable
 */
public class FullScreenImageActivity extends BaseActivity {

    private static final String IMAGE_URL_KEY = "imageUrlKey";
    private static final String IMG_LOCAL_FILE = "localImageKey";
    private static final String AUTHOR_NAME_KEY = "authorNameKey";

    private String mImageId;
    private String mAuthorName;
    private File mLocalImage;

    private FullScreenImageFragment mFullScreenImageFragment;

    public static Intent getCallingIntent(Context context, String urlImageId, String authorName) {
        Intent intent = new Intent(context, FullScreenImageActivity.class);
        intent.putExtra(IMAGE_URL_KEY, urlImageId);
        intent.putExtra(AUTHOR_NAME_KEY, authorName);
        return intent;
    }

    /**
     * Local-file variant: no author extra is written, so mAuthorName stays null and the fragment
     * is built with a null author.
     */
    public static Intent getCallingIntent(Context context, File localImage) {
        Intent intent = new Intent(context, FullScreenImageActivity.class);
        intent.putExtra(IMG_LOCAL_FILE, localImage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays for
        // as long as this activity is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        setContentView(R.layout.activity_full_screen);

        // Must run after the extras fields are filled and before loadView, which places the
        // fragment created here; in the other order mFullScreenImageFragment would still be null.
        instantiateFragment();
        loadView();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
    }

    @Override
    protected void loadActivityExtras() {
        super.loadActivityExtras();
        if (getIntent().hasExtra(IMAGE_URL_KEY)) {
            mImageId = getIntent().getStringExtra(IMAGE_URL_KEY);
        }
        if (getIntent().hasExtra(AUTHOR_NAME_KEY)) {
            mAuthorName = getIntent().getStringExtra(AUTHOR_NAME_KEY);
        }
        if (getIntent().hasExtra(IMG_LOCAL_FILE)) {
            mLocalImage = (File) getIntent().getSerializableExtra(IMG_LOCAL_FILE);
        }
    }

    private void loadView() {
        FragmentUtils.setFragmentForActivity(getSupportFragmentManager(), mFullScreenImageFragment,
                R.id.activity_full_screen_container_frame_layout, 1);
    }

    private void instantiateFragment() {
        if (mLocalImage != null) {
            mFullScreenImageFragment = FullScreenImageFragment.newInstance(mLocalImage, mAuthorName);
        } else {
            mFullScreenImageFragment = FullScreenImageFragment.newInstance(mImageId, mAuthorName);
        }
    }

    @Override
    public int getContainerId() {
        return R.id.activity_full_screen_container_frame_layout;
    }


}
