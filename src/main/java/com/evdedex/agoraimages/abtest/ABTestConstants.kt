/*
 * Shared string keys and values for A/B tests. These cover the storage targets APP and USER, the
 * TRUE/FALSE and ON/OFF values, and test names matching ABTest.abTestName.
 */
package com.evdedex.agoraimages.abtest

object ABTestConstants {

    const val KEY_ABTEST = "ABTestName"
    const val KEY_VALUE = "ABTestValue"
    const val APP = "APP"
    const val USER = "USER"
    const val TRUE = "TRUE"
    const val FALSE = "FALSE"
    const val ON = "ON"
    const val OFF = "OFF"

    //App A/B Test Names
    const val ABTEST_VIDEO_SOUND_ENABLED = "soundDefaultVideoConfiguration"
    const val ABTEST_FORCE_LOGIN_SIGNUP = "ForceLoginSignup"
    const val ABTEST_DEFAULT_TEST = "defaultTest"
}
