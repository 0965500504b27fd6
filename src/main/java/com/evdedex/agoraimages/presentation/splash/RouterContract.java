/*
 * Declares a routing screen whose view only performs routing and whose presenter adds no methods.
 */
package com.evdedex.agoraimages.presentation.splash;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;

public interface RouterContract
{
  interface View extends BaseView
  {
    void performRouting();
  }

  interface Presenter extends IBasePresenter
  {

  }
}
