/*
 * Holds no tutorial data: it reports the data as valid, does no fetching or view filling, and
 * turns the start-button press into the view's navigation to the wall.
 */
package com.evdedex.agoraimages.presentation.tutorial;

import com.evdedex.agoraimages.basemvp.BaseMvpPresenter;

public class TutorialPresenter extends BaseMvpPresenter<TutorialContract.View> implements TutorialContract.Presenter
{
  //region Constructor
  public TutorialPresenter(TutorialContract.View view)
  {
    super(view);
  }
  //endregion

  //region Overriden methods
  @Override
  public boolean isDataValid()
  {
    return true;
  }

  @Override
  public void fetchRemoteData()
  {

  }

  @Override
  public void fillViews()
  {

  }
  //endregion

  //region Interface methods
  @Override
  public void onStartButtonPressed()
  {
    // The navigation itself stays in the view.
    mView.finishTutorialAndNavigateToWall();
  }
  //endregion
}
