package com.evdedex.agoraimages.entitites.checkers

import com.evdedex.agoraimages.entitites.platform.AppVersionMapper

/**
 * The defaults mean no update, no maintenance and a gone upload type until a checker sets them.
 */
class CheckerEntity {
    //  data params for checkers
    var hasToUpdate: Boolean = false
    var url: String? = null
    var isInMantainance = false
    //  one of the AppVersionMapper types
    var uploadVersionType = AppVersionMapper.TYPE_GONE
}
