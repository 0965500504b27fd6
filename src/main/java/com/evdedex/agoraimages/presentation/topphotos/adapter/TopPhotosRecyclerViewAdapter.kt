/*
 * Shows a paginated list of top photos in a RecyclerView and passes each tap on an item to a
 * TopPhotosImageListener. Pages come in through addData and are stored in mWallData.
 * configureImageViewHolder binds each item; state the entity does not yet hold (starred flag,
 * follow status, buy-bag status) is fetched through AgoraDataSource. Starred flag and follow
 * status are written back onto the entity so later binds reuse them. Holders are recycled while
 * fetches are in flight, so each callback checks the holder's boundEntity before touching the
 * view. toggleStar and toggleFollow change entities locally and then refresh the whole list.
 */
package com.evdedex.agoraimages.presentation.topphotos.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.wall.images.ShortImageContentView
import com.evdedex.agoraimages.data.AgoraDataSource
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.media.IsMediaStarredEntity
import com.evdedex.agoraimages.entitites.media.UserStatusEntity
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity
import com.evdedex.agoraimages.entitites.wall.TopPhotoSingleEntity
import com.evdedex.agoraimages.presentation.adapter.BasePaginationAdapter
import com.evdedex.agoraimages.utils.UserLevelUtils

class TopPhotosRecyclerViewAdapter : BasePaginationAdapter {
    private lateinit var mContext: Context
    private lateinit var mFragment: Fragment
    private lateinit var mDataSource: AgoraDataSource
    /**
     * Backing list whose indices match adapter positions; only addData grows it and only clear
     * empties it.
     */
    private lateinit var mWallData: MutableList<TopPhotoSingleEntity>
    /**
     * Assigned only by setOnWallImageClickedListener; most click handlers read it without a check,
     * so it must be set before the first item is tapped.
     */
    private lateinit var mWallImageListener: TopPhotosImageListener

    constructor()

    /**
     * Only this constructor initialises the lateinit fields, so it is the one that makes the
     * adapter usable; a null context throws here through the non-null assertion.
     */
    constructor(context: Context?, fragment: Fragment) : this() {
        mContext = context!!
        mFragment = fragment
        mDataSource = AgoraDataSource()
        mWallData = ArrayList()
    }

    override fun getItemCount(): Int {
        return mWallData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // If parent is null the safe calls produce null and the cast throws, so a non-null parent
        // is required.
        val inflater = parent?.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because RecyclerView attaches the row itself.
        val row = inflater.inflate(R.layout.view_holder_image_single_item, parent, false)
        return ShortImageViewHolder(row)
    }

    fun isDataAvailable(): Boolean {
        return !mWallData.isEmpty()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Every row is created by onCreateViewHolder as a ShortImageViewHolder, so this cast
        // holds.
        val imageHolder = holder as ShortImageViewHolder
        configureImageViewHolder(imageHolder, mWallData[position])
    }

