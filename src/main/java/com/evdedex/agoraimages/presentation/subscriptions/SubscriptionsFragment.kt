/*
 * Shows the available subscription plans in a Compose view and runs the purchase flow, talking to
 * a collaborator through callbacks. The collaborator registers functions through getSubscriptions,
 * purchaseSubscription and getCurrentSubscription, and the fragment triggers them by emitting on
 * matching PublishSubjects; results come back through the onSuccess and onError methods. The flow
 * runs in order: the fetch is triggered in onViewCreated, the plan list is composed and filled,
 * and then the current subscription is requested and highlighted. A purchase ends with the premium
 * flag saved and a congratulations screen. Registrations must happen before the first emission,
 * because a PublishSubject does not replay.
 */
package com.evdedex.agoraimages.presentation.subscriptions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.FragmentSubscriptionsBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.purchase.SubscriptionPurchase
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.ui.theme.darkSemiTransarent
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.revenuecat.purchases.PurchaseParams
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class SubscriptionsFragment : NewBaseFragment(), ISubscriptionsFragment {

	/**
	 * These subjects carry no data of their own; an emission only signals that the registered
	 * callback should run.
	 */
	private val getSubscriptionsStream = PublishSubject.create<Any>()
	private val purchaseProductStream = PublishSubject.create<PurchaseParams>()
	private val currentSubscriptionStream = PublishSubject.create<Any>()

	var mActivity: BaseNavigationActivity? = null
	private lateinit var mContext: Context
	private lateinit var mBinding: FragmentSubscriptionsBinding
	/**
	 * Snapshot state, so items added after setContent still trigger recomposition of the list.
	 */
	private var subscriptions: SnapshotStateList<SubscriptionPurchase> = mutableStateListOf<SubscriptionPurchase>()
	private var mCurrentSubscriptionId: String? = null
	/**
	 * These holders are assigned inside the composition by remember, so they stay null until the
	 * content first composes; callers use ?. for that reason.
	 */
	private var selectedId: MutableState<String>? = null
	private var purchaseButtonEnabled: MutableState<Boolean>? = null
	private var buttonText: MutableState<String>? = null
	private var buttonColor: MutableState<Color>? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		mActivity = activity as BaseNavigationActivity
		mContext = requireContext()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		mBinding =
			DataBindingUtil.inflate(inflater, R.layout.fragment_subscriptions, container, false)
		// The dialog stays up until a success or error callback hides it.
		showLoadingDialog()
		return mBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs whatever was registered through getSubscriptions; with no registration yet, the
		// emission is lost.
		getSubscriptionsStream.onNext(Any())

	}

	/**
	 * Each call adds another subscriber, so func runs once per emission for each registration; all
	 * are disposed with disposables.
	 */
	override fun getSubscriptions(func: () -> Unit) {
		getSubscriptionsStream
			.subscribe {
				func()
			}
			.addTo(disposables)
	}

	override fun onSuccessGetSubscriptions(subs: List<SubscriptionPurchase>) {
		if (isActive()) {
			hideLoadingDialog()
			mBinding.subscriptionComposeView.setContent {
				// The selection defaults to the package identifier "$rc_three_month", which
				// purchase later looks up in the list.
				selectedId = remember { mutableStateOf("\$rc_three_month") }
				purchaseButtonEnabled = remember { mutableStateOf(true) }
				buttonText = remember { mutableStateOf(getString(R.string.Subscriptions_GetSubscription)) }
				buttonColor = remember { mutableStateOf(Color.Black) }
				SubscriptionsScreen(
					subscriptions = subscriptions,
					selectedId = selectedId,
					mCurrentSubscriptionId = mCurrentSubscriptionId,
					buttonText = buttonText,
					buttonColor = buttonColor,
					purchaseButtonEnabled = purchaseButtonEnabled,
					onPurchaseSubscriptionClicked = {
						purchase()
					},
					popBack = {
						popFragmentWithResultOk()
					}
				)
			}
			// Show the retrieved subscriptions
			subscriptions.addAll(subs)
			// Request the current subscription
			currentSubscriptionStream.onNext(Any())
		}
	}

	fun purchase() {
		if (subscriptions.isNotEmpty()) {
			// A null holder, meaning the content has not composed yet, skips the purchase the same
			// way false does.
			if (purchaseButtonEnabled?.value == true) {
				// prepare data to make a purchase
				var subscriptionPackage =
					subscriptions.filter { it.subscriptionPackage.identifier == selectedId?.value }[0].subscriptionPackage
				showLoadingDialog()
				val purchaseParams = PurchaseParams.Builder(mActivity!!, subscriptionPackage).build()
				purchaseProductStream.onNext(purchaseParams)
			}
		}
	}

	/**
	 * A failed fetch leaves nothing to show, so the fragment closes with a cancel result.
	 */
	override fun onErrorGetSubscriptions() {
		hideLoadingDialog()
		snackbar(getString(R.string.Generic_Error))
		popFragmentWithResultCancel()
	}

	override fun purchaseSubscription(func: (PurchaseParams) -> Unit) {
		purchaseProductStream
			.subscribe {
				func(it)
			}
			.addTo(disposables)
	}

	override fun onSuccessPurchaseSubscription() {
		if (isActive()) {
			hideLoadingDialog()
			// The premium flag is saved before the plan list is replaced by the congratulations
			// screen.
			UserPrefs.getInstance(mContext).setPremium(true)
			mBinding.subscriptionComposeView.setContent {
				CongratulationsScreens {
					mActivity?.popNewFragment()
				}
			}
			// Logs the selected package identifier; a null holder is logged as the text "null".
			sendSubscriptionCompletedEvent(selectedId?.value.toString())
		}
	}

	/**
	 * The plan screen stays in place, so the user can try again.
	 */
	override fun onErrorPurchaseSubscription() {
		hideLoadingDialog()
	}

	override fun getCurrentSubscription(func: () -> Unit) {
		currentSubscriptionStream
			.subscribe {
				func()
			}
			.addTo(disposables)
	}

	/**
	 * Matches on the product id but selects by the package identifier; the stored id is read only
	 * when the composition lambda next runs.
	 */
	override fun onSuccessGetCurrentSubscription(currentSubscription: String) {
		mCurrentSubscriptionId = currentSubscription
		if (subscriptions.isNotEmpty()) {
			val sub = subscriptions.firstOrNull { currentSubscription == it.subscriptionPackage.product.id}
			if (sub != null) {
				selectedId?.value = sub.subscriptionPackage.identifier
				buttonText?.value = getString(R.string.Subscriptions_Current)
				buttonColor?.value = darkSemiTransarent
			}
		}
	}

	/**
	 * Unlike a failed fetch, this leaves the fragment open.
	 */
	override fun onDomainError(errorEntity: ErrorEntity) {
		hideLoadingDialog()
		snackbar(getString(R.string.Generic_Error))
	}

	private fun sendSubscriptionCompletedEvent(id: String) {
		var event: AgoraEvent = AgoraEvent.Builder(context)
			.withEventType("USER")
			.withAction("PURCHASE_PREMIUM")
			.withUser(Session.getInstance().profileEntity)
			.addAttribute("subscription_plan", id.toString())
			.build()
		AnalyticsTracker.sendEvent(event)
	}

	// MARK: - Screen Tracker Protocol
	override fun getScene(): String {
		// The scene name reported to the screen tracker.
		return "SUBSCRIPTIONS"
	}

	/**
	 * A factory that takes no arguments, so the fragment needs no bundle.
	 */
	companion object {
		@JvmStatic
		fun newInstance() = SubscriptionsFragment()
	}
}
