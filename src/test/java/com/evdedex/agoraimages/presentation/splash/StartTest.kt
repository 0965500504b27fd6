package com.evdedex.agoraimages.presentation.splash

import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.backendstub.BackendStub
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = AppDriver.startBackend()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun launcherRoutesAGuestToTheMainScreen() {
        val router = AppDriver.launch(RouterActivity::class.java).get()
        val next = AppDriver.follow(router, 20_000)
        assertTrue("routed to $next", next is BaseNavigationActivity)
    }
}