    private fun configureImageViewHolder(holder: ShortImageViewHolder, entity: TopPhotoSingleEntity) {
        // Set first so the async callbacks below can tell whether this holder has since been
        // rebound to another item.
        holder.boundEntity = entity
        holder.shortImageView.loadDefaultImage()
        // TextUtils.isEmpty covers both null and "", so an author with name "" and username "ann"
        // is shown as "ann".
        holder.shortImageView.setAuthorName(if (TextUtils.isEmpty(entity.authorName)) entity.authorUsername else entity.authorName)

        // An empty level is set explicitly so a recycled holder does not keep the previous item's
        // level.
        if (entity.authorLevel != null) {
            holder.shortImageView.setAuthorLevel(entity.authorLevel)
        } else {
            holder.shortImageView.setAuthorLevel("")
        }
        holder.shortImageView.setAuthorPicture(entity.authorPicture)
        holder.shortImageView.setStarsCount(entity.stars)
        //If the starred state is unknown we fetch it
        if (entity.starred == null) {
            // Star taps stay disabled until fetchIsStarred answers and re-enables them for this
            // same entity.
            holder.shortImageView.disableStarClick()
            fetchIsStarred(holder, entity)
        } else {
            holder.shortImageView.setIsStarred(entity.starred)
            holder.shortImageView.enableStarClick()
        }

        // Hidden on every bind; fetchUserStatus may show the bag once the status arrives.
        holder.shortImageView.hideBuyBag()
        fetchUserStatus(holder, entity)

        // Logged-in users see the menu; their own photos hide the follow layout, and other authors
        // show loading until a follow status is known, either cached on the entity or fetched.
        if (Session.getInstance().isUserLoggedIn) {
            holder.shortImageView.isContentMenuVisible = true
            if (Session.isUserOwnId(holder.itemView.context, entity.authorId)) {
                holder.shortImageView.setRelationshipStatusHideLayout()
            } else {
                holder.shortImageView.setRelationshipStatusLoading()
                if (entity.userFollowStatusEntity == null) {
                    fetchUserIsFollowingOtherUser(holder, entity)
                } else {
                    if (entity.userFollowStatusEntity.isUserFollowingOtherUser()) {
                        holder.shortImageView.setRelationshipStatusAlreadyFollowed()
                    } else {
                        holder.shortImageView.setRelationshipStatusCanFollow()
                    }
                }
            }
        } else {
            // Logged-out users get no menu and a can-follow state, with no follow fetch.
            holder.shortImageView.isContentMenuVisible = false
            holder.shortImageView.setRelationshipStatusCanFollow()
        }
        // Remote entities load their standard resolution image; otherwise the entity's local image
        // is set.
        if (entity.imagesEntity != null) {
            holder.shortImageView.loadMainImage(entity.imagesEntity.standardResolution)
        } else {
            holder.shortImageView.setImage(entity.localImage)
        }
        // Replaced on every bind so the handlers capture the entity and holder of this bind, not a
        // recycled row's old item.
        holder.shortImageView.setOnImageContentClickListener(object :
                ShortImageContentView.OnImageContentClickListener {
            override fun onRequestNameClicked() {
                //NOT USED
            }

            override fun onAuthorLayoutClicked() {
                mWallImageListener.onAuthorLayoutClicked(entity)
            }

            override fun onImageClicked() {
                mWallImageListener.onImageClicked(entity)
            }

            override fun onFollowIconClicked() {
                // When the follow status is still unknown it is fetched and stored before the
                // listener is told, so the listener always receives an entity whose
                // userFollowStatusEntity is set, which toggleFollow reads.
                if (mWallImageListener != null) {
                    if (entity.userFollowStatusEntity == null) {
                        mDataSource.getUserRelationshipWithAnotherUser(entity.authorId, object : AgoraDataSource.OnDataSourceCallback<UserFollowStatusEntity> {
                            override fun onDataSourceFetchSuccess(followEntity: UserFollowStatusEntity) {
                                entity.userFollowStatusEntity = followEntity
                                mWallImageListener.onFollowIconClicked(entity)
                            }

                            override fun onDataSourceFetchError(error: String) {
                                //If it fails we set the status to loading
                                holder.shortImageView.setRelationshipStatusLoading()
                            }
                        })
                    } else {
                        mWallImageListener.onFollowIconClicked(entity)
                    }

                }
            }

            override fun onStarClicked(context: Context?) {
                mWallImageListener.onStarClicked(entity)
            }

            override fun onMenuClicked() {
                mWallImageListener.onImageMenuClicked(entity)
            }

            override fun onShareClicked() {
                mWallImageListener.onShareMenuClicked(entity)
            }

            override fun onBuyBagClicked() {
                mWallImageListener.onBuyBagClicked(entity)
            }

        })
    }

