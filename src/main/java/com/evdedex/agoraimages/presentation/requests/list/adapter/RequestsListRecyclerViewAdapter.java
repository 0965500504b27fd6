/*
 * Binds request entities to ShortRequestView rows. Each row shows the cover, owner, title, a
 * time-left label chosen by status and the reward. Clicks go to one OnRequestClickedListener
 * together with the adapter's list state. Each row also loads a strip of top images: STARTED
 * requests fetch top media and the others fetch nominated media, both through the adapter's own
 * AgoraDataSource. Results are cached on the entity, so a row bound again does not fetch again.
 */
package com.evdedex.agoraimages.presentation.requests.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.wall.requests.ShortRequestView;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity;
import com.evdedex.agoraimages.entitites.request.media.RequestMediaListEntity;
import com.evdedex.agoraimages.entitites.request.media.RequestSingleMediaItemEntity;
import com.evdedex.agoraimages.utils.RequestsDateComparator;
import com.evdedex.agoraimages.utils.ViewUtils;
import com.evdedex.agoraimages.utils.dateformat.AgoraDateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestsListRecyclerViewAdapter extends RecyclerView.Adapter<RequestsListRecyclerViewAdapter.ShortRequestViewHolder> {

    /**
     * Stays null until setRequestsList is called; binding and the item count both treat null as an
     * empty list.
     */
    private List<RequestDetailsEntity> mRequestsList;

    private AgoraDataSource mDataSource;

    /**
     * Passed unchanged to every click callback and mapped to the row view type during binding.
     */
    private int mRequestState;

    private OnRequestClickedListener mOnRequestClickedListener;
    private Context mContext;

    public RequestsListRecyclerViewAdapter(int requestState, Context context) {
        mRequestState = requestState;
        mDataSource = new AgoraDataSource();
        mContext = context;
    }

    @Override
    public ShortRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_request_list_single_item,
                parent, false);

        return new ShortRequestViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final ShortRequestViewHolder holder, final int position) {

        // Before any list is set, rows are left unbound.
        if (holder != null && holder.requestView != null && mRequestsList != null) {
            final RequestDetailsEntity item = mRequestsList.get(position);

            holder.requestView.setCoverPicture(item.getCoverImage(), R.drawable.cover_image_placeholder);

            holder.requestView.setOwnerName(item.getRequesterName());

            holder.requestView.setOwnerPicture(item.getRequesterProfileImage(), R.drawable.avatar_placeholder);

            holder.requestView.setRequestTitle(item.getTitle());

            // Statuses other than these three leave the time-left text that the recycled row
            // already had.
            switch (item.getStatus()) {
                case VOTING:
                    // A VOTING request counts down to its review start, while a STARTED one counts
                    // down to its voting start.
                    holder.requestView.setTimeLeft(AgoraDateUtils.getTimeLeftInSimpleFormat(item.getStartReview()));
                    break;
                case STARTED:
                    holder.requestView.setTimeLeft(AgoraDateUtils.getTimeLeftInSimpleFormat(item.getStartVoting()));
                    break;
                case WINNER:
                    holder.requestView.setTimeLeft(mContext.getString(R.string.Request_Finalized));
                    break;

            }

            // The reward is inserted into the Request_PrizeAmount format string.
            holder.requestView.setReward(String.format(mContext.getString(R.string.Request_PrizeAmount), item.getReward()));

            holder.requestView.setButtonByRequestType(item.getStatus(), item.getReward());

            // The list state and the view type of the row use different numbering
            if (mRequestState == 0) {
                // Worked mapping: state 0 gives view type 1, state 1 gives 2 and state 2 gives 0;
                // any other state keeps the recycled row's previous type.
                holder.requestView.setRequestViewType(1);
            } else if (mRequestState == 1) {
                holder.requestView.setRequestViewType(2);
            } else if (mRequestState == 2) {
                holder.requestView.setRequestViewType(0);
            }

            holder.requestView.setOnButtonClickListener(view -> {
                if (mOnRequestClickedListener != null) {
                    // The entity is looked up again at the bound position when the click happens,
                    // not taken from the item captured during binding.
                    mOnRequestClickedListener.onMainButtonClicked(mRequestState, mRequestsList.get(position));
                }
            });
            ViewUtils.setOnClickListener(holder.requestView, view -> {
                if (mOnRequestClickedListener != null) {
                    mOnRequestClickedListener.onRequestLayoutClicked(mRequestState, mRequestsList.get(position));
                }
            });

            // The top-images strip opens the same path as a tap on the row itself.
            holder.requestView.setTopStarredImagesLayoutOnClickListener(v -> {
                if (mOnRequestClickedListener != null) {
                    mOnRequestClickedListener.onRequestLayoutClicked(mRequestState, mRequestsList.get(position));
                }
            });

            switch (item.getStatus()) {
                case STARTED:
                    if (item.getTopImagesList() == null) {
                        // Only runs while nothing is cached on the item, so each request triggers
                        // at most one fetch at a time through this path once a result is stored.
                        mDataSource.getRequestTopMedia(item.getId(), new AgoraDataSource.OnDataSourceCallback<RequestMediaListEntity>() {
                            @Override
                            public void onDataSourceFetchSuccess(RequestMediaListEntity entity) {
                                // A null result is stored as well, which leaves the item uncached
                                // so the next bind fetches again.
                                item.setTopImagesList(entity);
                                if (entity != null && entity.getItemsList() != null
                                        && holder.getAdapterPosition() == position) {

                                    if (entity.getItemsList().isEmpty()) {
                                        // An empty result hides the strip instead of loading zero
                                        // images.
                                        holder.requestView.hideTopStarredImagesLayout();
                                    } else {
                                        showTopImagesList(entity, holder);
                                    }
                                }
                            }

                            @Override
                            public void onDataSourceFetchError(String errorMessage) {
                                // Nothing is cached on error, so binding this row again retries
                                // the fetch.
                                if (holder.getAdapterPosition() == position) {
                                    holder.requestView.hideTopStarredImagesLayout();
                                }
                            }
                        });
                    }
                    else{
                        // A cached result is passed straight through, without the empty check done
                        // after a fresh fetch.
                        showTopImagesList(item.getTopImagesList(), holder);
                    }
                    break;
                default:
                    if (item.getTopImagesList() == null) {
                        // Every non-STARTED status, including VOTING and WINNER, shows nominated
                        // media instead of top media.
                        mDataSource.getRequestNominated(item.getId(), new AgoraDataSource.OnDataSourceCallback<RequestMediaListEntity>() {
                            @Override
                            public void onDataSourceFetchSuccess(RequestMediaListEntity entity) {
                                item.setTopImagesList(entity);
                                if (entity != null && entity.getItemsList() != null
                                        && holder.getAdapterPosition() == position) {

                                    if (entity.getItemsList().isEmpty()) {
                                        holder.requestView.hideTopStarredImagesLayout();
                                    } else {
                                        showTopImagesList(entity, holder);
                                    }
                                }
                            }

                            @Override
                            public void onDataSourceFetchError(String errorMessage) {
                                if (holder.getAdapterPosition() == position) {
                                    holder.requestView.hideTopStarredImagesLayout();
                                }
                            }
                        });
                    }
                    else{
                        showTopImagesList(item.getTopImagesList(),holder);
                    }
            }
        }
    }

    /**
     * Collects the thumbnail of each media item that has an images entity and skips the rest, so
     * the list can be shorter than the item list.
     */
    private void showTopImagesList(RequestMediaListEntity entity, ShortRequestViewHolder holder) {
        List<String> images = new ArrayList<>();
        if (entity.getItemsList() != null) {
            for (RequestSingleMediaItemEntity singleItem : entity.getItemsList()) {
                if (singleItem.getImagesEntity() != null) {
                    images.add(singleItem.getImagesEntity().getThumbnail());
                }
            }
        }

        holder.requestView.setTopImagesToLoad(images);
    }

    @Override
    public int getItemCount() {
        // Reports 0 rather than failing before any list is set.
        return mRequestsList != null ? mRequestsList.size() : 0;
    }

    public void setRequestsList(List<RequestDetailsEntity> mRequestsList) {
        // Sorts the caller's list in place, so the caller's own order changes too. The method does
        // not notify the adapter, so the RecyclerView redraws only once notified elsewhere.
        Collections.sort(mRequestsList, new RequestsDateComparator());
        this.mRequestsList = mRequestsList;
    }

    class ShortRequestViewHolder extends RecyclerView.ViewHolder {

        ShortRequestView requestView;

        public ShortRequestViewHolder(View itemView) {
            super(itemView);

            // The inflated row must contain a ShortRequestView with this id; binding skips holders
            // where it is null.
            requestView = (ShortRequestView) itemView.findViewById(R.id.view_holder_request_list_single_item_view);
        }

    }

    public OnRequestClickedListener getOnRequestClickedListener() {
        return mOnRequestClickedListener;
    }

    public void setOnRequestClickedListener(OnRequestClickedListener mOnRequestClickedListener) {
        this.mOnRequestClickedListener = mOnRequestClickedListener;
    }

    /**
     * Both callbacks receive the adapter's list state so that the receiver can act differently per
     * list.
     */
    public interface OnRequestClickedListener {

        void onRequestLayoutClicked(int currentState, RequestDetailsEntity entity);

        void onMainButtonClicked(int currentState, RequestDetailsEntity entity);

    }
}
