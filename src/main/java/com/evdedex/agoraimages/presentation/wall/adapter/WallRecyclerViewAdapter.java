/*
 * Backs a scrolling wall that mixes a top-photos header, request rows, image rows and marketing
 * cells, followed by one extra slot past the data that the base pagination adapter fills. Callers
 * fill mWallData through addData, addTopPhotos and addUploadedImage. getItemViewType maps each
 * position to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * hands the entity to a configure method. Image and request rows start asynchronous lookups
 * through the shared AgoraDataSource and store the answers back on the entity, so a later rebind
 * can skip the lookup. Image callbacks compare the holder's boundEntity before touching a view
 * that may since have been recycled.
 */
package com.evdedex.agoraimages.presentation.wall.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.MarketingCellView;
import com.evdedex.agoraimages.customviews.wall.images.ShortImageContentView;
import com.evdedex.agoraimages.customviews.wall.requests.ShortRequestView;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.data.preferences.UserPrefs;
import com.evdedex.agoraimages.entitites.Session;
import com.evdedex.agoraimages.entitites.media.IsMediaStarredEntity;
import com.evdedex.agoraimages.entitites.media.ShortImageDetailsEntity;
import com.evdedex.agoraimages.entitites.media.UserStatusEntity;
import com.evdedex.agoraimages.entitites.notifications.EntityNotificationActionMarketing;
import com.evdedex.agoraimages.entitites.request.ShortRequestEntity;
import com.evdedex.agoraimages.entitites.request.media.RequestMediaListEntity;
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity;
import com.evdedex.agoraimages.entitites.user.UserShortProfileEntity;
import com.evdedex.agoraimages.entitites.wall.TopPhotoSingleEntity;
import com.evdedex.agoraimages.entitites.wall.TopPhotosListEntity;
import com.evdedex.agoraimages.entitites.wall.WallBaseEntity;
import com.evdedex.agoraimages.presentation.adapter.BasePaginationAdapter;
import com.evdedex.agoraimages.utils.UserLevelUtils;
import com.evdedex.agoraimages.utils.ViewUtils;
import com.evdedex.agoraimages.utils.dateformat.AgoraDateUtils;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class WallRecyclerViewAdapter extends BasePaginationAdapter {

    private final Context mContext;
    /**
     * Must implement ShortTopPhotosRecyclerViewAdapter.OnImageContentClickListener, because
     * setAdapter casts it to that type when the header is bound and would throw a
     * ClassCastException otherwise.
     */
    private final Fragment mFragment;
    /**
     * Replaced with a fresh instance every time the header row is bound, so it only ever holds the
     * latest header data.
     */
    private ShortTopPhotosRecyclerViewAdapter mTopPhotosAdapter;
    /**
     * One data source serves every star, status, follow and top-media lookup started by the rows.
     */
    private AgoraDataSource mDataSource = new AgoraDataSource();

    /**
     * Display order of the wall. Index 0 is shown with the header type whenever the list is
     * non-empty, so the top-photos entity is expected there.
     */
    private List<WallBaseEntity> mWallData = new ArrayList<>();
    private WallImageListener mWallImageListener;
    private WallRequestListener mWallRequestListener;
    private WallTopPhotosListener mWallTopPhotosListener;
    private WallMarketingCellListener mWallMarketingCellListener;

    public WallRecyclerViewAdapter(Context context, Fragment fragment) {
        mContext = context;
        mFragment = fragment;
    }

    /**
     * The same emptiness test decides in getItemViewType whether position 0 is treated as the
     * header.
     */
    public boolean isDataAvailable() {
        return !mWallData.isEmpty();
    }

    public void addData(List<WallBaseEntity> data) {
        // New pages go after the existing entries, and a full refresh rebinds every visible row.
        mWallData.addAll(data);
        notifyDataSetChanged();
    }

    public void addTopPhotos(TopPhotosListEntity data) {
        // Index 0 is where getItemViewType and setAdapter look for the header entity, so the
        // top-photos list must be inserted there.
        mWallData.add(0, data);
        notifyDataSetChanged();
    }

    public void addUploadedImage(WallBaseEntity lastImage) {
        // Places the new image just below the header. With 5 entries it goes to index 1; with an
        // empty list Math.min yields 0.
        mWallData.add(Math.min(1, mWallData.size()), lastImage);
        notifyDataSetChanged();
    }

    /**
     * Updates the local count without a server round trip. Example: if the user's level gives 3
     * stars, an unstarred image with 10 stars becomes starred with 13, and toggling again brings
     * it back to 10.
     */
    public void toggleStar(ShortImageDetailsEntity imageToUpdate, Context context) {
        // getStarred must be non-null here, since unboxing null throws. onStarClicked only
        // forwards clicks once the starred state is known.
        imageToUpdate.setStarred(!imageToUpdate.getStarred());
        String currentUserLevel = UserPrefs.getInstance(context).getUserLevel();
        // The amount added or removed depends on the current user's level stored in UserPrefs, not
        // on the image.
        int userStars = UserLevelUtils.getGivenStarsForLevel(currentUserLevel);
        if (imageToUpdate.getStarred()) {
            imageToUpdate.setStars(imageToUpdate.getStars() + userStars);
        }
        else {
            imageToUpdate.setStars(imageToUpdate.getStars() - userStars);
        }

        // A full refresh makes the bound row reread the updated star state and count.
        notifyDataSetChanged();
    }

    public void toggleFollow(ShortImageDetailsEntity imageToUpdate) {
        // Requires a non-null follow status entity. Rows without one fetch it before the follow
        // click reaches the listener.
        Boolean currentState = imageToUpdate.getUserFollowStatusEntity().isUserFollowingOtherUser();
        UserFollowStatusEntity newEntity = imageToUpdate.getUserFollowStatusEntity();
        newEntity.setUserFollowingOtherUser(!currentState);
        imageToUpdate.setUserFollowStatusEntity(newEntity);
        notifyDataSetChanged();
    }

    public void clear() {
        mWallData.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService
            (Context.LAYOUT_INFLATER_SERVICE);
        View row;
        RecyclerView.ViewHolder holder;
        // View type numbers must match what getItemViewType returns and the cases in
        // onBindViewHolder.
        switch (viewType) {
            case 0: // request
                row = inflater.inflate(R.layout.view_holder_request_list_single_item, parent, false);
                holder = new ShortRequestViewHolder(row);
                break;
            case 1: // image
                row = inflater.inflate(R.layout.view_holder_image_single_item, parent, false);
                holder = new ShortImageViewHolder(row);
                break;
            case 4: // top photos header
                row = inflater.inflate(R.layout.view_holder_top_photo_list, parent, false);
                holder = new TopImageViewHolder(row);
                break;
            case 3: // marketing cell
                row = inflater.inflate(R.layout.view_holder_wall_mkt_single_item, parent, false);
                holder = new MarketingCellViewHolder(row);
                break;
            // Any other type, such as the 1001 slot past the data, is built by the base adapter.
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter binds first, then the switch fills the wall-specific rows.
        super.onBindViewHolder(holder, position);

        switch (holder.getItemViewType()) {
            case 0:
                // The instanceof guard leaves the row unbound when the entity at this position
                // does not match the view type's class.
                if (mWallData.get(position) instanceof ShortRequestEntity) {
                    configureRequestViewHolder((ShortRequestViewHolder) holder, (ShortRequestEntity) mWallData
                        .get(position));
                }
                break;
            case 1:
                if (mWallData.get(position) instanceof ShortImageDetailsEntity) {
                    configureImageViewHolder((ShortImageViewHolder) holder, (ShortImageDetailsEntity) mWallData
                        .get(position));
                }
                break;
            case 4:
                // The header is only filled at position 0 and only when that entry really is a
                // TopPhotosListEntity.
                if (position == 0) {
                    if (mWallData.get(position) instanceof TopPhotosListEntity) {
                        configureTopPhotosViewHolder((TopImageViewHolder) holder);
                    }
                }
                break;
            case 3:
                if (mWallData.get(position) instanceof EntityNotificationActionMarketing) {
                    configureMarketingViewHolder((MarketingCellViewHolder) holder, (EntityNotificationActionMarketing) mWallData
                        .get(position));
                }
                break;
            default:
                break;
        }
    }

    private void configureTopPhotosViewHolder(final TopImageViewHolder holder) {
        setAdapter(holder);
    }

    private void setAdapter(TopImageViewHolder holder) {
        // A new inner adapter per bind, fed with the header entity at index 0 of the wall data.
        mTopPhotosAdapter = new ShortTopPhotosRecyclerViewAdapter(mContext);
        mTopPhotosAdapter.addData((TopPhotosListEntity) mWallData.get(0));
        mTopPhotosAdapter.setOnTopPhotoImageClickedListener((ShortTopPhotosRecyclerViewAdapter.OnImageContentClickListener) mFragment);
        holder.topPhotosRecyclerView.setAdapter(mTopPhotosAdapter);
        // The top photos scroll sideways inside the vertical wall.
        holder.topPhotosRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
            .HORIZONTAL, false));
        holder.topPhotosRecyclerView.setVisibility(View.VISIBLE);
    }

    private void configureRequestViewHolder(final ShortRequestViewHolder holder, final ShortRequestEntity entity) {
        holder.requestView.setCoverPicture(entity.getCoverImage());
        holder.requestView.setOwnerPicture(entity.getAuthorImage());
        holder.requestView.setOwnerName(entity.getAuthorName());
        holder.requestView.setRequestTitle(entity.getTitle());
        // Chooses the countdown by stage. A STARTED request counts down to the start of voting, a
        // VOTING request counts down to the start of review, and a WINNER request shows the
        // finalized text.
        switch (entity.getStatus()) {
            case STARTED:
                holder.requestView.setTimeLeft(AgoraDateUtils.getTimeLeftInSimpleFormat(entity.getStartVoting()));
                break;
            case WINNER:
                holder.requestView.setTimeLeft(mContext.getString(R.string.Request_Finalized));
                break;
            case VOTING:
                holder.requestView.setTimeLeft(AgoraDateUtils.getTimeLeftInSimpleFormat(entity.getStartReview()));
                break;
            // Other statuses leave the time text as it was, which on a recycled view is the
            // previous row's value.
            default:
                break;
        }
        holder.requestView.setButtonByRequestType(entity.getStatus(), entity.getReward());
        // The reward is formatted into the localized prize template.
        holder.requestView.setReward(String.format(mContext.getString(R.string.Request_PrizeAmount),
            entity.getReward()));
        // Thumbnails already stored on the entity are shown directly; a null or empty list
        // triggers a fetch, which stores its result back on the entity.
        if (entity.getTopFivePictures() != null && !entity.getTopFivePictures().isEmpty()) {
            holder.requestView.setTopImagesToLoad(entity.getTopFivePictures());
        }
        else {
            fetchTopStarredImagesOnRequest(holder, entity);
        }

        holder.requestView.setOnButtonClickListener(view -> {
            if (mWallRequestListener != null) {
                mWallRequestListener.onParticipateButtonClicked(entity);
            }
        });

        // Tapping the whole row and tapping the top-images strip both open the same request.
        ViewUtils.setOnClickListener(holder.requestView, view -> {
            if (mWallRequestListener != null) {
                mWallRequestListener.onRequestLayoutClicked(entity);
            }
        });

        holder.requestView.setTopStarredImagesLayoutOnClickListener(view -> {
            if (mWallRequestListener != null) {
                mWallRequestListener.onRequestLayoutClicked(entity);
            }
        });
    }

    private void configureImageViewHolder(final ShortImageViewHolder holder, final ShortImageDetailsEntity entity) {
        // Recorded first so the asynchronous callbacks started below can tell whether this holder
        // still shows this entity.
        holder.boundEntity = entity;
        // Clears the previous row's picture from a recycled view before the real image loads.
        holder.shortImageView.loadDefaultImage();
        // Falls back to the username when the display name is null or empty.
        holder.shortImageView.setAuthorName(TextUtils.isEmpty(entity.getAuthorName()) ? entity.getAuthorUsername()
            : entity.getAuthorName());
        holder.shortImageView.setAuthorLevel(entity.getAuthorLevel());
        holder.shortImageView.setAuthorPicture(entity.getAuthorPicture());

        holder.shortImageView.setStarsCount(entity.getStars());
        // With an unknown seller flag the buy bag is left alone here; fetchUserStatus may still
        // set it.
        if (entity.getSeller() != null) {
            if (entity.getSeller()) {
                holder.shortImageView.showBuyBag();
            } else {
                holder.shortImageView.hideBuyBag();
            }
        }

        // Star clicks stay disabled until the starred state is known. A known state enables them
        // here; otherwise fetchIsStarred does on a non-null result, so on a fetch error they stay
        // disabled.
        if (entity.getStarred() == null) {
            holder.shortImageView.disableStarClick();
            fetchIsStarred(holder, entity);
        }
        else {
            holder.shortImageView.setIsStarred(entity.getStarred());
            holder.shortImageView.enableStarClick();
        }

        // Runs on every bind because its answer is not cached on the entity.
        fetchUserStatus(holder, entity);

        // Only logged-in users see the content menu and a real follow state; logged-out users
        // always get the can-follow state.
        if (Session.getInstance().isUserLoggedIn()) {
            holder.shortImageView.setContentMenuVisible(true);
            // A user's own images hide the relationship area entirely.
            if (Session.isUserOwnId(holder.itemView.getContext(), entity.getAuthorId())) {
                holder.shortImageView.setRelationshipStatusHideLayout();
            }
            else {
                // The loading state shows until a stored or fetched follow status replaces it.
                holder.shortImageView.setRelationshipStatusLoading();
                if (entity.getUserFollowStatusEntity() == null) {
                    fetchUserIsFollowingOtherUser(holder, entity);
                }
                else if (entity.getUserFollowStatusEntity().isUserFollowingOtherUser()) {
                    holder.shortImageView.setRelationshipStatusAlreadyFollowed();
                }
                else {
                    holder.shortImageView.setRelationshipStatusCanFollow();
                }
            }
        }
        else {
            holder.shortImageView.setContentMenuVisible(false);
            holder.shortImageView.setRelationshipStatusCanFollow();
        }

        // The request layout is hidden unless the status is exactly "Winner" or "Nominated"; for
        // those two it is left as the view already has it.
        if (TextUtils.isEmpty(entity.getRequestStatus())) {
            holder.shortImageView.hideRequestLayout();
        }
        else if (!entity.getRequestStatus().equals("Winner") && !entity.getRequestStatus()
            .equals("Nominated")) {
            holder.shortImageView.hideRequestLayout();
        }

        // Remote images load their standard resolution; entities without an images entity use the
        // local image instead.
        if (entity.getImagesEntity() != null) {
            holder.shortImageView.loadMainImage(entity.getImagesEntity().getStandardResolution());
        }
        else {
            holder.shortImageView.setImage(entity.getLocalImage());
        }

        holder.shortImageView.setOnImageContentClickListener(new ShortImageContentView.OnImageContentClickListener() {
            @Override
            public void onAuthorLayoutClicked() {
                if (mWallImageListener != null) {
                    mWallImageListener.onAuthorLayoutClicked(entity);
                }
            }

            @Override
            public void onImageClicked() {
                if (mWallImageListener != null) {
                    mWallImageListener.onImageClicked(entity);
                }
            }

            @Override
            public void onFollowIconClicked() {
                if (mWallImageListener != null) {
                    // Without a stored follow status the status is fetched and stored first, so
                    // the listener always receives an entity that has one.
                    if (entity.getUserFollowStatusEntity() == null) {
                        mDataSource.getUserRelationshipWithAnotherUser(entity.getAuthorId(), new AgoraDataSource.OnDataSourceCallback<UserFollowStatusEntity>() {
                            @Override
                            public void onDataSourceFetchSuccess(UserFollowStatusEntity followEntity) {
                                entity.setUserFollowStatusEntity(followEntity);
                                mWallImageListener.onFollowIconClicked(entity);
                            }

                            @Override
                            public void onDataSourceFetchError(String error) {
                                // On a failed lookup the row returns to the loading state and the
                                // click is not forwarded.
                                holder.shortImageView.setRelationshipStatusLoading();
                            }
                        });
                    }
                    else {
                        mWallImageListener.onFollowIconClicked(entity);
                    }

                }
            }

            @Override
            public void onStarClicked(Context context) {
                // Clicks are ignored until the starred state has been resolved.
                if (entity.getStarred() != null) {
                    if (mWallImageListener != null) {
                        mWallImageListener.onStarClicked(entity);
                    }
                }
            }

            @Override
            public void onRequestNameClicked() {
                if (mWallImageListener != null) {
                    mWallImageListener.onRequestNameClicked(entity.getRequestId());
                }
            }

            @Override
            public void onMenuClicked() {
                if (mWallImageListener != null) {
                    mWallImageListener.onImageMenuClicked(entity);
                }
            }

            @Override
            public void onShareClicked() {
                if (mWallImageListener != null) {
                    mWallImageListener.onShareMenuClicked(entity);
                }
            }

            @Override
            public void onBuyBagClicked() {
                if (mWallImageListener != null) {
                    mWallImageListener.onBuyBagClicked(entity);
                }
            }
        });
    }
    
    private void configureMarketingViewHolder(MarketingCellViewHolder holder, EntityNotificationActionMarketing mktEntity) {
        holder.marketingCellView.setTitle(mktEntity.getTitle());
        holder.marketingCellView.setSubtitle(mktEntity.getContent());
        holder.marketingCellView.loadBackgroundImage(mktEntity.getImageUrl());
        holder.marketingCellView.setButtonText(mktEntity.getCallToActionTitle());
        holder.marketingCellView.setOnButtonClickListener(v -> {
            // Only a string that URLUtil accepts as a valid URL is forwarded; anything else makes
            // the button do nothing.
            if (URLUtil.isValidUrl(mktEntity.getUrl())) {
                mWallMarketingCellListener.onMarketingCellClicked(mktEntity.getUrl(), mktEntity.getTitle());
            }
        });
    }

    private void fetchIsStarred(ShortImageViewHolder holder, ShortImageDetailsEntity shortImageEntity) {
        mDataSource.isMediaStarred(shortImageEntity.getMediaId(), new AgoraDataSource.OnDataSourceCallback<IsMediaStarredEntity>() {
            @Override
            public void onDataSourceFetchSuccess(IsMediaStarredEntity entity) {
                // The answer is stored on the entity even if the holder has since been rebound, so
                // the next bind can skip this fetch.
                if (entity != null) {
                    shortImageEntity.setStarred(entity.isStarred());
                    // A recycled holder now showing another image is left untouched.
                    if (holder.boundEntity == shortImageEntity) {
                        holder.shortImageView.setIsStarred(entity.isStarred());
                        holder.shortImageView.enableStarClick();
                    }
                }
            }

            @Override
            public void onDataSourceFetchError(String error) {

            }
        });
    }

    private void fetchUserStatus(final ShortImageViewHolder holder, final ShortImageDetailsEntity
        shortImageDetailsEntity) {
        if (shortImageDetailsEntity != null) {
            mDataSource.getUserStatus(shortImageDetailsEntity.getMediaId(), new AgoraDataSource.OnDataSourceCallback<UserStatusEntity>() {
                @Override
                public void onDataSourceFetchSuccess(UserStatusEntity entity) {
                    if (entity != null && holder.boundEntity == shortImageDetailsEntity) {
                        // Example: an image that is not sellable and has no request id hides the
                        // bag at once. If either condition differs, the author's payment profile
                        // decides.
                        if (!entity.getSellable() && entity.getRequestId() == null) {
                            holder.shortImageView.hideBuyBag();
                        }
                        else {
                            // This second lookup uses the author id, whereas the first used the
                            // media id.
                            mDataSource.getShortProfilePayment(shortImageDetailsEntity.getAuthorId(), new AgoraDataSource.OnDataSourceCallback<UserShortProfileEntity>() {
                                @Override
                                public void onDataSourceFetchSuccess(UserShortProfileEntity entity) {
                                    // Checked again because the holder may be rebound while the
                                    // second request is pending.
                                    if (holder.boundEntity == shortImageDetailsEntity) {
                                        if (entity.getSeller()) {
                                            holder.shortImageView.showBuyBag();
                                        } else {
                                            holder.shortImageView.hideBuyBag();
                                        }
                                    }
                                }

                                @Override
                                public void onDataSourceFetchError(String error) {

                                }
                            });
                        }
                    }
                }

                @Override
                public void onDataSourceFetchError(String error) {

                }
            });
        }
    }

    private void fetchUserIsFollowingOtherUser(final ShortImageViewHolder holder, final ShortImageDetailsEntity
        shortImageDetailsEntity) {
        mDataSource.getUserRelationshipWithAnotherUser(shortImageDetailsEntity.getAuthorId(), new
            AgoraDataSource.OnDataSourceCallback<UserFollowStatusEntity>() {
                @Override
                public void onDataSourceFetchSuccess(UserFollowStatusEntity entity) {
                    // The status is stored before the holder check, so a later bind or follow
                    // click can use it without fetching again.
                    shortImageDetailsEntity.setUserFollowStatusEntity(entity);
                    if (holder.boundEntity == shortImageDetailsEntity) {
                        if (shortImageDetailsEntity.getUserFollowStatusEntity().isUserFollowingOtherUser()) {
                            holder.shortImageView.setRelationshipStatusAlreadyFollowed();
                        }
                        else {
                            holder.shortImageView.setRelationshipStatusCanFollow();
                        }
                    }
                }

                @Override
                public void onDataSourceFetchError(String error) {
                    // On failure the row stays in the loading state rather than guessing a follow
                    // state.
                    if (holder.boundEntity == shortImageDetailsEntity) {
                        holder.shortImageView.setRelationshipStatusLoading();
                    }
                }
            });
    }

    private void fetchTopStarredImagesOnRequest(ShortRequestViewHolder holder, ShortRequestEntity shortRequestEntity) {
        mDataSource.getRequestTopMedia(shortRequestEntity.getId(), new AgoraDataSource.OnDataSourceCallback<RequestMediaListEntity>() {
            @Override
            public void onDataSourceFetchSuccess(RequestMediaListEntity entity) {
                // Keeps the thumbnail URL of each returned item. An empty result stores an empty
                // list, which makes the next bind fetch again.
                shortRequestEntity.setTopFivePictures(Stream.of(entity.getItemsList()).map(it ->
                    it.getImagesEntity().getThumbnail()).collect(Collectors.toList()));
                holder.requestView.setTopImagesToLoad(shortRequestEntity.getTopFivePictures());
            }

            @Override
            public void onDataSourceFetchError(String error) {
                // When the top media cannot be fetched, the strip is hidden instead of left empty.
                holder.requestView.hideTopStarredImagesLayout();
            }
        });
    }

    /**
     * Position 0 is the header type whenever the data is non-empty, whatever entity sits at index
     * 0. Positions past the data are the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 4: top photos header, 1001: pagination footer
        return (position == 0 && !mWallData.isEmpty()) ?
            4 :
            (position < mWallData.size()) ?
                mWallData.get(position).getType() :
                1001;
    }

    @Override
    public int getItemCount() {
        // One slot beyond the data, for the base adapter's row. Example: 3 entries give 4 items,
        // and position 3 maps to type 1001. Empty data gives 1 item, and position 0 also maps to
        // 1001 because the header needs data.
        return (mWallData != null) ? mWallData.size() + 1 : 0;
    }

    public void setOnWallImageClickedListener(WallImageListener listener) {
        mWallImageListener = listener;
    }

    public void setOnWallRequestClickedListener(WallRequestListener listener) {
        mWallRequestListener = listener;
    }

    public void setOnWallTopPhotosClickedListener(WallTopPhotosListener listener) {
        mWallTopPhotosListener = listener;
    }

    public void setOnWallMarketingCellClickedListener(WallMarketingCellListener listener) {
        mWallMarketingCellListener = listener;
    }

    class ShortImageViewHolder extends RecyclerView.ViewHolder {
        ShortImageContentView shortImageView;
        /**
         * Set on every bind and compared by identity in the fetch callbacks.
         */
        ShortImageDetailsEntity boundEntity;

        public ShortImageViewHolder(View itemView) {
            super(itemView);
            shortImageView = (ShortImageContentView) itemView.findViewById(R.id.view_holder_image_list_single_item_view);
        }
    }

    class ShortRequestViewHolder extends RecyclerView.ViewHolder {
        ShortRequestView requestView;

        public ShortRequestViewHolder(View itemView) {
            super(itemView);
            requestView = (ShortRequestView) itemView.findViewById(R.id.view_holder_request_list_single_item_view);
        }
    }

    class TopImageViewHolder extends RecyclerView.ViewHolder {
        RecyclerView topPhotosRecyclerView;

        private TopImageViewHolder(View itemView) {
            super(itemView);
            topPhotosRecyclerView = (RecyclerView) itemView.findViewById(R.id.fragment_top_photos_recycler_view);
        }
    }

    class MarketingCellViewHolder extends RecyclerView.ViewHolder {
        MarketingCellView marketingCellView;

        public MarketingCellViewHolder(View itemView) {
            super(itemView);
            marketingCellView = (MarketingCellView) itemView.findViewById(R.id.view_holder_wall_mkt_single_item_item);
        }
    }

    /**
     * Receives every image-row interaction; each method gets the entity of the row that was
     * tapped.
     */
    public interface WallImageListener {
        void onAuthorLayoutClicked(ShortImageDetailsEntity entity);

        void onImageClicked(ShortImageDetailsEntity entity);

        void onFollowIconClicked(ShortImageDetailsEntity entity);

        void onStarClicked(ShortImageDetailsEntity entity);

        /**
         * Receives only the request id of the image, not the whole entity.
         */
        void onRequestNameClicked(String requestId);

        void onImageMenuClicked(ShortImageDetailsEntity entity);

        void onShareMenuClicked(ShortImageDetailsEntity entity);

        void onBuyBagClicked(ShortImageDetailsEntity entity);
    }

    /**
     * Both the participate button and taps on the row reach this listener for request rows.
     */
    public interface WallRequestListener {
        void onParticipateButtonClicked(ShortRequestEntity requestEntity);
        void onRequestLayoutClicked(ShortRequestEntity requestEntity);
    }

    public interface WallTopPhotosListener {
        void onImageClicked(TopPhotoSingleEntity entity);

        void onAuthorLayoutClicked(TopPhotoSingleEntity entity);
    }

    /**
     * The url argument has already passed URLUtil.isValidUrl when this is called from the
     * marketing cell button.
     */
    public interface WallMarketingCellListener {
        void onMarketingCellClicked(String urlOrDeepLink, String marketingCellTitle);
    }

}
