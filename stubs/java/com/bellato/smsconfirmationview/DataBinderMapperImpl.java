// Stand-in for the data-binding mapper of the SmsConfirmationView module
// (com.bellato.smsconfirmationview), which the app's merged mapper chains; this stand-in view
// inflates no binding layout, so it maps none. Its BR class is in src/main/java.
package com.bellato.smsconfirmationview;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Names the module's BR ids: BR._all and BR.path.
     */
    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case BR._all:
                return "_all";
            case BR.path:
                return "path";
            default:
                return null;
        }
    }
}
