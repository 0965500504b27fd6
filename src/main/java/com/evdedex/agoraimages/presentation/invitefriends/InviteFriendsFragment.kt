/*
 * Shows a list of users plus a row of invite buttons, and implements InviteFriendsInterface so a
 * presenter can drive it. The presenter registers callbacks through onNextData and onFollow. The
 * signal posted in onViewCreated becomes a request for 50 users, and onNewData later fills the
 * adapter. Follow taps leave through followStream, while a tap on a row returns that user's id to
 * the caller as the activity result. Each invite button builds a share intent, a Messenger dialog
 * or a clipboard entry from links prepared in onViewCreated.
 */
package com.evdedex.agoraimages.presentation.invitefriends

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentInviteFriendsBinding
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileEntity
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileListEntity
import com.evdedex.agoraimages.presentation.profile.followers.FollowersListRecyclerViewAdapter
import com.facebook.share.model.ShareMessengerGenericTemplateContent
import com.facebook.share.model.ShareMessengerGenericTemplateElement
import com.facebook.share.model.ShareMessengerURLActionButton
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog
import io.reactivex.subjects.PublishSubject

class InviteFriendsFragment : NewBaseFragment(),
    InviteFriendsInterface,
    FollowersListRecyclerViewAdapter.UserProfileRowClickedListener {

    /**
     * Relays the tapped user into followStream, where the callback registered through onFollow
     * receives it.
     */
    override fun onFollowIconClicked(user: UserRelationshipProfileEntity) {
        followStream.onNext(user)
    }

    override fun onUnfollowIconClicked(user: UserRelationshipProfileEntity) {
    }

    /**
     * Returns the chosen user's id under the "user_id" extra with RESULT_OK and closes the host
     * activity, so a screen that started it for a result can read the id.
     */
    override fun onLayoutClicked(user: UserRelationshipProfileEntity) {
        val intent = Intent()
        intent.putExtra("user_id", user.id)
        this.activity?.setResult(Activity.RESULT_OK, intent)
        this.activity?.finish()

    }

    /**
     * Carries only a signal, not data. LiveData keeps the value posted in onViewCreated, so an
     * observer added later through onNextData still receives it once it becomes active.
     */
    private val newDataStream: MutableLiveData<Unit> = MutableLiveData()
    /**
     * A hot subject: each follow tap reaches only the subscribers present when it happens.
     */
    private val followStream: PublishSubject<UserRelationshipProfileEntity> = PublishSubject.create()
    private val adapter = FollowersListRecyclerViewAdapter(false)
    private lateinit var mBinding: FragmentInviteFriendsBinding

    companion object {
        fun newInstance(): InviteFriendsFragment = InviteFriendsFragment()
    }

    /**
     * Each emission on newDataStream calls func with 50, the number the presenter passes on to
     * getTopUsers. The observer is bound to this fragment's lifecycle.
     */
    override fun onNextData(func: ((Int) -> Unit)) {
        newDataStream.observe(this, Observer { func(50) })
    }

    override fun onFollow(func: (UserRelationshipProfileEntity) -> Unit) {
        followStream.subscribe { func(it) }
    }

    /**
     * Replaces the whole list and redraws every row, since notifyDataSetChanged carries no
     * position information.
     */
    override fun onNewData(data: UserRelationshipProfileListEntity) {
        adapter.setUsersList(data.userRelationshipProfileEntityList)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mBinding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_invite_friends, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        // The profile supplies the id inserted into the SHARE_USER_PROFILE format string and the
        // username used in the email body. The !! throws if the fragment has no activity.
        val profile = Session.getInstance().profileEntity

        userProfileLink = activity?.resources?.getString(R.string.SHARE_USER_PROFILE, profile.id)!!
        username = profile.userName
        appLink = "https://go.onelink.me/ONELINK_ID?pid=userinvite"

        mBinding.topPhotographersRv.adapter = adapter
        adapter.setOnRelationshipIconClickedListener(this)
        adapter.hideFooterView()
        // Posting here requests the first batch once the presenter's observer is attached and
        // active.
        newDataStream.postValue(null)

    }

    private fun setupListeners() {

        ShareDialog(this)

        mBinding.buttonInviteFb.setOnClickListener {
            shareByFacebook()
        }
        mBinding.buttonInviteWhatsapp.setOnClickListener {
            shareByWhatsapp()
        }
        mBinding.buttonInviteEmail.setOnClickListener {
            shareByMail()
        }
        mBinding.buttonInviteContacts.setOnClickListener {
            shareByMessage()
        }
        mBinding.buttonInviteLink.setOnClickListener {
            shareByLink()
        }

        mBinding.inviteFriendsClose.setOnClickListener { finishActivityWithResultCancel() }
    }

    private fun shareByLink() {

        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Photoapp link", appLink)
        clipboard.primaryClip = clip

        showLinkCopiedToast()
    }

    /**
     * Opens a messaging app through an sms: URI with no recipient and fills the body via the
     * sms_body extra with the profile link. If no app handles the intent, a toast is shown
     * instead.
     */
    private fun shareByMessage() {
        val sendIntent = Intent(Intent.ACTION_VIEW)
        sendIntent.data = Uri.parse("sms:")
        sendIntent.putExtra("sms_body", resources.getString(R.string.Generic_InviteSMSBody, userProfileLink))
        try {
            startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No messaging app installed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Assigned in onViewCreated after setupListeners has run. This works because click handlers
     * only fire on the main thread after onViewCreated returns.
     */
    private lateinit var userProfileLink: String
    private lateinit var appLink: String
    private lateinit var username: String

    /**
     * The email body format string receives userProfileLink, appLink and username in that order,
     * so its placeholders must follow that order.
     */
    private fun shareByMail() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            resources.getString(R.string.Generic_InviteEmailSubject)
        )
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            String.format(resources.getString(R.string.Generic_InviteEmailBody), userProfileLink, appLink, username)
        )
        sendIntent.type = "plain/text"
        startActivity(sendIntent)
    }

    private fun shareByTwitter() {
    }

    private fun closeScreen() {
    }

    /**
     * Builds a Messenger generic template with one element whose button opens appLink.
     * MessageDialog shows it when canShow accepts this content type; otherwise, or on
     * NameNotFoundException, a toast says Messenger is missing.
     */
    private fun shareByFacebook() {

        try {

            val previewImageUrl = "https://s3.eu-central-1.amazonaws.com/static-bucket/social/facebook/invite.jpg"

            val actionButton = ShareMessengerURLActionButton.Builder()
                .setTitle("PHOTOAPP")
                .setUrl(Uri.parse(appLink))
                .build()

            val templateElement = ShareMessengerGenericTemplateElement.Builder()
                .setTitle("Join Photoapp")
                .setSubtitle(
                    getString(
                        R.string.Invites_JoinAgoraMessage
                    )
                )
                .setImageUrl(Uri.parse(previewImageUrl))
                .setButton(actionButton)
                .build()

            val content = ShareMessengerGenericTemplateContent.Builder()
                .setPageId("Your Page Id")
                .setGenericTemplateElement(templateElement)
                .build()

            if (MessageDialog.canShow(ShareMessengerGenericTemplateContent::class.java)) {

                MessageDialog.show(this.activity, content)
            } else {
                Toast.makeText(context, "Facebook Messenger is not Installed", Toast.LENGTH_SHORT).show()

            }
        } catch (e: PackageManager.NameNotFoundException) {

            Toast.makeText(context, "Facebook Messenger is not Installed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Looks up the WhatsApp package first: getPackageInfo throws NameNotFoundException when it is
     * not installed, which jumps straight to the toast. With no activity, pm is null, the lookup
     * is skipped and the intent is still built.
     */
    private fun shareByWhatsapp() {

        val pm = activity?.packageManager

        try {

            val waIntent = Intent(Intent.ACTION_SEND)
            waIntent.type = "text/plain"

            val text = String.format("%s\n%s", getString(R.string.Invites_JoinAgoraMessage), appLink)

            pm?.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA)

            //Check if package exists or not. If not then code
            //in catch block will be called
            waIntent.setPackage("com.whatsapp")

            waIntent.putExtra(Intent.EXTRA_TEXT, text)
            // The chooser shows a picker titled "Share with", even though the intent is already
            // limited to one package.
            startActivity(Intent.createChooser(waIntent, "Share with"))

        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showLinkCopiedToast() {
        val toast = Toast.makeText(context, R.string.InviteFriends_copiedToClipboard, Toast.LENGTH_SHORT)
        toast.show()
    }

}
