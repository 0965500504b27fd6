/*
 * Supplies the five tutorial pages to the pager and gives each page the shared start-button
 * listener.
 */
package com.evdedex.agoraimages.presentation.tutorial;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TutorialPagerAdapter extends FragmentPagerAdapter
{

  private TutorialInnerFragment.OnStartButtonClickedListener mOnStartButtonClickedListener;

  //region Constructor
  public TutorialPagerAdapter(FragmentManager fm, TutorialInnerFragment.OnStartButtonClickedListener onStartButtonClickedListener)
  {
    super(fm);
    this.mOnStartButtonClickedListener = onStartButtonClickedListener;
  }
  //endregion

  //region Overriden methods
  @Override
  public Fragment getItem(int position)
  {
    // getItem runs only when the fragment manager holds no fragment for this position.
    TutorialInnerFragment innerFragment = TutorialInnerFragment.newInstance(position);
    innerFragment.setOnStartButtonClickedListener(mOnStartButtonClickedListener);
    return innerFragment;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    // The base call may return a fragment restored by the fragment manager without going through
    // getItem. That fragment's listener field was not saved, so it is set again here.
    TutorialInnerFragment innerFragment = (TutorialInnerFragment) super.instantiateItem(container, position);
    innerFragment.setOnStartButtonClickedListener(mOnStartButtonClickedListener);
    return innerFragment;
  }

  @Override
  public int getCount()
  {
    // Must match the cases 0 to 4 in configureViewDependingOnPosition.
    return 5;
  }

  @Override
  public CharSequence getPageTitle(int position)
  {
    return "";
  }
  //endregion
}
