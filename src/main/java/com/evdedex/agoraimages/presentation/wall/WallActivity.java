/*
 * Shows the wall screen: onCreate sets the activity_wall layout, gets a WallFragment from
 * ViewFactory, then puts it into the activity_wall_frame container through FragmentUtils.
 */
package com.evdedex.agoraimages.presentation.wall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.presentation.BaseActivity;
import com.evdedex.agoraimages.utils.FragmentUtils;
import com.evdedex.agoraimages.utils.ViewFactory;

public class WallActivity extends BaseActivity {

    private WallFragment mWallFragment;

    /**
     * Builds an explicit Intent that callers use to start this activity.
     */
    public static Intent getCallingIntent(@NonNull Context context) {
        return new Intent(context, WallActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall);
        // Must run before loadView, which hands mWallFragment to the fragment manager; in the
        // reverse order it would pass null.
        instantiateFragment();
        loadView();
    }

    private void loadView() {
        FragmentUtils.setFragmentForActivity(getSupportFragmentManager(), mWallFragment, R.id.activity_wall_frame);
    }

    private void instantiateFragment() {
        mWallFragment = ViewFactory.INSTANCE.createWall();
    }
}
