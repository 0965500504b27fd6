/*
 * Pairs the full-screen viewer's presenter, which receives an image id, a local file and an author
 * name, with a view that shows either the local file or the remote image with its author.
 */
package com.evdedex.agoraimages.presentation.fullscreenimage;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;

import java.io.File;

public interface FullScreenImageContract {

    interface View extends BaseView {

        void showLocalImage(File localImage);

        void showImage(String imageUrl, String authorName);
    }


    interface Presenter extends IBasePresenter {


        void setImageId(String imageId);

        void setLocalImage(File localImage);

        void setAuthorName(String authorName);
    }
}
