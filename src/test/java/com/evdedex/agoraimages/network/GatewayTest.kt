/*
 * Exercises the app's network layer against the backend served by BackendRule. The gateway comes
 * from the app's Koin graph, and repositories and interactors are built by hand around it.
 * Repository calls return Observables that await consumes through a TestObserver. Interactor calls
 * report through registered callbacks instead, which the tests collect while settle runs the
 * looper. The cases cover token handling, error mapping for a wrong password and for an
 * unreachable server, media type parsing and wall paging.
 */
package com.evdedex.agoraimages.network

import androidx.lifecycle.ProcessLifecycleOwner
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.backendstub.Media
import com.evdedex.agoraimages.backendstub.now
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.exception.NoNetworkConnectionException
import com.evdedex.agoraimages.data.exception.UserNotAuthenticatedException
import com.evdedex.agoraimages.data.repository.AgoraLoginSignupRepository
import com.evdedex.agoraimages.data.repository.CheckersRepository
import com.evdedex.agoraimages.data.repository.MediaDetailRepository
import com.evdedex.agoraimages.data.repository.WallRepository
import com.evdedex.agoraimages.domain.interactor.AgoraLoginSignupInteractor
import com.evdedex.agoraimages.domain.interactor.WallInteractor
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.media.MediaImageDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaVideoDetailEntity
import com.evdedex.agoraimages.entitites.wall.WallItemImageEntity
import com.evdedex.agoraimages.entitites.wall.WallItemListEntity
import com.evdedex.agoraimages.entitites.wall.WallType
import com.evdedex.agoraimages.facebook.FacebookLoginManager
import io.reactivex.Observable
import io.reactivex.observers.TestObserver
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * The network layer as the app joins it (the gateway from the app's Koin graph, repositories and
 * interactors built as the screen factory builds them) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GatewayTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub

    /**
     * The gateway is read through a getter, so each test takes it from the graph that its own
     * application started.
     */
    private val gateway get() = KoinJavaComponent.get<AgoraReactiveRetrofitGateway>(AgoraReactiveRetrofitGateway::class.java)

    @Test
    fun requestsCarryTheSessionsTokenAndARefusedTokenIsUnauthenticated() {
        // The block's result, a token issued by the backend, becomes the session's guest token, so
        // the media request below is authorized.
        Session.getInstance().guestAccessToken = backend.edit { accessToken(null) }
        assertEquals("m1", KoinJavaComponent.get<MediaDetailRepository>(MediaDetailRepository::class.java).getMediaDetails("m1").await().values().single().id)

        val repository = AgoraLoginSignupRepository(gateway)
        // Saving the login result makes later calls carry the user's token instead of the guest
        // token.
        Session.getInstance().saveSession(repository.logIn("alice@example.com", "alicepass1").await().values().single())
        assertEquals("alice", repository.getMyProfile().await().values().single().userName)

        // Overwriting the token in place makes the backend refuse it, and that refusal must
        // surface as UserNotAuthenticatedException.
        Session.getInstance().session.accessToken = "unknown-token"
        repository.getMyProfile().await().assertError(UserNotAuthenticatedException::class.java)
    }

    @Test
    fun aWrongPasswordReachesTheLoginScreenAsLoginError12007() {
        val interactor = AgoraLoginSignupInteractor(ProcessLifecycleOwner.get(), AgoraLoginSignupRepository(gateway),
            FacebookLoginManager(), CheckersRepository(gateway))
        val errors = mutableListOf<ErrorEntity>()
        // Errors come back through this callback rather than as a return value, so they are
        // collected and the looper is run until one arrives.
        interactor.onDomainError { errors += it }

        interactor.doLogin("alice@example.com", "wrong-password")

        assertTrue(AppDriver.settle { errors.isNotEmpty() })
        val error = errors.single()
        // The error itself is the failure message, so a wrong type shows what actually arrived.
        assertTrue("$error", error is ErrorEntity.LoginError)
        assertEquals(AgoraDomainException.CODE_ERROR_USERNAME_PASSWORD_DO_NOT_MATCH, (error.originalException as AgoraDomainException).errorCode)
    }

    @Test
    fun aServerThatCannotBeReachedIsNoNetworkConnection() {
        // Binding port 0 takes a free port, and closing it at once leaves nothing listening there.
        val closedPort = ServerSocket(0).use { it.localPort }
        // The request goes to this closed port, so the connection is refused and must surface as
        // NoNetworkConnectionException.
        System.setProperty("backend.url", "http://127.0.0.1:$closedPort/")

        AgoraLoginSignupRepository(gateway).logIn("alice@example.com", "alicepass1").await()
            .assertError(NoNetworkConnectionException::class.java)
    }

    @Test
    fun mediaDetailsAreReadByTheirTypeAndAsAnImageWithoutOne() {
        Session.getInstance().guestAccessToken = backend.edit {
            // Clearing m1's type by reflection gives a media with no type, which must be read as
            // an image; m4 is expected to be read as a video.
            Media::class.java.getDeclaredField("type").apply { isAccessible = true }.set(media("m1"), null)
            accessToken(null)
        }
        val repository = KoinJavaComponent.get<MediaDetailRepository>(MediaDetailRepository::class.java)

        val video = repository.getMediaDetails("m4").await().values().single()
        assertNotNull((video as MediaVideoDetailEntity).videos)
        val untyped = repository.getMediaDetails("m1").await().values().single()
        assertNotNull((untyped as MediaImageDetailEntity).images)
    }

    @Test
    fun theFollowingWallAsksForTheNextPageAfterTheLastMediaShown() {
        Session.getInstance().saveSession(AgoraLoginSignupRepository(gateway).logIn("alice@example.com", "alicepass1").await().values().single())
        val followed = backend.edit {
            // Twenty-five new media by u2 are added, each createdAt one step older than the last,
            // so their order is fixed.
            repeat(25) { media += Media(id = "new$it", authorId = "u2", createdAt = now() - it) }
            // The expected ids are the backend's published media by users that u1 follows, in the
            // backend's own order.
            publishedMedia().filter { it.authorId in user("u1")!!.follows }.map { it.id }
        }
        val interactor = WallInteractor(ProcessLifecycleOwner.get(), 50, WallRepository(gateway))
        val pages = mutableListOf<WallItemListEntity>()
        interactor.onWallItemsLoaded { pages += it!! }

        // true starts the wall from the beginning, and the following false call asks for the page
        // after the last item shown.
        interactor.getWall(WallType.FOLLOWING.type, true)
        AppDriver.settle { pages.size == 1 }
        interactor.getWall(WallType.FOLLOWING.type, false)
        AppDriver.settle { pages.size == 2 }

        // The concatenated pages must match the backend's order exactly, so a repeat or a gap at
        // the page boundary fails here.
        assertEquals(followed, pages.flatMap { page -> page.items.map { (it as WallItemImageEntity).mediaId } })
    }

    /** Subscribes and runs the main looper, where the app's calls answer, until the call ends. */
    private fun <T> Observable<T>.await(): TestObserver<T> = test().also { AppDriver.settle { it.isTerminated } }
}
