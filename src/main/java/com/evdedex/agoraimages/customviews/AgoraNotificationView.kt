/*
 * A notification row view that inflates a data-bound layout, sizes itself to full width and
 * content height with bottom gravity, and offers setters for its text, images and action widgets.
 * Callers fill in content (title, profile image, action) and then pick one action widget with a
 * show method, which hides the others. Taps on the whole container run notificationFun, while
 * setOnNotificationClickListener wires single child views to an
 * OnNotificationContentClickListener. The URL-based image setters load through ImageLoader and put
 * a placeholder drawable in place when loading fails.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.annotation.DrawableRes
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAgoraNotificationViewBinding
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.ViewUtils

class AgoraNotificationView : BaseCustomView {
    /**
     * Every constructor assigns this, so it is initialised once construction finishes.
     */
    lateinit var mBinding: CustomAgoraNotificationViewBinding
    var listener: View.OnClickListener? = null
    /**
     * Set only by setOnNotificationClickListener, which assigns it before setUpListeners reads it.
     * The click lambdas read the property when a tap happens, so a later replacement takes effect.
     */
    private lateinit var onNotificationClickListener: OnNotificationContentClickListener

    /**
     * Read when containerRelative is tapped; while it is null the tap does nothing.
     */
    var notificationFun : (()->Unit)? = null

    /**
     * All four constructors run the same body, so a change to the setup must be copied into each
     * of them.
     */
    constructor(context: Context?) : super(context) {
        val mInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.custom_agora_notification_view, this, true)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM
        // These params are set before the view is attached; a parent that adds the view with its
        // own params replaces them.
        layoutParams = params
        mBinding.containerBackground.setBackgroundColor(
                this.resources.getColor(android.R.color.transparent)
        )

        // The lambda reads notificationFun at tap time, so assigning it after construction still
        // works.
        mBinding.containerRelative.setOnClickListener{ notificationFun?.invoke() }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val mInflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.custom_agora_notification_view, this, true)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM
        layoutParams = params
        mBinding.containerBackground.setBackgroundColor(
                this.resources.getColor(android.R.color.transparent)
        )

        mBinding.containerRelative.setOnClickListener{ notificationFun?.invoke() }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val mInflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.custom_agora_notification_view, this, true)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM
        layoutParams = params
        mBinding.containerBackground.setBackgroundColor(
                this.resources.getColor(android.R.color.transparent)
        )

        mBinding.containerRelative.setOnClickListener{ notificationFun?.invoke() }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val mInflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.custom_agora_notification_view, this, true)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM
        layoutParams = params
        mBinding.containerBackground.setBackgroundColor(
                this.resources.getColor(android.R.color.transparent)
        )

        mBinding.containerRelative.setOnClickListener{ notificationFun?.invoke() }

    }

    /**
     * Calling this again replaces the listener and installs the handlers again.
     */
    fun setOnNotificationClickListener(listener: OnNotificationContentClickListener){
        this.onNotificationClickListener = listener
        setUpListeners()
    }

    /**
     * Four widgets (text button, action button, circle image and action image) all report
     * onActionClicked. The text container reports a full-notification tap and the profile image
     * reports an avatar tap.
     */
    private fun setUpListeners(){
        ViewUtils.setOnClickListener(mBinding.notificationActionTextviewButton){ onNotificationClickListener.onActionClicked()}
        ViewUtils.setOnClickListener(mBinding.agoraNotificationsTextContainer){ onNotificationClickListener.onFullNotificationClicked()}
        ViewUtils.setOnClickListener(mBinding.agoraNotificationsProfileImage){onNotificationClickListener.onAvatarIconClicked()}
        ViewUtils.setOnClickListener(mBinding.notificationActionButton){onNotificationClickListener.onActionClicked()}
        ViewUtils.setOnClickListener(mBinding.notificationActionCircleImage){onNotificationClickListener.onActionClicked()}
        ViewUtils.setOnClickListener(mBinding.notificationActionImage){onNotificationClickListener.onActionClicked()}

    }

    /**
     * actionRes defaults to 0, and setImageResource(0) leaves the action image empty. Passing null
     * for func makes a container tap do nothing. No widget visibility is changed here.
     */
    fun setupNotification(title:String, @DrawableRes notificationRes:Int, @DrawableRes actionRes: Int = 0, func:(()->Unit)?) {
        setTitle(title)
        setProfileImage(notificationRes)
        setActionImage(actionRes)
        notificationFun=func
    }

    /**
     * Only the profile image changes; the title and notificationFun keep their current values.
     */
    fun setupNotification(@DrawableRes notificationRes:Int) {
        setProfileImage(notificationRes)
    }


    /**
     * The title is parsed as HTML, so tags such as <b> render styled and a literal < has to be
     * escaped.
     */
    fun setTitle(title:String) {
        mBinding.notificationText.text = Html.fromHtml(title)
    }

    /**
     * The star drawable goes at the end of the text. setTitle does not clear it, so a later
     * setTitle call keeps the star.
     */
    fun setTitleWithStars(title:String) {
        mBinding.notificationText.text = Html.fromHtml(title)
        mBinding.notificationText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_star_starred,0)
    }

    /**
     * For example, stars = 5 shows "+5" and stars = -3 shows "+-3". The default locale formats the
     * digits.
     */
    fun showAndSetNumberOfStars(stars: Int) {
        mBinding.viewHolderNotificationsItemStarsTv.visibility = View.VISIBLE
        mBinding.viewHolderNotificationsItemStarImageview.visibility = View.VISIBLE
        mBinding.viewHolderNotificationsItemStarsTv.text = String.format("+%d", stars)
    }

    fun hideNumberOfStars() {
        mBinding.viewHolderNotificationsItemStarsTv.visibility = View.GONE
        mBinding.viewHolderNotificationsItemStarImageview.visibility = View.GONE
    }

    /**
     * Setting a background drawable can reset the view's padding, so the padding is applied
     * afterwards. The vertical padding dimension is used on all four sides.
     */
    fun setBackground(@DrawableRes bg:Int) {
        mBinding.containerRelative.background = resources.getDrawable(bg)
        mBinding.containerRelative.setPadding(
                resources.getDimension(R.dimen.agora_notification_vertical_padding).toInt(),
                resources.getDimension(R.dimen.agora_notification_vertical_padding).toInt(),
                resources.getDimension(R.dimen.agora_notification_vertical_padding).toInt(),
                resources.getDimension(R.dimen.agora_notification_vertical_padding).toInt()
        )
    }

    fun setActionImage(@DrawableRes res:Int) {
        mBinding.notificationActionImage.setImageResource(res)
    }

    fun setProfileImage(@DrawableRes res:Int) {
        mBinding.agoraNotificationsProfileImage.setImageResource(res)
    }


    /**
     * This changes only the colour behind the action image; the image resource stays as it is.
     */
    fun setEmptyImage(){
        mBinding.notificationActionImage.setBackgroundResource(R.color.agora_light_grey)
    }

    fun setActionCircleImage(@DrawableRes res:Int) {
        mBinding.notificationActionCircleImage.setImageResource(res)
    }

    /**
     * Paired with setRelationshipStatusAlreadyFollowed: each sets the button text, and this one
     * also restores the rounded background that the other removes.
     */
    fun setRelationshipStatusCanFollow(){
        mBinding.notificationActionTextviewButton.setText(resources.getString(R.string.Generic_Follow))
        mBinding.notificationActionTextviewButton.setBackgroundResource(R.drawable.rounded_btn_background)
    }

    fun setRelationshipStatusAlreadyFollowed(){
        mBinding.notificationActionTextviewButton.background=null
        mBinding.notificationActionTextviewButton.setText(resources.getString(R.string.Generic_Following))
    }

    /**
     * These getters return the bound views so callers can configure them directly, for example as
     * image-loading targets.
     */
    fun getImageView(): CircleImageView = mBinding.agoraNotificationsProfileImage

    fun getActionCircleImageView(): CircleImageView = mBinding.notificationActionCircleImage

    fun getActionImageView(): ImageView = mBinding.notificationActionImage


    fun getActionButton(): TextView = mBinding.notificationActionTextviewButton

    /**
     * The text is cleared so only the background drawable shows; visibility is left unchanged.
     */
    fun setActionTextviewButton(@DrawableRes actionButton: Int){
        mBinding.notificationActionTextviewButton.text=""
        mBinding.notificationActionTextviewButton.setBackgroundResource(actionButton)
    }

    /**
     * height and width are in dp. For example, 40 dp at density 2.0 becomes 80 px, and toInt drops
     * any fraction. Existing layoutParams on the image are required, since they are modified
     * rather than created.
     */
    fun setActionImage(@DrawableRes actionButton: Int, height: Int, width: Int){
        mBinding.notificationActionTextviewButton.text=""
        mBinding.notificationActionImage.setImageResource(actionButton)

        val actualHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height.toFloat(), getResources().getDisplayMetrics()).toInt()
        val actualWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), getResources().getDisplayMetrics()).toInt()

        val params = mBinding.notificationActionImage.layoutParams
        params.height = actualHeight
        params.width = actualWidth
        mBinding.notificationActionImage.layoutParams = params
        // This also makes the action image the only visible action widget.
        showActionImage()

    }

    fun setTimestamp(text: String){
        mBinding.viewHolderNotificationsItemTimestampTv.text=text
    }

    fun hideActionImage(){
        mBinding.notificationActionImage.visibility= View.GONE
    }

    fun hideActionCircularImage(){
        mBinding.notificationActionCircleImage.visibility= View.GONE
    }

    fun hideTextviewButton(){
        mBinding.notificationActionTextviewButton.visibility=View.GONE
    }

    fun hideActionsLayout(){
        mBinding.notificationActionsLayout.visibility=View.GONE
    }

    fun hideButton() {
        mBinding.notificationActionButton.visibility = View.GONE
    }

    /**
     * Each of the next four show methods makes one action widget visible and hides the other
     * three.
     */
    fun showActionCircularImage(){
        mBinding.notificationActionCircleImage.visibility=View.VISIBLE
        showActionsLayout()
        hideButton()
        hideTextviewButton()
        hideActionImage()
    }

    fun showActionImage(){
        mBinding.notificationActionImage.visibility=View.VISIBLE
        showActionsLayout()
        hideButton()
        hideTextviewButton()
        hideActionCircularImage()
    }

    fun showButton() {
        mBinding.notificationActionButton.visibility = View.VISIBLE
        showActionsLayout()
        hideActionCircularImage()
        hideActionImage()
        hideTextviewButton()
    }

    /**
     * Unlike the other show methods, this one hides the actions layout instead of showing it.
     */
    fun showTextviewButton(){
        mBinding.notificationActionTextviewButton.visibility=View.VISIBLE
        hideActionCircularImage()
        hideActionImage()
        hideButton()
        hideActionsLayout()
    }

    fun showActionsLayout(){
        mBinding.notificationActionsLayout.visibility=View.VISIBLE
    }

    /**
     * showButton only changes visibility, so it can run before the image is set without any
     * difference.
     */
    fun setActionButton(@DrawableRes actionButton: Int) {
        showButton()
        mBinding.notificationActionButton.setImageResource(actionButton)
    }

    /**
     * Click callbacks installed by setOnNotificationClickListener. onActionClicked is shared by
     * all four action widgets.
     */
    interface OnNotificationContentClickListener{
        fun onFullNotificationClicked()
        fun onAvatarIconClicked()
        fun onActionClicked()
    }

    /**
     * On a load error, or for a null URL that ImageLoader reports as an error, the avatar
     * placeholder is shown. The call inside the callback resolves to the Int overload, so it does
     * not recurse. The success callback does nothing.
     */
    fun setProfileImage(imageUrl: String?){
        ImageLoader.loadImage(context, imageUrl, mBinding.agoraNotificationsProfileImage, object : ImageLoader.OnImageLoadedCallback {
            override fun onImageLoadedSuccessfully() {

            }

            override fun onErrorLoadingImage() {
                setProfileImage(R.drawable.avatar_placeholder)
            }
        })
    }

    /**
     * Same pattern as the URL setProfileImage, targeting the action circle image with the avatar
     * placeholder. Visibility is not changed, so showActionCircularImage is still needed to
     * display it.
     */
    fun setActionCircleImage(imageUrl: String?){
        ImageLoader.loadImage(context, imageUrl, mBinding.notificationActionCircleImage, object : ImageLoader.OnImageLoadedCallback {
            override fun onImageLoadedSuccessfully() {

            }

            override fun onErrorLoadingImage() {
                setActionCircleImage(R.drawable.avatar_placeholder)
            }
        })
    }

    /**
     * Falls back to the cover placeholder rather than the avatar placeholder. Like the other URL
     * setters, it leaves visibility unchanged.
     */
    fun setActionImage(imageUrl: String?){
        ImageLoader.loadImage(context, imageUrl, mBinding.notificationActionImage, object : ImageLoader.OnImageLoadedCallback {
            override fun onImageLoadedSuccessfully() {

            }

            override fun onErrorLoadingImage() {
                setActionImage(R.drawable.cover_image_placeholder)
            }
        })
    }

}
