/*
 * Checks that the Koin graph started by the app's own onCreate can build what start-up code and
 * screens request. Resolving the analytics interactor and asking ViewFactory for three screens
 * would throw if a definition were missing. The last step builds a MediaListInteractor with
 * runtime parameters and checks that it holds the exact pagination behaviour passed in.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.domain.interactor.AnalyticsInteractor
import com.evdedex.agoraimages.domain.interactor.MediaListInteractor
import com.evdedex.agoraimages.presentation.medialist.behavior.DiscoverMediaListPagination
import com.evdedex.agoraimages.presentation.medialist.behavior.PaginationBehaviorFactory
import com.evdedex.agoraimages.utils.ViewFactory
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    @Test
    fun theStartedAppResolvesWhatItsStartAndScreensAskFor() {
        // The app's own start (TestAgoraApplication → AgoraApplication.onCreate) has started the graph.
        KoinJavaComponent.get<AnalyticsInteractor>(AnalyticsInteractor::class.java)
        // Checker interactor and presenters with their views, as the screen factory asks for them.
        val verify = ViewFactory.createVerifyPhoneFragment("600000000", "request-1")
        ViewFactory.createRecoverPassword()
        ViewFactory.createHashtagGalleryByKeyword("sunset")

        val behaviour = PaginationBehaviorFactory.getDiscoverMediasPaginationBehaviour()
        // The parameters go to the definition in this order, so this order has to match how the
        // definition reads them.
        val interactor: MediaListInteractor = KoinJavaComponent.get(MediaListInteractor::class.java, null) {
            parametersOf(verify, behaviour)
        }
        // assertSame fails if the graph builds its own behaviour instead of using the one passed
        // in.
        assertSame(behaviour, interactor.mediaListPaginationBehavior as DiscoverMediaListPagination)
    }
}
