/*
 * Lists each known A/B test with three things: the name used as its stored key, a default returned
 * when nothing is stored, and the preferences file that holds it. All current tests use APP.
 * fromValue maps a stored name back to its constant.
 */
package com.evdedex.agoraimages.abtest

import com.evdedex.agoraimages.abtest.ABTestConstants.APP
import com.evdedex.agoraimages.abtest.ABTestConstants.FALSE
import com.evdedex.agoraimages.abtest.ABTestConstants.OFF

/**
 * Keys for the AB tests
 */
enum class ABTest(val abTestName: String) {
    //App A/B Test Declarations
    VideoSoundEnabled("soundDefaultVideoConfiguration") {
        override val defaultValue: Any
            get() = OFF

        override val prefsFile: String
            get() = APP
    },
    ForceLoginSignup("ForceLoginSignup") {
        override val defaultValue: Any
            get() = FALSE

        override val prefsFile: String
            get() = APP
    },
    DefaultTest("defaultTest") {
        override val defaultValue: Any
            get() = "DEFAULT"

        override val prefsFile: String
            get() = APP
    };

    abstract val defaultValue: Any
    abstract val prefsFile: String

    companion object {
        /**
         * Built once from every constant. A name not listed here makes fromValue return null.
         */
        private val lookup = values().associateBy(ABTest::abTestName)
        fun fromValue(value: String) = lookup[value]
    }
}
