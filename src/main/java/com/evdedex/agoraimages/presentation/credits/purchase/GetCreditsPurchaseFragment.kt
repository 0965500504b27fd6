/*
 * Runs the credit store screen: a Compose screen that reads Compose state values, plus a
 * navigation bar that shows a credits counter. Each operation has a PublishSubject; a register
 * method such as getProducts or getCredits subscribes it with a supplied callback, the fragment
 * emits into the subject, and the matching onSuccess or onDomainError method writes the result
 * back into state. Some results start the next step: products trigger the subscriptions request, a
 * verified unconsumed purchase reloads the wallet, and a successful purchase triggers
 * verification. A CountDownTimer built from the wallet's wait time refreshes the free-credit
 * progress and remaining-time text every second.
 */
package com.evdedex.agoraimages.presentation.credits.purchase

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.FragmentGetCreditsPayBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.params.ParamsEntity
import com.evdedex.agoraimages.entitites.purchase.PurchaseProductEntity
import com.evdedex.agoraimages.entitites.purchase.PurchaseVerifiedEntity
import com.evdedex.agoraimages.entitites.purchase.SubscriptionPurchase
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.presentation.credits.GetCreditsBaseFragment
import com.evdedex.agoraimages.purchase.AIPurchase
import com.evdedex.agoraimages.utils.AgoraDialogsManager
import com.evdedex.agoraimages.utils.date.DateUtils
import com.evdedex.agoraimages.utils.extensions.isNumber
import com.evdedex.agoraimages.utils.extensions.optArgument
import com.evdedex.agoraimages.utils.extensions.snackbar
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Implements the IGetCreditsPurchaseFragment callbacks; disposables, tasksInProgress, navigator
 * and the loading dialogs come from GetCreditsBaseFragment.
 */
