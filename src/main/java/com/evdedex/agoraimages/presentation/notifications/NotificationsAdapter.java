/*
 * Binds a list of notification entities into rows of one layout, each holding an
 * AgoraNotificationView. onBindViewHolder first resets the view to placeholders with optional
 * parts hidden, then picks text, images and buttons by the entity's concrete subclass and routes
 * clicks to an OnNotificationRowClicked listener according to that subclass. Follow rows need the
 * user's follow status: when it is absent it is fetched through AgoraDataSource and cached on the
 * entity, and toggleFollow flips that cached value. addNotificationsList changes the data without
 * calling any notify method, so the RecyclerView shows new rows only after a later refresh.
 */
package com.evdedex.agoraimages.presentation.notifications;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AgoraNotificationView;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.entitites.Session;
import com.evdedex.agoraimages.entitites.notifications.BaseNotificationEntity;
import com.evdedex.agoraimages.entitites.notifications.EntityNotificationActionFollow;
import com.evdedex.agoraimages.entitites.notifications.EntityNotificationActionLevelUp;
import com.evdedex.agoraimages.entitites.notifications.EntityNotificationActionMarketing;
import com.evdedex.agoraimages.entitites.notifications.EntityNotificationActionMediaStar;
import com.evdedex.agoraimages.entitites.notifications.EntityNotificationActionNewSold;
import com.evdedex.agoraimages.entitites.notifications.EntityNotificationActionRequestAnnouncement;
import com.evdedex.agoraimages.entitites.notifications.EntityNotificationActionRequestFinalist;
import com.evdedex.agoraimages.entitites.notifications.EntityNotificationActionRequestWinner;
import com.evdedex.agoraimages.entitites.notifications.EntityNotificationActionSellerVerified;
import com.evdedex.agoraimages.entitites.notifications.EntityNotificationActionShareMyUpload;
import com.evdedex.agoraimages.entitites.notifications.EntityNotificationActionSharedImage;
import com.evdedex.agoraimages.entitites.notifications.EntityNotificationActionSharedProfile;
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity;
import com.evdedex.agoraimages.utils.ImageLoader;

import java.util.List;

