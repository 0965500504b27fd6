/*
 * Supplies the request detail pager with pages from a fragment list that is set from outside, and
 * gives the first three positions fixed localized tab titles. Both the page count and the page
 * lookup read that list, so the count stays zero until setFragmentsList is called. Saving state
 * keeps the base adapter's bundle but clears its array of per-fragment states.
 */
package com.evdedex.agoraimages.presentation.requests.detail;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evdedex.agoraimages.R;

import java.util.List;

public class RequestDetailViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Replaced as a whole by setFragmentsList; the adapter holds the caller's list itself.
     */
    List<Fragment> mFragmentsList;
    private Context mContext;

    public RequestDetailViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // A list that is not yet set, or a position past its end, yields null instead of throwing.
        return (mFragmentsList != null && mFragmentsList.size() > position) ? mFragmentsList.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFragmentsList != null ? mFragmentsList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title depends only on position, not on the fragment at that position: 0, 1 and 2 map
        // to the submitted, nominated and winner strings, and any other position gets an empty
        // title.
        String title;
        switch (position) {
            case 0: {
                title = mContext.getString(R.string.Request_submittedButton);
                break;
            }
            case 1: {
                title = mContext.getString(R.string.Request_nominatedButton);
                break;
            }
            case 2: {
                title = mContext.getString(R.string.Request_winnerButton);
                break;
            }
            default: {
                title = "";
                break;
            }
        }
        return title;
    }

    public void setFragmentsList(List<Fragment> fragmentsList) {
        mFragmentsList = fragmentsList;
    }

    @Override
    public Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();
        // The null check passes a null result from the base class through unchanged.
        if (bundle != null) {
            bundle.putParcelableArray("states", null); // Discard the saved fragment states
        }
        return bundle;
    }
}
