/*
 * Builds an invite screen that shares the app through Facebook Messenger, WhatsApp, email, SMS or
 * the clipboard. onCreateView inflates the binding, makes the toolbar the action bar and wires
 * each button to one share method. onViewCreated, which runs right after onCreateView returns,
 * reads the current session profile to fill userProfileLink and username. The SMS and email
 * handlers read those lateinit fields. The other handlers use only appLink and string resources.
 */
package com.evdedex.agoraimages.presentation.settings

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentShareAppBinding
import com.evdedex.agoraimages.entitites.Session
import com.facebook.share.model.ShareMessengerGenericTemplateContent
import com.facebook.share.model.ShareMessengerGenericTemplateElement
import com.facebook.share.model.ShareMessengerURLActionButton
import com.facebook.share.widget.MessageDialog

class ShareAppFragment : NewBaseFragment() {
    /**
     * Assigned in onCreateView; setListeners and every click handler depend on it being set first.
     */
    private lateinit var mBinding: FragmentShareAppBinding
    /**
     * Shared by the clipboard, email, Messenger button and WhatsApp text; the SMS invite carries
     * userProfileLink instead.
     */
    private val appLink: String = "https://go.onelink.me/YOUR_ONELINK_ID?pid=userinvite"
    private lateinit var userProfileLink: String
    private lateinit var username: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_app, container, false)
        val activity = activity as AppCompatActivity

        // Back navigation for this icon is handled in setListeners, which forwards toolbar
        // navigation clicks to onBackPressed.
        activity.setSupportActionBar(mBinding.fragmentShareAppToolbar)
        mBinding.fragmentShareAppToolbar.navigationIcon = ContextCompat.getDrawable(context!!, R.drawable.ic_back_inverse)

        setListeners()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profile = Session.getInstance().profileEntity
        val userId = profile.id
        // The profile id is passed as the format argument of SHARE_USER_PROFILE; the !! throws if
        // the fragment has no activity.
        userProfileLink = activity?.resources?.getString(R.string.SHARE_USER_PROFILE, userId)!!
        // Throws if the session profile has no user name, so the screen needs a profile with
        // userName set.
        username = profile.userName!!
    }

    private fun setListeners() {
        mBinding.fragmentShareAppToolbar.setNavigationOnClickListener { activity!!.onBackPressed() }

        mBinding.buttonShareAppFb.setOnClickListener { shareByFacebook() }
        mBinding.buttonShareAppWhatsapp.setOnClickListener { shareByWhatsapp() }
        mBinding.buttonShareAppEmail.setOnClickListener { shareByMail() }
        mBinding.buttonShareAppContacts.setOnClickListener { shareByMessage() }
        mBinding.buttonShareAppLink.setOnClickListener { shareByLink() }
    }

    private fun shareByLink() {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only appLink is copied; the label is just the clip's description.
        val clip = ClipData.newPlainText("Snaphive link", appLink)
        clipboard.primaryClip = clip

        showLinkCopiedToast()
    }

    private fun shareByMessage() {
        val sendIntent = Intent(Intent.ACTION_VIEW)
        // An "sms:" URI with no number opens a compose screen with no recipient; the "sms_body"
        // extra pre-fills the message.
        sendIntent.data = Uri.parse("sms:")
        sendIntent.putExtra("sms_body", resources.getString(R.string.Generic_InviteSMSBody, userProfileLink))
        try {
            // With no app able to handle the intent, the exception becomes a short toast instead
            // of a crash.
            startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No messaging app installed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun shareByMail() {
        val sendIntent = Intent()

        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.Generic_InviteEmailSubject))

        val emailBody = resources.getString(R.string.Generic_InviteEmailBody)
        // Arguments are passed in the order profile link, app link, username, so the resource's
        // placeholders must consume them in that order.
        val emailBodyFormatted = String.format(emailBody, userProfileLink, appLink, username)
        sendIntent.putExtra(Intent.EXTRA_TEXT, emailBodyFormatted)
        sendIntent.type = "plain/text"

        try {
            startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No email app installed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun shareByTwitter() {

    }

    private fun shareByFacebook() {
        try {
            val imageToShare = "https://static.example/social/facebook/invite.jpg"

            // The content is built inside out: URL button, then a template element holding it,
            // then the template content holding the element.
            val shareButton = ShareMessengerURLActionButton.Builder()
                    .setTitle("SNAPHIVE")
                    .setUrl(Uri.parse(appLink))
                    .build()

            val genericElement = ShareMessengerGenericTemplateElement.Builder()
                    .setTitle("Join SNAPHIVE Images")
                    .setSubtitle(getString(R.string.Invites_JoinAgoraMessage))
                    .setImageUrl(Uri.parse(imageToShare))
                    .setButton(shareButton)
                    .build()

            val genericTemplateContent = ShareMessengerGenericTemplateContent.Builder()
                    .setPageId("Your Page Id")
                    .setGenericTemplateElement(genericElement)
                    .build()

            // canShow is asked about the content class first; when the dialog cannot show, the
            // user gets a toast and nothing is sent.
            if (MessageDialog.canShow(genericTemplateContent.javaClass)) {
                MessageDialog.show(activity, genericTemplateContent)
            } else Toast.makeText(context, "Facebook Messenger not Installed", Toast.LENGTH_SHORT).show()
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "Facebook Messenger is not Installed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun shareByWhatsapp() {
        val waIntent = Intent(Intent.ACTION_SEND)
        waIntent.type = "text/plain"
        // Example result: the invite message on one line, a newline, then appLink.
        val text = String.format("%s\n%s", getString(R.string.Invites_JoinAgoraMessage), appLink)

        val pm = activity?.packageManager
        try {
            // Throws NameNotFoundException when WhatsApp is not installed
            pm?.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA)

            // setPackage limits the chooser to WhatsApp's own targets, so other apps are not
            // offered.
            waIntent.setPackage("com.whatsapp")
            waIntent.putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(waIntent, "Share with"))

        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showLinkCopiedToast() {
        // Confirms the copy done in shareByLink, the only caller.
        val toast = Toast.makeText(context, R.string.InviteFriends_copiedToClipboard, Toast.LENGTH_SHORT)
        toast.show()
    }

    companion object {

        /**
         * No arguments are needed; the user data comes from Session when the view is created.
         */
        fun newInstance(): ShareAppFragment {
            return ShareAppFragment()
        }
    }
}