/**
 * getItemViewType is not overridden, so every row uses the one layout inflated in
 * onCreateViewHolder.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to read string resources while binding.
     */
    private Context mContext;
    /**
     * Null until the first addNotificationsList call. The first list is stored by reference, and
     * later calls addAll into that same object, so they also grow the caller's list.
     */
    private List<BaseNotificationEntity> entitiesList;
    /**
     * May be null; every click path checks it before calling.
     */
    private OnNotificationRowClicked mOnNotificationClickedListener;
    /**
     * Created per adapter and used only for follow-status lookups.
     */
    private AgoraDataSource mDataSource;

    public NotificationsAdapter(Context context) {
        mContext = context;
        mDataSource = new AgoraDataSource();
    }

    @Override
    public int getItemCount() {
        // Returns 0 before any list has been added, so binding never reads a null list.
        return entitiesList != null ? entitiesList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns a NotificationViewHolder, so this passes for every
        // holder this adapter creates.
        if (holder instanceof NotificationViewHolder) {

            BaseNotificationEntity item = entitiesList.get(position);

            final NotificationViewHolder notificationsHolder = (NotificationViewHolder) holder;

            // Holders are recycled, so images go back to placeholders and every optional element
            // is hidden before the type branch shows only what it needs. Without this reset a
            // reused row would keep the stars or buttons of its previous item.
            notificationsHolder.agoraNotificationView.setTimestamp(item.getTimeAgo());
            notificationsHolder.agoraNotificationView.setProfileImage(R.drawable.avatar_placeholder);
            notificationsHolder.agoraNotificationView.setActionImage(R.drawable.cover_image_placeholder);
            notificationsHolder.agoraNotificationView.hideButton();
            notificationsHolder.agoraNotificationView.hideTextviewButton();
            notificationsHolder.agoraNotificationView.hideActionCircularImage();
            notificationsHolder.agoraNotificationView.hideActionImage();
            notificationsHolder.agoraNotificationView.hideNumberOfStars();

            if (item instanceof EntityNotificationActionMediaStar) {
                // The title is markup of the form bold name, level and action text joined by
                // middle dots; a level "pro" shows as "PRO". getLevel must not be null, since
                // toUpperCase is called on it.
                String content = String.format("<b>%s</b> \u00b7 %s \u00b7 %s", ((EntityNotificationActionMediaStar) item).getName(), item.getLevel().toUpperCase(), mContext.getString(R.string.Notification_ActionStarred));
                notificationsHolder.agoraNotificationView.setTitle(content);
                notificationsHolder.agoraNotificationView.showActionImage();
                notificationsHolder.agoraNotificationView.showAndSetNumberOfStars(item.getStars());
                // A null media URL shows the view's empty-image state instead of starting a load.
                if (((EntityNotificationActionMediaStar) item).getMediaUrl() != null) {
                    setActionImage(((EntityNotificationActionMediaStar) item).getMediaUrl(), notificationsHolder);
                } else {
                    notificationsHolder.agoraNotificationView.setEmptyImage();
                }

                // The avatar comes from the thumbnail of getImages; a null getImages keeps the
                // placeholder.
                if (((EntityNotificationActionMediaStar) item).getImages() != null) {
                    setAvatarImage(((EntityNotificationActionMediaStar) item).getImages().getThumbnail(), notificationsHolder);
                } else {
                    notificationsHolder.agoraNotificationView.setProfileImage(R.drawable.avatar_placeholder);
                }

            } else if (item instanceof EntityNotificationActionFollow) {
                String content = String.format("<b>%s</b> \u00b7 %s \u00b7 %s", ((EntityNotificationActionFollow) item).getName(), item.getLevel().toUpperCase(), mContext.getString(R.string.Notification_ActionFollower));
                notificationsHolder.agoraNotificationView.setTitle(content);
                notificationsHolder.agoraNotificationView.showAndSetNumberOfStars(item.getStars());

                if (((EntityNotificationActionFollow) item).getImages() != null) {
                    setAvatarImage(((EntityNotificationActionFollow) item).getImages().getThumbnail(), notificationsHolder);
                } else {
                    notificationsHolder.agoraNotificationView.setProfileImage(R.drawable.avatar_placeholder);
                }
                // A null follow status means it has not been loaded yet. The text button then
                // stays hidden until the asynchronous fetch returns; a cached status is drawn at
                // once.
                if (((EntityNotificationActionFollow) item).getUserFollowStatusEntity() == null) {
                    fetchUserIsFollowingOtherUser(notificationsHolder, item);
                } else {
                    notificationsHolder.agoraNotificationView.showTextviewButton();
                    if (((EntityNotificationActionFollow) item).getUserFollowStatusEntity().isUserFollowingOtherUser())
                        notificationsHolder.agoraNotificationView.setRelationshipStatusAlreadyFollowed();
                    else
                        notificationsHolder.agoraNotificationView.setRelationshipStatusCanFollow();
                }


            } else if (item instanceof EntityNotificationActionNewSold) {
                String baseString = mContext.getString(R.string.Notification_ActionSoldPhoto);
                // Two formats nest: the price goes into the resource template first, then the bold
                // name is put before the result.
                String message = String.format("<b>%s</b> %s", ((EntityNotificationActionNewSold) item).getName(), String.format(baseString, ((EntityNotificationActionNewSold) item).getPrice()));
                notificationsHolder.agoraNotificationView.setTitle(message);
                notificationsHolder.agoraNotificationView.showActionImage();
                notificationsHolder.agoraNotificationView.hideNumberOfStars();
                // With no image URL the app logo fills the action image.
                if (((EntityNotificationActionNewSold) item).getImageNotiUrl() != null) {
                    setActionImage(((EntityNotificationActionNewSold) item).getImageNotiUrl(), notificationsHolder);
                } else {
                    ((NotificationViewHolder) holder).agoraNotificationView.setActionImage(R.drawable.agora_logo);
                }

                if (((EntityNotificationActionNewSold) item).getImages() != null) {
                    setAvatarImage(((EntityNotificationActionNewSold) item).getImages().getThumbnail(), notificationsHolder);
                } else {
                    notificationsHolder.agoraNotificationView.setProfileImage(R.drawable.avatar_placeholder);
                }

            } else if (item instanceof EntityNotificationActionLevelUp) {
                String baseString = mContext.getString(R.string.Notification_ActionLevelUp);
                // The upper-cased level is the template's only argument, and the row gets a share
                // button.
                String message = String.format(baseString, ((EntityNotificationActionLevelUp) item).getMyLevel().toUpperCase());
                notificationsHolder.agoraNotificationView.setTitle(message);
                notificationsHolder.agoraNotificationView.setActionButton(R.drawable.ic_share_gray);
                notificationsHolder.agoraNotificationView.showButton();

                if (((EntityNotificationActionLevelUp) item).getImages() != null) {
                    setAvatarImage(((EntityNotificationActionLevelUp) item).getImages().getThumbnail(), notificationsHolder);
                } else {
                    notificationsHolder.agoraNotificationView.setProfileImage(R.drawable.avatar_placeholder);
                }

            } else if (item instanceof EntityNotificationActionSharedImage) {

                String baseString = mContext.getString(R.string.Notification_ActionSharedImage);
                // Shared-item rows take the sharer's name and level rather than getName and
                // getLevel.
                String message = String.format("<b>%s</b> \u00b7 %s \u00b7 %s", ((EntityNotificationActionSharedImage) item).getSharerName(), ((EntityNotificationActionSharedImage) item).getSharerLevel().toUpperCase(), baseString);
                notificationsHolder.agoraNotificationView.setTitle(message);
                notificationsHolder.agoraNotificationView.showActionImage();
                notificationsHolder.agoraNotificationView.showAndSetNumberOfStars(item.getStars());

                if (((EntityNotificationActionSharedImage) item).getUrlImageShared() != null) {
                    setActionImage(((EntityNotificationActionSharedImage) item).getUrlImageShared(), notificationsHolder);
                } else {
                    notificationsHolder.agoraNotificationView.setEmptyImage();
                }

                if (((EntityNotificationActionSharedImage) item).getImages() != null) {
                    setAvatarImage(((EntityNotificationActionSharedImage) item).getImages().getThumbnail(), notificationsHolder);
                } else {
                    notificationsHolder.agoraNotificationView.setProfileImage(R.drawable.avatar_placeholder);
                }
            } else if (item instanceof EntityNotificationActionSharedProfile) {

                String baseString = mContext.getString(R.string.Notification_ActionSharedProfile);
                String message = String.format("<b>%s</b> \u00b7 %s \u00b7 %s", ((EntityNotificationActionSharedProfile) item).getSharerName(), ((EntityNotificationActionSharedProfile) item).getSharerLevel().toUpperCase(), baseString);
                notificationsHolder.agoraNotificationView.setTitle(message);
                // Shared profiles use the circular action image instead of the rectangular one.
                notificationsHolder.agoraNotificationView.showActionCircularImage();
                notificationsHolder.agoraNotificationView.showAndSetNumberOfStars(item.getStars());

                if (((EntityNotificationActionSharedProfile) item).getSharedProfileImage() != null) {
                    setActionCircleImage(((EntityNotificationActionSharedProfile) item).getSharedProfileImage(), notificationsHolder);
                } else {
                    notificationsHolder.agoraNotificationView.setActionCircleImage(R.drawable.avatar_placeholder);
                }

                if (((EntityNotificationActionSharedProfile) item).getImages() != null) {
                    setAvatarImage(((EntityNotificationActionSharedProfile) item).getImages().getThumbnail(), notificationsHolder);
                } else {
                    notificationsHolder.agoraNotificationView.setProfileImage(R.drawable.avatar_placeholder);
                }

            } else if (item instanceof EntityNotificationActionShareMyUpload) {
                // The template is a literal rather than a resource. %d requires getStars to yield
                // an integral value, or format throws.
                String baseString = "Tu foto se ha subido correctamente. Compártela y gana %d estrellas";
                String message = String.format(baseString, ((EntityNotificationActionShareMyUpload) item).getStars());
                notificationsHolder.agoraNotificationView.setTitle(message);
                notificationsHolder.agoraNotificationView.showActionImage();
                // The avatar and action URLs are passed straight to the loader, without the null
                // checks the other branches make.
                setAvatarImage(((EntityNotificationActionShareMyUpload) item).getMyImageProfileUrl(), notificationsHolder);
                setActionImage(((EntityNotificationActionShareMyUpload) item).getUrlNotiImage(), notificationsHolder);

            } else if (item instanceof EntityNotificationActionRequestAnnouncement) {
                setAvatarImage(((EntityNotificationActionRequestAnnouncement) item).getImageRequest(), notificationsHolder);
                String baseString = mContext.getString(R.string.Notification_ActionRequestAnnouncement);
                // The request name is wrapped in bold before formatting; the template receives
                // requester name, bold request name and reward, in that order.
                String message = String.format(baseString, ((EntityNotificationActionRequestAnnouncement) item).getRequesterName(), "<b>" + ((EntityNotificationActionRequestAnnouncement) item).getRequestName() + "</b>", ((EntityNotificationActionRequestAnnouncement) item).getReward());
                notificationsHolder.agoraNotificationView.showButton();
                notificationsHolder.agoraNotificationView.setActionButton(R.drawable.ic_notifications_request);
                notificationsHolder.agoraNotificationView.setTitle(message);
            } else if (item instanceof EntityNotificationActionRequestFinalist) {
                setAvatarImage(((EntityNotificationActionRequestFinalist) item).getImageRequest(), notificationsHolder);
                String baseString = mContext.getString(R.string.Notification_ActionRequestFinalists);
                // The finalist template takes requester name then reward.
                String message = String.format(baseString, ((EntityNotificationActionRequestFinalist) item).getRequesterName(), ((EntityNotificationActionRequestFinalist) item).getReward());
                notificationsHolder.agoraNotificationView.showButton();
                notificationsHolder.agoraNotificationView.setActionButton(R.drawable.ic_notifications_finalists);
                notificationsHolder.agoraNotificationView.setTitle(message);
            } else if (item instanceof EntityNotificationActionRequestWinner) {
                setAvatarImage(((EntityNotificationActionRequestWinner) item).getImageRequest(), notificationsHolder);
                String baseString = mContext.getString(R.string.Notification_ActionRequestWinner);
                // The winner template takes request name first and requester name second, the
                // reverse of the announcement order.
                String message = String.format(baseString, ((EntityNotificationActionRequestWinner) item).getRequestName(), ((EntityNotificationActionRequestWinner) item).getRequesterName());
                notificationsHolder.agoraNotificationView.setTitle(message);
                notificationsHolder.agoraNotificationView.showButton();
                notificationsHolder.agoraNotificationView.setActionButton(R.drawable.ic_notifications_winner);
            } else if (item instanceof EntityNotificationActionSellerVerified) {
                // Seller-verified rows show fixed resource text and a share button.
                notificationsHolder.agoraNotificationView.showButton();
                notificationsHolder.agoraNotificationView.setActionButton(R.drawable.ic_share_gray);
                notificationsHolder.agoraNotificationView.setTitle(mContext.getString(R.string.Notification_ActionSellerVerified));
                notificationsHolder.agoraNotificationView.hideNumberOfStars();
                if (((EntityNotificationActionSellerVerified) item).getImages() != null) {
                    setAvatarImage(((EntityNotificationActionSellerVerified) item).getImages().getThumbnail(), notificationsHolder);
                } else {
                    notificationsHolder.agoraNotificationView.setProfileImage(R.drawable.avatar_placeholder);
                }
            } else if (item instanceof EntityNotificationActionMarketing) {
                final EntityNotificationActionMarketing marketing = (EntityNotificationActionMarketing) entitiesList.get(position);
                // Marketing rows show only an image from getImageUrl and an empty title.
                setAvatarImage(((EntityNotificationActionMarketing) item).getImageUrl(), notificationsHolder);
                notificationsHolder.agoraNotificationView.setTitle("");
            }

            ((NotificationViewHolder) holder).agoraNotificationView.setOnNotificationClickListener(new AgoraNotificationView.OnNotificationContentClickListener() {
                @Override
                public void onActionClicked() {
                    // Shared image, media star, shared profile and the three request types go to
                    // onActionClicked. Seller-verified and level-up rows go to onShareIconClicked,
                    // and follow rows to onFollowIconClicked. Sold and marketing rows report
                    // nothing.
                    if (mOnNotificationClickedListener != null) {
                        if (item instanceof EntityNotificationActionSharedImage) {
                            mOnNotificationClickedListener.onActionClicked(item);
                        } else if (item instanceof EntityNotificationActionSellerVerified) {
                            mOnNotificationClickedListener.onShareIconClicked(item);
                        } else if (item instanceof EntityNotificationActionLevelUp) {
                            mOnNotificationClickedListener.onShareIconClicked(item);
                        } else if (item instanceof EntityNotificationActionMediaStar) {
                            mOnNotificationClickedListener.onActionClicked(item);
                        } else if (item instanceof EntityNotificationActionFollow) {
                            // If the status was not loaded by click time, it is fetched and cached
                            // and the button is redrawn, and only then is the click reported. A
                            // failed fetch reports nothing, because the error callback is empty.
                            if (((EntityNotificationActionFollow) item).getUserFollowStatusEntity() == null) {
                                mDataSource.getUserRelationshipWithAnotherUser(((EntityNotificationActionFollow) item).getUserId(), new AgoraDataSource.OnDataSourceCallback<UserFollowStatusEntity>() {
                                    @Override
                                    public void onDataSourceFetchSuccess(UserFollowStatusEntity followEntity) {
                                        ((EntityNotificationActionFollow) item).setUserFollowStatusEntity(followEntity);
                                        if (((EntityNotificationActionFollow) item).getUserFollowStatusEntity().isUserFollowingOtherUser())
                                            ((NotificationViewHolder) holder).agoraNotificationView.setRelationshipStatusCanFollow();
                                        else
                                            ((NotificationViewHolder) holder).agoraNotificationView.setRelationshipStatusAlreadyFollowed();
                                        mOnNotificationClickedListener.onFollowIconClicked(item);
                                    }

                                    @Override
                                    public void onDataSourceFetchError(String error) {
                                    }
                                });
                            } else
                                mOnNotificationClickedListener.onFollowIconClicked(item);

                            // Runs as soon as the click is handled and rebinds every row so cached
                            // follow states are redrawn. In the fetch path this happens before the
                            // response arrives.
                            notifyDataSetChanged();
                        } else if (item instanceof EntityNotificationActionNewSold) {
                            // Sold notifications have no action
                        } else if (item instanceof EntityNotificationActionSharedProfile) {
                            mOnNotificationClickedListener.onActionClicked(item);
                        } else if (item instanceof EntityNotificationActionRequestAnnouncement || item instanceof EntityNotificationActionRequestFinalist || item instanceof EntityNotificationActionRequestWinner) {
                            mOnNotificationClickedListener.onActionClicked(item);
                        }
                    }
                }

                @Override
                public void onAvatarIconClicked() {
                    // Avatar taps and whole-row taps reach the listener for every notification
                    // type.
                    if (mOnNotificationClickedListener != null)
                        mOnNotificationClickedListener.onAvatarClicked(item);
                }

                @Override
                public void onFullNotificationClicked() {
                    if (mOnNotificationClickedListener != null)
                        mOnNotificationClickedListener.onNotificationClicked(item);
                }
            });
        }
    }

    /**
     * Does nothing when no one is logged in or the follower is the current user. The status then
     * stays null and the text button stays hidden from the reset in onBindViewHolder, and every
     * later bind of that row repeats this check.
     */
    private void fetchUserIsFollowingOtherUser(final NotificationViewHolder holder, final BaseNotificationEntity item) {
        if (Session.getInstance().isUserLoggedIn()) {
            if (!Session.isUserOwnId(holder.itemView.getContext(), ((EntityNotificationActionFollow) item).getUserId())) {
                mDataSource.getUserRelationshipWithAnotherUser(((EntityNotificationActionFollow) item).getUserId(), new AgoraDataSource.OnDataSourceCallback<UserFollowStatusEntity>() {
                    @Override
                    public void onDataSourceFetchSuccess(UserFollowStatusEntity entity) {
                        ((EntityNotificationActionFollow) item).setUserFollowStatusEntity(entity);
                        // By the time the response arrives the holder may have been recycled for
                        // another row. The status is cached on the entity first, and views are
                        // touched only if the holder's current position still holds this same
                        // entity object, compared by identity.
                        int position = holder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION || entitiesList.get(position) != item) {
                            return;
                        }
                        holder.agoraNotificationView.showTextviewButton();
                        if (((EntityNotificationActionFollow) item).getUserFollowStatusEntity().isUserFollowingOtherUser()) {
                            holder.agoraNotificationView.setRelationshipStatusAlreadyFollowed();
                        } else {
                            holder.agoraNotificationView.setRelationshipStatusCanFollow();
                        }
                    }

                    @Override
                    public void onDataSourceFetchError(String error) {
                    }
                });
            }
        }
    }

    /**
     * Implemented by the screen hosting the list; onBindViewHolder decides which method each tap
     * reaches.
     */
    public interface OnNotificationRowClicked {
        void onAvatarClicked(BaseNotificationEntity entity);

        void onShareIconClicked(BaseNotificationEntity entity);

        void onFollowIconClicked(BaseNotificationEntity entity);

        void onActionClicked(BaseNotificationEntity entity);

        void onNotificationClicked(BaseNotificationEntity entity);
    }

    /**
     * If loading fails, the circular image falls back to the avatar placeholder.
     */
    private void setActionCircleImage(String sharedProfileImage, final NotificationViewHolder notificationsHolder) {
        ImageLoader.loadImage(notificationsHolder.itemView.getContext(), sharedProfileImage, notificationsHolder.agoraNotificationView.getActionCircleImageView(), new ImageLoader.OnImageLoadedCallback() {
            @Override
            public void onImageLoadedSuccessfully() {
            }

            @Override
            public void onErrorLoadingImage() {
                notificationsHolder.agoraNotificationView.setActionCircleImage(R.drawable.avatar_placeholder);
            }
        });
    }

    /**
     * If loading fails, the avatar falls back to its placeholder, which overwrites whatever the
     * loader left.
     */
    private void setAvatarImage(String imageUrl, final NotificationViewHolder holder) {
        ImageLoader.loadImage(holder.itemView.getContext(), imageUrl, holder.agoraNotificationView.getImageView(), new ImageLoader.OnImageLoadedCallback() {
            @Override
            public void onImageLoadedSuccessfully() {

            }

            @Override
            public void onErrorLoadingImage() {
                holder.agoraNotificationView.setProfileImage(R.drawable.avatar_placeholder);
            }
        });
    }


    /**
     * If loading fails, the rectangular action image is also set to the avatar placeholder.
     */
    private void setActionImage(String imageUrl, final NotificationViewHolder holder) {
        ImageLoader.loadImage(holder.itemView.getContext(), imageUrl, holder.agoraNotificationView.getActionImageView(), new ImageLoader.OnImageLoadedCallback() {
            @Override
            public void onImageLoadedSuccessfully() {

            }

            @Override
            public void onErrorLoadingImage() {
                holder.agoraNotificationView.setActionImage(R.drawable.avatar_placeholder);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; attachToRoot is false because
        // RecyclerView attaches the row itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_notifications_item, parent, false);
        return new NotificationViewHolder(row);
    }


    /**
     * An inner class, so each holder keeps a reference to its adapter. Its fields are
     * package-private and read directly by the adapter's methods.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        AgoraNotificationView agoraNotificationView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linear_layout);
            agoraNotificationView = (AgoraNotificationView) itemView.findViewById(R.id.notification_view);
        }
    }

    /**
     * Appending to a list that is already set goes through the stored reference, so the added
     * items also appear in the list first passed in.
     */
    public void addNotificationsList(List<BaseNotificationEntity> notificationsList) {
        if (entitiesList == null) {
            this.entitiesList = notificationsList;
        } else {
            this.entitiesList.addAll(notificationsList);
        }
    }

    public void setOnNotificationClickedListener(OnNotificationRowClicked listener) {
        mOnNotificationClickedListener = listener;
    }

    /**
     * Requires a follow notification whose status is already loaded; another type fails the cast
     * and a null status fails on the first call. The existing status object is flipped in place
     * and stored back, so true becomes false and false becomes true. No view is refreshed here.
     */
    public void toggleFollow(BaseNotificationEntity notificationEntity) {
        Boolean currentState = ((EntityNotificationActionFollow) notificationEntity).getUserFollowStatusEntity().isUserFollowingOtherUser();
        UserFollowStatusEntity newEntity = ((EntityNotificationActionFollow) notificationEntity).getUserFollowStatusEntity();
        newEntity.setUserFollowingOtherUser(!currentState);
        ((EntityNotificationActionFollow) notificationEntity).setUserFollowStatusEntity(newEntity);
    }
}