    /**
     * Appends a page after existing items and refreshes every row.
     */
    fun addData(data: List<TopPhotoSingleEntity>) {
        mWallData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * starred must already be known before this is called; star taps are enabled only after that.
     * The count moves by the stars granted to the current user's level: with a level worth 3
     * stars, a count of 10 becomes 13 on starring and 10 again on unstarring.
     */
    fun toggleStar(imageToUpdate: TopPhotoSingleEntity, context: Context?) {
        imageToUpdate.starred = !imageToUpdate.starred
        val currentUserLevel = UserPrefs.getInstance(context).getUserLevel()
        val userStars = UserLevelUtils.getGivenStarsForLevel(currentUserLevel)
        //we also update the stars locally without an API call
        if (imageToUpdate.starred!!) {
            imageToUpdate.stars += userStars
        } else {
            imageToUpdate.stars -= userStars
        }
        notifyDataSetChanged()
    }

    fun toggleFollow(imageToUpdate: TopPhotoSingleEntity) {
        // userFollowStatusEntity must be non-null here; onFollowIconClicked makes sure of that
        // before calling the listener.
        val currentState = imageToUpdate.userFollowStatusEntity.isUserFollowingOtherUser()
        // The same object is flipped in place, so the reassignment below stores the same
        // reference.
        val newEntity = imageToUpdate.userFollowStatusEntity
        newEntity.setUserFollowingOtherUser(!currentState)
        imageToUpdate.userFollowStatusEntity = newEntity
        notifyDataSetChanged()
    }

    /**
     * Empties the list and refreshes, leaving no rows.
     */
    fun clear() {
        mWallData.clear()
        notifyDataSetChanged()
    }

    fun setOnWallImageClickedListener(listener: TopPhotosImageListener) {
        this.mWallImageListener = listener
    }

    /**
     * The answer is saved on the entity even if the holder has moved on, so the next bind of that
     * entity skips the fetch. A null result or an error leaves starred null and star taps
     * disabled.
     */
    private fun fetchIsStarred(holder: ShortImageViewHolder, shortImageEntity: TopPhotoSingleEntity) {
        mDataSource.isMediaStarred(shortImageEntity.mediaId, object : AgoraDataSource.OnDataSourceCallback<IsMediaStarredEntity> {
            override fun onDataSourceFetchSuccess(entity: IsMediaStarredEntity?) {
                if (entity != null) {
                    shortImageEntity.starred = entity.isStarred
                    if (holder.boundEntity === shortImageEntity) {
                        holder.shortImageView.setIsStarred(entity.isStarred)
                        holder.shortImageView.enableStarClick()
                    }
                }
            }

            override fun onDataSourceFetchError(error: String) {
                //Do nothing
            }
        })
    }

    /**
     * The buy bag is shown only when the user has no requestId for this media and seller is true.
     * A null seller hides it. On error or a null result the bag stays hidden, as bind hid it.
     */
    private fun fetchUserStatus(holder: ShortImageViewHolder, shortImageDetailsEntity: TopPhotoSingleEntity?) {
        if (shortImageDetailsEntity != null) {
            mDataSource.getUserStatus(shortImageDetailsEntity.mediaId, object : AgoraDataSource.OnDataSourceCallback<UserStatusEntity> {
                override fun onDataSourceFetchSuccess(entity: UserStatusEntity?) {
                    // Results for a holder rebound to another item are dropped; nothing is saved
                    // on the entity, so each bind fetches the status again.
                    if (entity != null && holder.boundEntity === shortImageDetailsEntity) {
                        if (entity.requestId != null) {
                            holder.shortImageView.hideBuyBag()
                        } else {
                            if (shortImageDetailsEntity.seller != null) {
                                if (shortImageDetailsEntity.seller) {
                                    holder.shortImageView.showBuyBag()
                                } else {
                                    holder.shortImageView.hideBuyBag()
                                }
                            } else {
                                holder.shortImageView.hideBuyBag()
                            }
                        }
                    }
                }

                override fun onDataSourceFetchError(error: String) {
                    //Nothing yet
                }
            })
        }
    }

    /**
     * On success the status is stored on the entity whether or not the holder still shows it; on
     * error it stays null, so the next bind fetches again.
     */
    private fun fetchUserIsFollowingOtherUser(holder: ShortImageViewHolder, shortImageDetailsEntity: TopPhotoSingleEntity) {
        mDataSource.getUserRelationshipWithAnotherUser(shortImageDetailsEntity.authorId,
                object : AgoraDataSource.OnDataSourceCallback<UserFollowStatusEntity> {
                    override fun onDataSourceFetchSuccess(entity: UserFollowStatusEntity) {
                        shortImageDetailsEntity.userFollowStatusEntity = entity
                        if (holder.boundEntity === shortImageDetailsEntity) {
                            if (shortImageDetailsEntity.userFollowStatusEntity.isUserFollowingOtherUser()) {
                                holder.shortImageView.setRelationshipStatusAlreadyFollowed()
                            } else {
                                holder.shortImageView.setRelationshipStatusCanFollow()
                            }
                        }
                    }

                    override fun onDataSourceFetchError(error: String) {
                        //In case of error we set loading
                        if (holder.boundEntity === shortImageDetailsEntity) {
                            holder.shortImageView.setRelationshipStatusLoading()
                        }
                    }
                })
    }

    /** View holder for a single image item. */
    inner class ShortImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder and reused across every bind.
         */
        var shortImageView: ShortImageContentView = itemView.findViewById(R.id.view_holder_image_list_single_item_view)
        /**
         * Null until the first bind; compared by identity in the fetch callbacks.
         */
        var boundEntity: TopPhotoSingleEntity? = null
    }

    /**
     * Each method receives the entity of the row that was tapped.
     */
    interface TopPhotosImageListener {
        fun onFollowIconClicked(entity: TopPhotoSingleEntity)
        fun onStarClicked(entity: TopPhotoSingleEntity)
        fun onAuthorLayoutClicked(entity: TopPhotoSingleEntity)
        fun onImageClicked(entity: TopPhotoSingleEntity)
        fun onBuyBagClicked(entity: TopPhotoSingleEntity)
        fun onShareMenuClicked(entity: TopPhotoSingleEntity)
        fun onImageMenuClicked(entity: TopPhotoSingleEntity)
    }
}
