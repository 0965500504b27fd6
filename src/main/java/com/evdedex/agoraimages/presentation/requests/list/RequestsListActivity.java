/*
 * Hosts one RequestsFragment in activity_requests_frame_layout, built from an integer list state
 * that callers can pass in the intent. onCreate inflates the layout, creates the fragment from
 * mListState, flattens the action bar and then attaches the fragment. The fragment takes whatever
 * mListState holds at that moment, so the extra must already be read by then. Without the extra
 * the field keeps the int default of 0.
 */
package com.evdedex.agoraimages.presentation.requests.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.presentation.BaseActivity;
import com.evdedex.agoraimages.presentation.requests.RequestsFragment;
import com.evdedex.agoraimages.utils.FragmentUtils;

public class RequestsListActivity extends BaseActivity {

    private static final String EXTRA_LIST_STATE_KEY = "extraListStateKey";

    private RequestsFragment mRequestsListFragment;

    private int mListState;

    /**
     * Puts no state extra on the intent, so the opened list keeps mListState at 0.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, RequestsListActivity.class);

        return intent;
    }

    public static Intent getCallingIntent(Context context, int currentRequestState) {
        Intent intent = new Intent(context, RequestsListActivity.class);
        // Stored under the same key that loadActivityExtras checks for.
        intent.putExtra(EXTRA_LIST_STATE_KEY, currentRequestState);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requests_list);

        instantiateFragments();

        if (getSupportActionBar() != null) {
            // Zero elevation removes the action bar's shadow.
            getSupportActionBar().setElevation(0f);
        }

        loadView();
    }

    @Override
    protected void loadActivityExtras() {
        if (getIntent() != null) {
            if (getIntent().hasExtra(EXTRA_LIST_STATE_KEY)) {
                // hasExtra has already ruled out a missing key, so the fallback of 2 applies only
                // when the stored value cannot be read as an int.
                mListState = getIntent().getIntExtra(EXTRA_LIST_STATE_KEY, 2);
            }
        }

    }

    private void loadView() {
        // Attaches the instance made in instantiateFragments, so it must run after that method.
        FragmentUtils.setFragmentForActivity(getSupportFragmentManager(), mRequestsListFragment,
                R.id.activity_requests_frame_layout);
    }

    private void instantiateFragments() {
        // Reads mListState, so it relies on the extras having been loaded first; otherwise the
        // fragment gets 0.
        mRequestsListFragment = RequestsFragment.Companion.newInstance(mListState);
    }

}
