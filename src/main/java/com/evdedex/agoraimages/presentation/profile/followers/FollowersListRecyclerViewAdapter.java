/*
 * Binds relationship profiles to follow rows in a RecyclerView, plus one trailing position for the
 * pagination footer that the base adapter creates. Each bind fills an AIUserComponent row and sets
 * its follow icon from the adapter-wide mIsFollowing flag. It then asks AgoraDataSource whether
 * the current user follows that user and corrects the row when the reply comes. Body taps go to
 * the registered UserProfileRowClickedListener; follow-icon taps switch the icon at once and
 * report follow or unfollow.
 */
package com.evdedex.agoraimages.presentation.profile.followers;

import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AIUserComponent;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileEntity;
import com.evdedex.agoraimages.presentation.adapter.BasePaginationAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class FollowersListRecyclerViewAdapter extends BasePaginationAdapter {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VIEW_TYPE_ROW})
    @interface FollowListViewType {}
    private static final int VIEW_TYPE_ROW = 0;

    /**
     * Kept by reference; null or empty makes the adapter report no items, not even the footer.
     */
    private List<UserRelationshipProfileEntity> mUsersList;
    private UserProfileRowClickedListener mUserProfileRowClickedListener;
    /**
     * Each adapter makes its own data source, used only for the per-row relationship lookups.
     */
    private AgoraDataSource mDataSource = new AgoraDataSource();
    /**
     * Shared by all rows: binds read it for the initial icon, and icon taps and lookup replies
     * overwrite it.
     */
    private boolean mIsFollowing;

    public FollowersListRecyclerViewAdapter(boolean isFollowing) {
        mIsFollowing = isFollowing;
    }

    public interface UserProfileRowClickedListener {
        void onFollowIconClicked(UserRelationshipProfileEntity user);
        void onUnfollowIconClicked(UserRelationshipProfileEntity user);
        void onLayoutClicked(UserRelationshipProfileEntity user);
    }

    public class FollowersListViewHolder extends RecyclerView.ViewHolder {

        private AIUserComponent mProfileRowView;
        /**
         * Chooses the callback a follow-icon tap fires: true sends unfollow, false sends follow.
         */
        private boolean mIsFollowingUser;
        /**
         * Last user bound, compared by identity in the lookup callback so that replies for a user
         * this recycled holder no longer shows are dropped.
         */
        private UserRelationshipProfileEntity mBoundUser;

        public FollowersListViewHolder(View itemView) {
            super(itemView);
            mProfileRowView  = (AIUserComponent) itemView.findViewById(R.id.view_holder_follow_single_item_view);
        }

        public void setIsNotFollowing() {
            mIsFollowingUser = false;
            mProfileRowView.setRelationshipStatusCanFollow();
        }

        public void setIsFollowing() {
            mIsFollowingUser = true;
            mProfileRowView.setRelationshipStatusAlreadyFollowed();
        }

    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The extra last position holds the pagination footer
        if(position == mUsersList.size()) {
            return 1001;
        }

        return VIEW_TYPE_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder returnedVH;

        if(viewType == VIEW_TYPE_ROW) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_follow_single_item, parent, false);
            returnedVH = new FollowersListViewHolder(row);
        } else {
            // Non-row types, such as the footer type from getItemViewType, come from the base
            // adapter.
            returnedVH = super.onCreateViewHolder(parent, viewType);
        }

        return returnedVH;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check keeps the footer position, which equals mUsersList.size() and has
        // no list entry, away from mUsersList.get.
        super.onBindViewHolder(holder, position);
        if(holder != null && holder instanceof FollowersListViewHolder) {
            fillFollowRow((FollowersListViewHolder) holder, mUsersList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // For 20 users this returns 21, position 20 being the footer; returning 0 for a null list
        // means nothing is bound before setUsersList.
        return (mUsersList != null && !mUsersList.isEmpty()) ? mUsersList.size() + 1 : 0;
    }

    private void fillFollowRow(final FollowersListViewHolder followersHolder, final UserRelationshipProfileEntity singleEntity) {

        if (followersHolder.mProfileRowView != null) {
            // Falls back to the username when the name is null or empty.
            followersHolder.mProfileRowView.setName(TextUtils.isEmpty(singleEntity.getName()) ? singleEntity.getUsername() : singleEntity.getName());
            followersHolder.mProfileRowView.setUsername("@" + singleEntity.getUsername());
            followersHolder.mProfileRowView.setLevel(singleEntity.getLevel());
            followersHolder.mProfileRowView.setProfileImageUrl(singleEntity.getProfileImage());

            // Replaced on every bind because holders are recycled; it captures this holder and
            // entity so taps act on the user now shown.
            followersHolder.mProfileRowView.setOnAiUserComponentListener(new AIUserComponent.OnAiUserComponentListener() {
                @Override
                public void onClickFollow() {
                    if (mUserProfileRowClickedListener != null) {

                        // The holder's state picks follow or unfollow, then the icon switches
                        // without waiting for the server; with no listener set the tap does
                        // nothing.
                        if(followersHolder.mIsFollowingUser) {
                            mUserProfileRowClickedListener.onUnfollowIconClicked(singleEntity);
                            followersHolder.setIsNotFollowing();
                        } else {
                            mUserProfileRowClickedListener.onFollowIconClicked(singleEntity);
                            followersHolder.setIsFollowing();
                        }

                        mIsFollowing = !mIsFollowing;
                    }
                }

                @Override
                public void onClickLayout() {
                    mUserProfileRowClickedListener.onLayoutClicked(singleEntity);
                }
            });

            // Initial icon from the shared flag; the lookup below may replace it later.
            if(mIsFollowing) {
                followersHolder.setIsFollowing();
            } else {
                followersHolder.setIsNotFollowing();
            }

            // Set before the lookup starts so its callback can tell whether this holder still
            // shows this user.
            followersHolder.mBoundUser = singleEntity;
            fetchUserIsFollowingOtherUser(followersHolder, singleEntity);
        }
    }

    /**
     * On success for the still-bound user, the holder state, icon and shared flag follow the
     * reply; on error the row keeps the state set in fillFollowRow.
     */
    private void fetchUserIsFollowingOtherUser(final FollowersListViewHolder holder, final UserRelationshipProfileEntity userRelationshipProfileEntity) {
        mDataSource.getUserRelationshipWithAnotherUser(userRelationshipProfileEntity.getId(), new AgoraDataSource.OnDataSourceCallback<UserFollowStatusEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserFollowStatusEntity remoteData) {
                if (holder.mBoundUser != userRelationshipProfileEntity) {
                    return;
                }
                if (remoteData.isUserFollowingOtherUser()) {
                    holder.setIsFollowing();
                    mIsFollowing = true;

                    if(mIsFollowing) {
                        holder.mProfileRowView.setRelationshipStatusAlreadyFollowed();
                    } else {
                        holder.mProfileRowView.setRelationshipStatusCanFollow();
                    }
                } else {
                    holder.setIsNotFollowing();
                    mIsFollowing = false;
                    holder.mProfileRowView.setRelationshipStatusCanFollow();
                }
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                //no-op
            }

        });
    }

    public void setOnRelationshipIconClickedListener(UserProfileRowClickedListener userProfileRowClickedListener) {
        mUserProfileRowClickedListener = userProfileRowClickedListener;
    }

    public void setUsersList(List<UserRelationshipProfileEntity> usersList) {
        this.mUsersList = usersList;
    }
}
