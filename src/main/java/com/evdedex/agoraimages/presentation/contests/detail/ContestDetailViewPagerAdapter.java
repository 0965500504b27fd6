/*
 * Serves pager pages from a fragment list supplied later through setFragmentsList; until then the
 * count is zero. The context constructor argument is not kept. When saving, it keeps the parent's
 * bundle but clears the per-fragment saved states stored under "states", so restored pages start
 * without their old state.
 */
package com.evdedex.agoraimages.presentation.contests.detail;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ContestDetailViewPagerAdapter extends FragmentStatePagerAdapter {

  List<Fragment> mFragmentsList;

  public ContestDetailViewPagerAdapter(FragmentManager fragmentManager, Context context) {
    super(fragmentManager);
  }

  @Override
  public Fragment getItem(int position) {
    // A position past the end of the list, or a missing list, gives null instead of throwing.
    return mFragmentsList != null && mFragmentsList.size() > position ? mFragmentsList.get(position) : null;
  }

  @Override
  public int getCount() {
    return mFragmentsList != null ? mFragmentsList.size() : 0;
  }

  public void setFragmentsList(List<Fragment> mFragmentsList) {
    this.mFragmentsList = mFragmentsList;
  }

  @Override
  public Parcelable saveState() {
    // Discard the saved fragment states
    Bundle bundle = (Bundle) super.saveState();
    if (bundle == null) {
      return null;
    }
    bundle.putParcelableArray("states", null);
    return bundle;
  }
}