class GetCreditsPurchaseFragment : GetCreditsBaseFragment(),
    IGetCreditsPurchaseFragment {
    companion object {
        const val COMES_FROM_CONTEST_KEY = "COMES_FROM_CONTEST_KEY"
        const val KEY_CURRENT_CREDITS = "current_credits"
        const val KEY_FREE_CREDITS_AMOUNT = "free_credits_amount"
        const val KEY_FREE_CREDITS_INTERVAL = "free_credits_interval"
        val TAG = GetCreditsPurchaseFragment::class.java.simpleName
        /**
         * A null contestEntity is stored as-is; later code treats a null argument as "not opened
         * from a contest" and skips the pop-with-result step.
         */
        fun newInstance(contestEntity: ContestEntity?): GetCreditsPurchaseFragment {
            val args = Bundle()
            args.putParcelable(COMES_FROM_CONTEST_KEY, contestEntity)
            val fragment = GetCreditsPurchaseFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * At most one timer is kept here; initializeCountdownTimer cancels the previous one before
     * replacing it.
     */
    private var countDownTimer: CountDownTimer? = null
    lateinit var mBinding: FragmentGetCreditsPayBinding
    lateinit var mContext: Context

    // Streams
    private val getProductsStream: PublishSubject<Any> =
        PublishSubject.create<Any>()
    private val getSubscriptionsStream: PublishSubject<Any> =
        PublishSubject.create<Any>()
    private val purchaseProductStream: PublishSubject<PurchaseProductEntity> =
        PublishSubject.create<PurchaseProductEntity>()
    private val verifyPurchaseStream: PublishSubject<AIPurchase> =
        PublishSubject.create<AIPurchase>()
    /**
     * Emitted by the Compose screen's free-credit button and subscribed by getFreeCredit(func),
     * which shares its name.
     */
    internal val getFreeCredit: PublishSubject<Any> =
        PublishSubject.create<Any>()
    private val walletStream: PublishSubject<Any> =
        PublishSubject.create<Any>()
    private val paramsStream: PublishSubject<String> =
        PublishSubject.create<String>()
    private val getCreditsEventStream: PublishSubject<Pair<String, String>> =
        PublishSubject.create<Pair<String, String>>()
    private val verifyNotConsumedPurchasesStream: PublishSubject<Any> =
        PublishSubject.create<Any>()

    private val isLoadingProducts: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Starts as true because subscriptions are only requested after products load successfully, so
     * the section shows as loading until then.
     */
    private val isLoadingSubscriptions: MutableState<Boolean> = mutableStateOf(true)
    private val productList: MutableState<List<PurchaseProductEntity>> = mutableStateOf(listOf())
    private val subscriptionList: MutableState<List<SubscriptionPurchase>> = mutableStateOf(listOf())
    /**
     * Long.MAX_VALUE stands for "wait time not known yet" until the first wallet response or timer
     * tick replaces it.
     */
    internal val nextFreeCredit = mutableLongStateOf(Long.MAX_VALUE)
    private val freeCreditsAmount = mutableIntStateOf(1)
    /**
     * Held in minutes; the default 24 * 60 = 1440 is one day until the params response sets
     * another value.
     */
    internal val freeCreditsIntervalMinutes = mutableIntStateOf(24 * 60)
    internal val progress: MutableState<Float> = mutableFloatStateOf(0f)
    internal val waitingTime: MutableState<String> = mutableStateOf("--:--")

    /**
     * Resolves to null when the fragment was created without a contest.
     */
    private val contestEntity by optArgument<ContestEntity>(COMES_FROM_CONTEST_KEY)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_get_credits_pay,
            container,
            false
        )
        // Kept for later dialog and UserPrefs calls that need a Context.
        mContext = requireContext()
        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda reads each state's value, so Compose recomposes the screen whenever any of
        // these states change.
        mBinding.fragmentGetCreditsPurchaseScreenComposeview.setContent {
            GetCreditsPurchaseScreen(
                freeCreditsAmount.intValue,
                freeCreditsIntervalMinutes.intValue / 60,
                nextFreeCredit.longValue,
                {
                    getFreeCredit.onNext(Any())
                },
                progress.value,
                waitingTime.value,
                isLoadingProducts.value,
                productList.value,
                isLoadingSubscriptions.value,
                subscriptionList.value,
                {
                    purchaseProduct(it)
                },
                {
                    navigateToPremium()
                },
                { email ->
                    openEmailClient(email)
                },
            )
        }

        // These emissions only start work if the register methods have already subscribed their
        // streams by the time the view is created.
        getProductsStream.onNext(Any())
        walletStream.onNext(Any())
        verifyNotConsumedPurchasesStream.onNext(Any())
        mBinding.fragmentGetCreditsNavigationBar.setLeftIconOnClickListener {
            (activity as BaseFragment.FragmentNavigation).popNewFragment()
        }
    }

    internal fun navigateToPremium() {
        navigator?.navigateToSubscriptions(
            requireContext(),
        )?.let {
            navigationActivity?.pushFragment(it, it.fragmentTag)
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    internal fun openEmailClient(email: String) {
        navigator?.navigateToEmailClient(requireContext(), email)
    }

    /**
     * Replaces any running timer with one counting down the wallet's remaining wait and starts it
     * at once.
     */
    private fun setWalletData(walletEntity: WalletEntity) {
        nextFreeCredit.longValue = walletEntity.millisecondsToFreeCredit

        initializeCountdownTimer(nextFreeCredit.longValue) {}
        countDownTimer?.start()
    }

    /**
     * Only the two free-credit keys are acted on; any other key, including KEY_CURRENT_CREDITS,
     * leaves state untouched.
     */
    override fun updateValue(value: Pair<String, String>) {
        if (value.first == KEY_FREE_CREDITS_AMOUNT) {
            freeCreditsAmount.intValue = value.second.toInt()
        }
        if (value.first == KEY_FREE_CREDITS_INTERVAL) {
            freeCreditsIntervalMinutes.intValue = value.second.toInt()
        }
    }

    /**
     * Each wallet emission increments the base-class tasksInProgress counter before running the
     * supplied request.
     */
    override fun getCredits(func: () -> Unit) {
        walletStream.subscribe {
            tasksInProgress++
            func()
        }.addTo(disposables)
    }

    /**
     * Written as an if-expression whose branches both yield Unit; when the fragment is not active,
     * the response is dropped.
     */
    override fun onSuccessGetCredits(data: WalletEntity) =
        if (isActive()) {
            // Stores the server coin count as the local credit balance, which
            // saveAndPropagateNewCreditsAmount later adds to.
            UserPrefs.getInstance(mContext).setCredits(data.coins)
            setWalletData(data)
            mBinding.fragmentGetCreditsNavigationBar.showCreditsCounterRight(
                data.coins.toLong()
            ) {}
        } else {
            Unit
        }

    override fun verifyNotConsumedPurchases(func: () -> Unit) {
        verifyNotConsumedPurchasesStream.subscribe {
            func()
        }.addTo(disposables)
    }

    /**
     * A recovered purchase can change the balance, so the wallet is requested again to refresh it.
     */
    override fun onSuccessVerifyNotConsumedPurchases(purchaseVerifiedEntity: PurchaseVerifiedEntity) =
        walletStream.onNext(Any())

    override fun getParams(func: (String) -> Unit) {
        paramsStream.subscribe {
            tasksInProgress++
            func(it)
        }.addTo(disposables)
    }

    /**
     * Reads two keys from the params list; a missing key is skipped silently, and the amount is
     * forwarded only when it passes isNumber.
     */
    override fun onSuccessGetParams(data: List<ParamsEntity>) {
        if (isActive()) {
            val freeCoinsAmount: String? =
                data.firstOrNull { it.key == "free_coins_amount" }?.value
            val freeCoinsInterval: String? =
                data.firstOrNull { it.key == "free_coins_interval" }?.value
            freeCoinsAmount?.takeIf(String::isNumber)?.let {
                getCreditsEventStream.onNext(KEY_FREE_CREDITS_AMOUNT to it)
            }
            // The interval comes as "<quantity>_<unit>"
            freeCoinsInterval?.split("_")
                ?.takeIf { it.size == 2 }
                ?.let { coins ->
                    val (quantity, unit) = Pair(coins[0].toInt(), coins[1])
                    // The interval is converted to minutes before being emitted; for example, if
                    // DateUtils returns 86,400,000 ms, the event carries "1440".
                    val milliseconds = DateUtils.getMillisecondsFromQuantityAndUnit(quantity, unit)
                    getCreditsEventStream.onNext(
                        KEY_FREE_CREDITS_INTERVAL to TimeUnit.MILLISECONDS.toMinutes(milliseconds).toString()
                    )
                }
        }
    }

    override fun getProducts(func: () -> Unit) {
        getProductsStream.subscribe {
            isLoadingProducts.value = true
            func()
        }.addTo(disposables)
    }

    /**
     * Products are sorted by ascending credits before display, and only a successful product load
     * starts the subscriptions request.
     */
    override fun onSuccessGetProducts(products: List<PurchaseProductEntity>) =
        if (isAlive()) {
            productList.value = products.sortedBy { it.credits }
            isLoadingProducts.value = false
            getSubscriptionsStream.onNext(Any())
        } else {
            Unit
        }

    override fun getSubscriptions(func: () -> Unit) {
        getSubscriptionsStream.subscribe {
            isLoadingSubscriptions.value = true
            func()
        }.addTo(disposables)
    }

    /**
     * Unlike the product callbacks this one checks isAlive rather than isActive, so it still
     * updates state while the view exists but is not active.
     */
    override fun onSuccessGetSubscriptions(subscriptions: List<SubscriptionPurchase>) {
        if(isAlive()) {
            subscriptionList.value = subscriptions
            isLoadingSubscriptions.value = false
        }
    }

    /**
     * Clears the spinner so a failed subscriptions call leaves an empty list rather than endless
     * loading.
     */
    override fun onErrorGetSubscriptions() {
        if(isAlive()) {
            isLoadingSubscriptions.value = false
        }
    }

    override fun purchaseProduct(func: (PurchaseProductEntity) -> Unit) {
        purchaseProductStream.subscribe {
            func(it)
        }.addTo(disposables)
    }

    /**
     * A completed store purchase is handed straight to verification; nothing is credited until
     * onSuccessVerifyPurchase runs.
     */
    override fun onSuccessPurchaseProduct(purchase: AIPurchase) =
        if (isActive()) {
            verifyPurchaseStream.onNext(purchase)
        } else Unit

    /**
     * The loading dialog shown here is hidden by onSuccessVerifyPurchase or onDomainError.
     */
    override fun verifyPurchase(func: (AIPurchase) -> Unit) {
        verifyPurchaseStream.subscribe {
            showLoadingDialog()
            func(it)
        }.addTo(disposables)
    }

    /**
     * The dialog and balance update need a non-null product; credits default to 0 when the product
     * has none.
     */
    override fun onSuccessVerifyPurchase(verifiedPurchase: PurchaseVerifiedEntity) =
        if (isActive()) {
            hideLoadingDialog()
            val product: PurchaseProductEntity? = verifiedPurchase.product
            if (product != null) {
                AgoraDialogsManager(mContext).showPurchaseSuccessDialog(product.credits ?: 0, product.imageUrl, contestEntity) {
                    // Only a purchase started from a contest closes this screen with an OK result
                    // when the dialog is confirmed.
                    if (contestEntity != null) {
                        popFragmentWithResultOk()
                    }
                }
            }
            // Adds the purchased credits to the stored balance locally rather than reloading the
            // wallet.
            updateCurrentCredits(verifiedPurchase)
            sendPurchaseCreditsEvent(verifiedPurchase)
        } else Unit

    override fun getFreeCredit(func: () -> Unit) {
        getFreeCredit.subscribe {
            showLoadingDialog()
            func()
        }.addTo(disposables)
    }

    /**
     * Shows the granted amount, restarts the countdown from the server's new wait time, and adds
     * freeCreditsAmount to the stored balance.
     */
    override fun onSuccessGetFreeCredit(walletEntity: WalletEntity) =
        if (isAlive()) {
            hideLoadingDialog()
            AgoraDialogsManager(mContext).showFreeCreditDialog(
                freeCreditsAmount.intValue,
                freeCreditsIntervalMinutes.intValue / 60
            )
            nextFreeCredit.longValue = walletEntity.millisecondsToFreeCredit
            initializeCountdownTimer(nextFreeCredit.longValue) {}
            countDownTimer?.start()
            saveAndPropagateNewCreditsAmount(freeCreditsAmount.intValue)
            sendFreeCreditEvent()
        } else Unit

    /**
     * Every branch runs after hideLoadingDialog, so a dialog opened by a failed purchase or
     * free-credit request is always closed.
     */
    override fun onDomainError(errorEntity: ErrorEntity) {
        if (isAlive()) {
            hideLoadingDialog()
            when (errorEntity) {
                is ErrorEntity.GetProductsError -> {
                    // Both flags are cleared because a product failure means the subscriptions
                    // request is never made.
                    isLoadingProducts.value = false
                    isLoadingSubscriptions.value = false
                    val errorCode = (errorEntity.originalException as AgoraDomainException).errorCode
                    snackbar(getString(R.string.error_purchase_10001, errorCode))
                }
                is ErrorEntity.VerifyPurchaseError -> {
                    AlertDialog.Builder(mContext)
                        .setCancelable(false)
                        .setTitle(R.string.Credits_BuyProductsErrorTitle)
                        .setMessage(R.string.Credits_BuyProductsErrorBody)
                        .setPositiveButton(R.string.Generic_Ok) { dialogInterface, _ ->
                            dialogInterface?.dismiss()
                        }
                        .show()
                }
                is ErrorEntity.WalletFreeCreditWaitingTime -> {
                    // The free-credit request was refused because the wait has not ended.
                    hideLoadingDialog()
                    AlertDialog.Builder(mContext)
                        .setCancelable(false)
                        .setMessage(getString(R.string.Credits_Free_Error_WaitingTime))
                        .setPositiveButton(R.string.Generic_Ok) { dialogInterface, _ ->
                            dialogInterface?.dismiss()
                        }
                        .show()
                }
                else -> {
                    val errorCode = (errorEntity.originalException as AgoraDomainException).errorCode
                    snackbar(getString(R.string.error_generic_500, errorCode))
                }
            }
        }
    }

    /**
     * Ticks every 1000 ms, writing nextFreeCredit, progress and waitingTime on each tick; both
     * callers pass an empty finish callback.
     */
    private fun initializeCountdownTimer(countDownMillis: Long, onCountDownFinish: () -> Unit) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(countDownMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val millisecondsPerMinute: Long =
                    60L * 1000L
                val millisecondsPerHour: Long = 60L * millisecondsPerMinute
                val waitingSecondsInMillis =
                    TimeUnit.MINUTES.toMillis(freeCreditsIntervalMinutes.intValue.toLong())

                // Splits the remaining time into units; 5,430,000 ms gives hour 1, minutes 30,
                // seconds 30.
                val hour: Long = millisUntilFinished / millisecondsPerHour
                val remainders: Long = millisUntilFinished % millisecondsPerHour
                val minutes: Long = remainders / millisecondsPerMinute
                val seconds: Long = (remainders % millisecondsPerMinute) / 1000L
                // Under an hour the text is minutes and seconds (90,500 ms becomes "1:30"); from
                // one hour up it is hours and minutes (5,430,000 ms becomes "01:30").
                val waitingTimeString: String = if (hour <= 0) {
                    String.format("%d:%02d", minutes, seconds)
                } else {
                    String.format("%02d:%02d", hour, minutes)
                }

                // Remaining share of the free credit interval, rounded down to hundredths
                val percentajeProgress =
                    if (waitingSecondsInMillis > 0) {
                        (((millisUntilFinished * 100) / waitingSecondsInMillis).toFloat()) / 100
                    } else 0F

                // A final tick under one second is reported as 0, so nextFreeCredit reaches zero
                // even though onFinish writes nothing.
                nextFreeCredit.longValue =
                    if (millisUntilFinished < 1000L) 0
                    else millisUntilFinished
                progress.value = percentajeProgress
                waitingTime.value = waitingTimeString
            }

            override fun onFinish() {
                onCountDownFinish()
            }
        }
    }

    /**
     * Bridges the Compose click to the purchase stream; the subscriber installed by
     * purchaseProduct(func) starts the store flow.
     */
    private fun purchaseProduct(product: PurchaseProductEntity) {
        purchaseProductStream.onNext(product)
    }

    private fun updateCurrentCredits(verifiedPurchase: PurchaseVerifiedEntity) {
        val product: PurchaseProductEntity? = verifiedPurchase.product
        if (product != null) {
            saveAndPropagateNewCreditsAmount(product.credits ?: 0)
        }
    }

    /**
     * Reads the stored balance, adds creditsToAdd and saves it, then sends the new total to the
     * event stream, where startObserve updates the counter, and to the child listener.
     */
    private fun saveAndPropagateNewCreditsAmount(creditsToAdd: Int) {
        val newCreditsAmount = UserPrefs.getInstance(mContext).getCredits() + creditsToAdd
        UserPrefs.getInstance(mContext).setCredits(newCreditsAmount)

        val creditsAmount = KEY_CURRENT_CREDITS to newCreditsAmount.toString()
        updateValue(creditsAmount)
        getCreditsEventStream.onNext(creditsAmount)
        onGetCreditsChildListener?.onValueChanged(creditsAmount)
    }

    private fun sendPurchaseCreditsEvent(verifiedPurchase: PurchaseVerifiedEntity) {
        // Uses the last dot-separated part of the product id as the pack size, so an id ending in
        // ".100" sends "100"; a null product or id sends no event.
        val amountOfCredits = verifiedPurchase.product?.productId?.split(".")?.takeLast(1)?.firstOrNull()
        amountOfCredits?.let {
            val event = AgoraEvent.Builder(context)
                .withEventType("USER")
                .withAction("PURCHASE_CREDITS")
                .withUser(Session.getInstance().profileEntity)
                .addAttribute("creditspack", amountOfCredits)
                .build()

            AnalyticsTracker.sendEvent(event)
        }
    }

    /**
     * Logged after every successful free-credit claim, with the current session profile as the
     * user.
     */
    private fun sendFreeCreditEvent() {
        val event = AgoraEvent.Builder(context)
            .withEventType("USER")
            .withAction("FREE_CREDIT")
            .withUser(Session.getInstance().profileEntity)
            .build()

        AnalyticsTracker.sendEvent(event)
    }

    override fun startObserve(func: (Pair<String, String>) -> Unit) {
        // Every event is forwarded to func; KEY_CURRENT_CREDITS events also update the navigation
        // bar counter, and their value must parse as a Long.
        getCreditsEventStream.subscribe { credit ->
            if (credit.first == KEY_CURRENT_CREDITS) {
                mBinding.fragmentGetCreditsNavigationBar.showCreditsCounterRight(
                    credit.second.toLong()
                ) {}
            }
            func(credit)
        }.addTo(disposables)
    }
}
