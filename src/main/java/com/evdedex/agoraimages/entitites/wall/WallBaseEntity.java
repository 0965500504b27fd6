/*
 * Contract for wall items: each reports one of eight int view-type constants, and the
 * source-retained WallEntityType annotation lets lint check that getType returns one of them.
 */
package com.evdedex.agoraimages.entitites.wall;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface WallBaseEntity {

    /**
     * The eight values are distinct and run from 0 to 7 without gaps.
     */
    int TYPE_REQUEST = 0;
    int TYPE_IMAGE = 1;
    int TYPE_PROFILE = 2;
    int TYPE_MKT_CONTENT = 3;
    int TYPE_TOP_PHOTO = 4;
    int TYPE_BANNER = 5;
    int TYPE_BANNER_2_ACTIONS = 6;
    int TYPE_AUDIENCE_NETWORK = 7;

    /**
     * Allowed types
     */
    @IntDef({TYPE_REQUEST,
            TYPE_IMAGE,
            TYPE_PROFILE,
            TYPE_MKT_CONTENT,
            TYPE_TOP_PHOTO,
            TYPE_BANNER,
            TYPE_BANNER_2_ACTIONS,
            TYPE_AUDIENCE_NETWORK})
    @Retention(RetentionPolicy.SOURCE)
    @interface WallEntityType {

    }

    /**
     * @return The view type of this entity.
     */
    @WallEntityType
    int getType();
}
