/*
 * Shows the tutorial as a pager of inner pages with a page indicator, and ends it when the start
 * button is pressed. The adapter hands this fragment to every page as its start-button listener. A
 * press goes to the presenter, which calls back finishTutorialAndNavigateToWall. That method asks
 * the host activity's navigator to open the base navigation screen.
 */
package com.evdedex.agoraimages.presentation.tutorial;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseMvpFragment;
import com.evdedex.agoraimages.databinding.FragmentTutorialBinding;
import com.evdedex.agoraimages.presentation.BaseActivity;

public class TutorialFragment extends BaseMvpFragment<TutorialContract.Presenter> implements TutorialContract.View, TutorialInnerFragment.OnStartButtonClickedListener
{
  //region Attributes
  private FragmentTutorialBinding mBinding;
  //endregion

  //region static methods
  public static TutorialFragment newInstance()
  {
    return new TutorialFragment();
  }
  //endregion

  @Override protected void createPresenter()
  {
    mPresenter = new TutorialPresenter(this);
  }

  @Override
  protected @StringRes int getScreenName()
  {
    return R.string.tutorial_fragment;
  }

  //region Overriden method
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, container, false);
    setupViewPager();
    return mBinding.getRoot();
  }

  /**
   * Setup the view pager to show the inner fragments
   */
  private void setupViewPager()
  {
    // Uses the child fragment manager because the pages are nested inside this fragment, and
    // passes this fragment as the start-button listener.
    TutorialPagerAdapter mSectionsPagerAdapter = new TutorialPagerAdapter(getChildFragmentManager(), this);
    mBinding.fragmentTutorialContainerViewPager.setAdapter(mSectionsPagerAdapter);

    mBinding.fragmentTutorialPagerIndicator.setViewPager(mBinding.fragmentTutorialContainerViewPager);
  }

  /**
   * Casts the host to BaseActivity, so this fragment must be attached to one or the cast fails.
   */
  @Override
  public void finishTutorialAndNavigateToWall()
  {
    ((BaseActivity) getActivity()).getNavigator().navigateToBaseNavigationActivity(getActivity());
  }

  @Override
  public void onStartButtonClicked()
  {
    mPresenter.onStartButtonPressed();
  }
  //endregion
}
