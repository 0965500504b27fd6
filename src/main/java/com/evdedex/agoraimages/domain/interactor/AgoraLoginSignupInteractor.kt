/*
 * Runs email and Facebook sign-in for a login screen by turning repository calls into
 * PublishSubject streams that the screen listens to. Each action method subscribes to a repository
 * result and pushes the value into a matching subject, while failures go to the inherited
 * errorsStream. Facebook sign-in is a chain: the SDK login stores the token and user id in
 * UserPrefs, a Graph request reads the email, the Facebook id is checked, and when it is not
 * available the app-side Facebook login runs. Because PublishSubjects do not replay, the screen
 * must register its on... listeners before starting an action, or the result is lost. Many steps
 * cast owner to Fragment or AgoraLoginSignupFragment, so any other owner throws a
 * ClassCastException.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.data.network.model.request.auth.CheckFacebookIdRequestModel
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.data.repository.IAgoraLoginSignupRepository
import com.evdedex.agoraimages.data.repository.ICheckersRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.auth.SessionEntity
import com.evdedex.agoraimages.entitites.checkers.CheckGDPREntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.facebook.FacebookLoginManager
import com.evdedex.agoraimages.presentation.login.agoralogin.AgoraLoginSignupFragment
import com.evdedex.agoraimages.tracking.AnalyticsTracker
import com.evdedex.agoraimages.tracking.ErrorReporter
import com.evdedex.agoraimages.utils.Logger
import com.evdedex.agoraimages.utils.SnackbarUtils
import com.evdedex.agoraimages.utils.TextUtils
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.LogInCallback
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import org.json.JSONException
import org.json.JSONObject

class AgoraLoginSignupInteractor(
    owner: LifecycleOwner,
    private val loginRepository: IAgoraLoginSignupRepository,
    val facebookManager: FacebookLoginManager,
    private val checkersRepository: ICheckersRepository
) : BaseInteractor(owner), IAgoraLoginSignupInteractor {
    /**
     * Filled from the Graph response during Facebook login; if that response has no email key, it
     * keeps its earlier value, which may be null.
     */
    var email: String? = null

    /**
     * Facebook user id from the last successful SDK login.
     */
    private var userId: String? = null

    /**
     * Each subject delivers only to subscribers present when a value is emitted, and nothing is
     * replayed.
     */
    private val loginObservable: PublishSubject<SessionEntity> = PublishSubject.create()
    private val userProfileObservable = PublishSubject.create<Pair<UserProfileEntity, CheckGDPREntity>>()
    private val facebookLoginObservable: PublishSubject<SessionEntity> = PublishSubject.create()
    private val checkFacebookIdObservable = PublishSubject.create<AvailabilityEntity>()
    private val updateGDPRObservable = PublishSubject.create<Any>()

    private val facebookCancelObservable: PublishSubject<Boolean> = PublishSubject.create()
    private val facebookErrorObservable: PublishSubject<Boolean> = PublishSubject.create()
    private val facebookEmailIsNullError: PublishSubject<Any> = PublishSubject.create()

    /**
     * JSON key looked up in the Facebook Graph response.
     */
    val keyEmail: String = "email"

    /**
     * The session reaches callers only through loginObservable, so onSuccessLogin must already be
     * registered.
     */
    override fun doLogin(email: String, password: String) {
        loginRepository.logIn(email, password)
            .subscribe(
                {
                    loginObservable.onNext(it)
                },
                {
                    errorsStream.onNext(it)
                }
            )
            .addTo(disposables)
    }

    override fun doFacebookLogin() {
        facebookManager.performFacebookLoginWithReadPermissions((owner as Fragment), object : FacebookLoginManager.FacebookLoginCallback {
            override fun onFacebookLoginSuccess(accessToken: String, userId: String) {
                this@AgoraLoginSignupInteractor.userId = userId
                // The token and user id are stored here because performAgoraFacebookLogin later
                // reads them back from UserPrefs, not from this callback.
                UserPrefs.getInstance((owner as AgoraLoginSignupFragment).context).setFacebookAccessToken(accessToken)
                UserPrefs.getInstance((owner as AgoraLoginSignupFragment).context).setFacebookUserId(userId)
                facebookManager.requestAdditionalGraphInformation(object : FacebookLoginManager.FacebookGraphCallback {
                    override fun onCompleted(obj: JSONObject) {
                        try {
                            if (obj.has(keyEmail)) {
                                email = obj.getString(keyEmail)
                            }
                        } catch (e: JSONException) {
                            ErrorReporter.getInstance().log(e)
                        }
                        onCheckFacebookId(userId, email)
                    }
                })
                // Starts right after the Graph request is issued, without waiting for its result,
                // and uses the Facebook user id.
                setUserIdForRevenueCat(userId)
            }

            override fun onFacebookLoginCancelled() {
                SnackbarUtils.showErrorSnackbar((owner as AgoraLoginSignupFragment).rootView,
                    (owner as Fragment).getString(R.string.Register_FacebookLoginCancelled))
                // The screen's cancel listener gets true after the snackbar has been shown.
                facebookCancelObservable.onNext(true)
                Logger.d("Facebook login", "Cancelled")
            }

            override fun onFacebookLoginError(error: String) {
                SnackbarUtils.showErrorSnackbar((owner as AgoraLoginSignupFragment).rootView,
                    (owner as Fragment).getString(R.string.Login_ErrorMessageLabel))
                facebookErrorObservable.onNext(true)
                Logger.d("Facebook login", "Error: $error")
            }
        })
    }

    override fun onSuccessLogin(onSuccess: (SessionEntity) -> Unit) {
        // Every call adds one more subscription, so registering twice runs onSuccess and the
        // tracking twice for each login.
        loginObservable.subscribe({
            onSuccess(it)
            AnalyticsTracker.getInstance().trackAppsFlyerEvent(AnalyticsTracker.Events.LOGIN)
            // Links the purchase account to the user id from the session.
            setUserIdForRevenueCat(it.userId)
        }, {
            errorsStream.onNext(it)
        }).addTo(disposables)
    }

    override fun onErrorLogin(onError: () -> Unit) {

    }

    override fun onGetUserProfile(userId: String) {
        // The second argument is true when no Braze attributes are stored in preferences yet.
        loginRepository.getUserData(userId, TextUtils.isEmpty(UserPrefs.getInstance((owner as Fragment).context).getUserBrazeAttrs()))
            .subscribe(
                {
                    userProfileObservable.onNext(it)
                },
                {
                    errorsStream.onNext(it)
                }
            )
            .addTo(disposables)
    }

    override fun onSuccessGetUserProfile(onSuccess: (Pair<UserProfileEntity, CheckGDPREntity>) -> Unit) {
        userProfileObservable.subscribe({
            onSuccess(it)
        }).addTo(disposables)
    }

    override fun onResultFacebookLogin(data: AgoraLoginSignupFragment.FbkResultEntity) {
        // Passes the activity result to the Facebook manager, which then fires the callbacks set
        // up in doFacebookLogin.
        facebookManager.onResult(data.requestCode, data.resultCode, data.data)
    }

    override fun onCheckFacebookId(facebookId: String, email: String?) {
        loginRepository.postCheckFacebookId(CheckFacebookIdRequestModel(facebookId, email))
            .subscribe({
                checkFacebookIdObservable.onNext(it)
            }, {
                errorsStream.onNext(it)
            }).addTo(disposables)
    }

    override fun onSuccessCheckFacebookId(onSuccess: (AvailabilityEntity) -> Unit) {
        checkFacebookIdObservable.subscribe({
            // When the id is not available, the app-side Facebook login starts. Otherwise the
            // Graph email, if there is one, is saved as the Facebook email. In both cases
            // onSuccess then receives the entity.
            if (it.isAvailable.not()) {
                performAgoraFacebookLogin()
            } else {
                val context = (owner as Fragment).context
                if (context != null) {
                    email?.let {
                            facebookEmail -> UserPrefs.getInstance(context).setFacebookEmail(facebookEmail)
                    }
                }
            }
            onSuccess(it)
        }).addTo(disposables)
    }

    /**
     * A null id is skipped. Both callbacks are empty, so the result of the purchase login is never
     * seen here.
     */
    fun setUserIdForRevenueCat(userId: String?) {
        if (userId != null) {
            Purchases.sharedInstance.logIn(userId, object : LogInCallback {
                override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {

                }

                override fun onError(error: PurchasesError) {

                }
            })
        }
    }

    private fun performAgoraFacebookLogin() {
        // Both the email and a stored Facebook user id are required. If either is missing, only
        // facebookEmailIsNullError fires.
        if (!(email != null && UserPrefs.getInstance((owner as Fragment).context).facebookUserId() != null)) {
            facebookEmailIsNullError.onNext(Any())
            return
        }

        val token = UserPrefs.getInstance((owner as Fragment).context).getFacebookAccessToken()
        // If no token is stored, the method ends here and emits nothing.
        if (token != null)
            // The two non-null assertions rely on the check at the top of the method.
            loginRepository.loginFacebook(token, UserPrefs.getInstance((owner as Fragment).context).facebookUserId()!!, email!!)
                .subscribe({
                    facebookLoginObservable.onNext(it)
                }, {
                    errorsStream.onNext(it)
                }).addTo(disposables)
    }

    /**
     * Unlike onSuccessLogin, this makes no purchase-account call, because the Facebook id was
     * already sent during the SDK login.
     */
    override fun onSuccessFacebookLogin(onSucces: (SessionEntity) -> Unit) {
        facebookLoginObservable.subscribe({
            onSucces(it)
            AnalyticsTracker.getInstance().trackAppsFlyerEvent(AnalyticsTracker.Events.LOGIN)
        }).addTo(disposables)
    }

    override fun onCancelFacebookLogin(onSuccess: (Boolean) -> Unit) {
        facebookCancelObservable.subscribe({
            onSuccess(it)
        }).addTo(disposables)
    }

    override fun onErrorFacebookLogin(onError: (Boolean) -> Unit) {
        facebookErrorObservable.subscribe({
            onError(it)
        }).addTo(disposables)
    }

    override fun onErrorFacebookEmail(onError: () -> Unit) {
        facebookEmailIsNullError.subscribe {
            onError()
        }.addTo(disposables)
    }

    /**
     * On success, a placeholder Any is pushed to updateGDPRObservable, since listeners only need
     * the signal.
     */
    override fun updateGDPR() {
        checkersRepository.updateGDPR()
            .subscribe({
                updateGDPRObservable.onNext(Any())
            }, {
                errorsStream.onNext(it)
            }).addTo(disposables)
    }

    override fun onSuccessUpdateGDPR(onSuccess: () -> Unit) {
        updateGDPRObservable.subscribe {
            onSuccess()
        }.addTo(disposables)
    }
}
