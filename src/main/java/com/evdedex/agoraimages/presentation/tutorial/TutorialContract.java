/*
 * Declares the tutorial MVP pair: the presenter receives the start-button press and the view
 * leaves the tutorial for the wall.
 */
package com.evdedex.agoraimages.presentation.tutorial;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;

public interface TutorialContract
{
  interface View extends BaseView
  {
    void finishTutorialAndNavigateToWall();
  }

  interface Presenter extends IBasePresenter
  {
    void onStartButtonPressed();
  }
}
