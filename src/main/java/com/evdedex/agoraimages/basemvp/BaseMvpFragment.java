package com.evdedex.agoraimages.basemvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment;

/**
 * Base of the older-version screens, written as their BaseFragment&lt;P&gt; was used: the
 * presenter that createPresenter() makes in onCreate is held in mPresenter, and once the view is
 * created the presenter fills the views when its data is valid, else fetches it.
 */
public abstract class BaseMvpFragment<P extends IBasePresenter> extends NewBaseFragment {

    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page without a presenter (createPresenter leaves it null) has nothing to fill.
        if (mPresenter != null) {
            if (mPresenter.isDataValid()) {
                mPresenter.fillViews();
            } else {
                mPresenter.fetchRemoteData();
            }
        }
    }
}
