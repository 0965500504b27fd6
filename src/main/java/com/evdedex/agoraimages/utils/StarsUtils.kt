/*
 * Holds star counts in mutable companion-object fields; any code may reassign them, changing the
 * value for every reader.
 */
package com.evdedex.agoraimages.utils

class StarsUtils {
    companion object{
        var NUMBER_OF_STARS_UPLOAD_PHOTO = 5
        /**
         * Starred-image counts rise by tier: 1, 5, 25, 50.
         */
        var NUMBER_OF_STARS_IMAGE_STARRED_JUNIOR = 1
        var NUMBER_OF_STARS_IMAGE_STARRED_ADVANCE = 5
        var NUMBER_OF_STARS_IMAGE_STARRED_PRO = 25
        var NUMBER_OF_STARS_IMAGE_STARRED_MASTER = 50
    }
}
