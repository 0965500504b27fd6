/*
 * Feeds a RecyclerView of gallery images whose row layout depends on the hosting fragment. With a
 * ProfileGalleryFragment and a non-empty top-starred list it shows two sections, each under a
 * header: top-starred images first, then the rest. Otherwise it shows one list, which some
 * fragments lead with a header. getItemCount, getItemViewType and onBindViewHolder share the same
 * position arithmetic, so a change to one must be mirrored in the others. When pagination is on,
 * the last row has type 1001 for the pagination item.
 */
package com.evdedex.agoraimages.presentation.adapter;

import android.content.Context;
import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.entitites.AgoraBaseGalleryEntity;
import com.evdedex.agoraimages.entitites.media.MarketStatus;
import com.evdedex.agoraimages.presentation.profile.gallery.ProfileGalleryFragment;
import com.evdedex.agoraimages.presentation.requests.detail.nominated.NominatedFragment;
import com.evdedex.agoraimages.presentation.requests.detail.submissions.SubmissionsFragment;
import com.evdedex.agoraimages.presentation.search.images.SearchImagesFragment;
import com.evdedex.agoraimages.presentation.search.people.SearchPeopleFragment;
import com.evdedex.agoraimages.utils.ImageLoader;
import com.evdedex.agoraimages.utils.ViewUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class GalleryAdapter<T extends AgoraBaseGalleryEntity> extends BasePaginationAdapter {

    public static final int VIEW_TYPE_NULL = -1;
    public static final int VIEW_TYPE_TOP_STARRED_IMAGE = 0;
    public static final int VIEW_TYPE_IMAGE = 1;
    public static final int VIEW_TYPE_HEADER = 2;
    public static final int VIEW_TYPE_TOP_STARRED_HEADER = 3;

    /**
     * Main gallery list. It is null until a setter is called, and while null getItemCount returns
     * 0.
     */
    private List<T> mGalleryImages;
    /**
     * Optional first section, laid out only for ProfileGalleryFragment and only when non-empty.
     */
    private List<T> mTopStarredImages;
    /**
     * When true (the default), adds one trailing pagination row to the count.
     */
    private boolean mHasPagination = true;
    /**
     * Stays null with the (boolean, Fragment) constructor, in which case header rows keep their
     * layout text.
     */
    private Context mContext;

    /**
     * Lint-checked set of view types returned by getItemViewType; the pagination type 1001 is
     * outside it.
     */
    @IntDef({ VIEW_TYPE_NULL, VIEW_TYPE_IMAGE, VIEW_TYPE_HEADER, VIEW_TYPE_TOP_STARRED_IMAGE, VIEW_TYPE_TOP_STARRED_HEADER })
    @Retention(RetentionPolicy.SOURCE)
    @interface GalleryAdapterViewType {
    }

    private OnGalleryImageClickedListener<T> mOnGalleryImageClickedListener;

    /**
     * Its runtime class picks both the row layout and the header texts.
     */
    private Fragment mFragment;

    public GalleryAdapter(Context context) {
        mContext = context;
    }

    public GalleryAdapter(Context context, Fragment fragment) {
        mContext = context;
        mFragment = fragment;
    }

    public GalleryAdapter(boolean hasPagination, Fragment fragment) {
        mHasPagination = hasPagination;
        mFragment = fragment;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The superclass binding runs first for every position.
        super.onBindViewHolder(holder, position);

        if (holder != null) {
            if (getItemViewType(position) == VIEW_TYPE_IMAGE || getItemViewType(position) == VIEW_TYPE_TOP_STARRED_IMAGE) {

                // Two-section layout: top-starred images fill positions 1..n after the header at
                // 0, and gallery images start at n+2 after the second header at n+1. With 3
                // top-starred images, position 2 shows top item 1 and position 5 shows gallery
                // item 0.
                if (mFragment instanceof ProfileGalleryFragment && hasTopStarredImagesLayout()) {

                    if (position > 0 && position <= mTopStarredImages.size()) {
                        fillImageViewHolder((GalleryViewHolder) holder, mTopStarredImages.get(position - 1));
                    } else if (position > mTopStarredImages.size() && position <= mTopStarredImages.size() + mGalleryImages.size() + 1) {
                        fillImageViewHolder((GalleryViewHolder) holder, mGalleryImages.get(position - mTopStarredImages.size() - 2));
                    }
                } else {
                    // Single-section layout: gallery items follow the optional header, so with a
                    // header, position 1 maps to item 0.
                    int headerOffset = getGalleryHeaderOffset();
                    if (position >= headerOffset && position < mGalleryImages.size() + headerOffset) {
                        fillImageViewHolder((GalleryViewHolder) holder, mGalleryImages.get(position - headerOffset));
                    } else if (position == mGalleryImages.size()) {
                        fillImageViewHolder((GalleryViewHolder) holder, mGalleryImages.get(position - 1));
                    }
                }
            } else if (getItemViewType(position) == VIEW_TYPE_HEADER) {
                // Only the first header gets a fragment-specific label; the header between the two
                // sections is not given text here.
                if (position == 0) {
                    if (mFragment instanceof SubmissionsFragment || mFragment instanceof NominatedFragment) {
                        if (mContext != null) {
                            ((SeparatorViewHolder) holder).setText(mContext.getResources().getString(R.string.Generic_HeaderRecentsLabel));
                        }
                    }

                    if (mFragment instanceof SearchImagesFragment) {
                        if (mContext != null) {
                            ((SeparatorViewHolder) holder).setText(mContext.getResources().getString(R.string.Search_TrendingNow));
                        }
                    }

                    if (mFragment instanceof SearchPeopleFragment) {
                        if (mContext != null) {
                            ((SeparatorViewHolder) holder).setText(mContext.getResources().getString(R.string.Search_RecommendedPeople));
                        }
                    }

                    if (mFragment instanceof ProfileGalleryFragment) {
                        if (mContext != null) {
                            ((SeparatorViewHolder) holder).setText(mContext.getResources().getString(R.string.Generic_HeaderTopLabel));
                        }
                    }
                } else if (position == mTopStarredImages.size()) {
                }
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Both image types share the single-item layout.
        if (viewType == VIEW_TYPE_IMAGE || viewType == VIEW_TYPE_TOP_STARRED_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_gallery_single_item, parent, false);
            holder = new GalleryViewHolder(view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_profile_gallery_separator, parent, false);
            holder = new SeparatorViewHolder(view);
        } else {
            // Every other type, including VIEW_TYPE_NULL and the pagination type 1001, gets the
            // separator layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_profile_gallery_separator, parent, false);
            holder = new SeparatorViewHolder(view);
        }

        return holder;
    }

    private void fillImageViewHolder(final GalleryViewHolder holder, final T item) {
        // Resets to the placeholder first, since a recycled holder may still show an earlier
        // item's image.
        holder.mImageView.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.cover_image_placeholder));

        if (item != null) {
            // Thumbnails load asynchronously through ImageLoader. A load error, or an item without
            // a thumbnail, shows the placeholder.
            if (item.getImagesEntity() != null && !TextUtils.isEmpty(item.getImagesEntity().getThumbnail())) {
                ImageLoader.loadImage(holder.mImageView.getContext(),
                        item.getImagesEntity().getThumbnail(),
                        holder.mImageView, new ImageLoader.OnImageLoadedCallback() {
                            @Override
                            public void onImageLoadedSuccessfully() {

                            }

                            @Override
                            public void onErrorLoadingImage() {
                                holder.mImageView.setImageDrawable(ContextCompat.getDrawable(holder.mImageView.getContext(), R.drawable.cover_image_placeholder));
                            }
                        });
            } else {
                holder.mImageView.setImageDrawable(ContextCompat.getDrawable(holder.mImageView.getContext(), R.drawable.cover_image_placeholder));
            }

            // The request badge is shown only for nominated or winner items. It is hidden for any
            // other market status or a missing one.
            if (item.getMarketStatus() != null) {
                if (item.getMarketStatus() == MarketStatus.REQUEST_NOMINATED) {
                    holder.mRequestIconImageView.setImageDrawable(ContextCompat.getDrawable(holder.mRequestIconImageView.getContext(), R.drawable.ic_nominated_thumbnail));
                    holder.mRequestIconImageView.setVisibility(View.VISIBLE);
                } else if (item.getMarketStatus() == MarketStatus.REQUEST_WINNER) {
                    holder.mRequestIconImageView.setImageDrawable(ContextCompat.getDrawable(holder.mRequestIconImageView.getContext(), R.drawable.ic_winner_thumbnail));
                    holder.mRequestIconImageView.setVisibility(View.VISIBLE);
                } else {
                    holder.mRequestIconImageView.setVisibility(View.GONE);
                }
            } else {
                holder.mRequestIconImageView.setVisibility(View.GONE);
            }
        }

        // Rebound on each bind so that a click reports the item now in this holder. The listener
        // is read at click time, so one set later still applies.
        ViewUtils.setOnClickListener(holder.mImageView, view -> {
            if (mOnGalleryImageClickedListener != null) {
                mOnGalleryImageClickedListener.onGalleryImageClicked(item);
            }
        });

    }

    /**
     * Example for the two-section layout with 3 top-starred and 5 gallery images: positions 0 and
     * 4 are headers, 1-3 are top-starred images, 5-9 are gallery images and 10 is the pagination
     * item. Positions that fit no rule return VIEW_TYPE_NULL.
     */
    @GalleryAdapterViewType
    @Override
    public int getItemViewType(int position) {
        if (mFragment instanceof ProfileGalleryFragment && hasTopStarredImagesLayout()) {
            if (position > 0 && position <= mTopStarredImages.size()) {
                return VIEW_TYPE_TOP_STARRED_IMAGE;
            } else if (position == mTopStarredImages.size() + 1 || position == 0) {
                // Checked before the gallery range, whose lower bound position > n would otherwise
                // also match the second header at n+1.
                return VIEW_TYPE_HEADER;
            } else if (position > mTopStarredImages.size() && position <= mTopStarredImages.size() + mGalleryImages.size() + 1) {
                return VIEW_TYPE_IMAGE;
            } else if (position == mTopStarredImages.size() + mGalleryImages.size() + 2) {
                // pagination item
                return 1001;
            }
        } else if (position == 0) {
            if (mFragment instanceof SubmissionsFragment
                    || mFragment instanceof SearchImagesFragment
                    || mFragment instanceof SearchPeopleFragment
                    || mFragment instanceof ProfileGalleryFragment) {
                return VIEW_TYPE_HEADER;
            } else if (mFragment instanceof NominatedFragment) {
                // NominatedFragment has no header, so its first row is already an image.
                return VIEW_TYPE_IMAGE;
            }
        } else {
            // Above position 0, the header offset taken from getItemViewType(0) shifts the gallery
            // range and the pagination index by one.
            if (position < mGalleryImages.size() + getGalleryHeaderOffset()) {
                return VIEW_TYPE_IMAGE;
            } else if (position == mGalleryImages.size() + getGalleryHeaderOffset()) {
                // pagination item
                return 1001;
            }
        }

        return VIEW_TYPE_NULL;
    }

    @Override
    public int getItemCount() {
        int size = 0;

        // The two-section count is gallery + top-starred + 2 headers + 1 pagination row; with 5
        // gallery and 3 top-starred images and pagination on, that is 11. Both branches return 0
        // while the gallery list is null.
        if (mFragment instanceof ProfileGalleryFragment && hasTopStarredImagesLayout()) {
            if (mGalleryImages != null) {
                size = mGalleryImages.size() + 2 + mTopStarredImages.size() + ((!mHasPagination) ? 0 : 1);
            }
        } else if (mGalleryImages != null) {
            size = mGalleryImages.size() + getGalleryHeaderOffset() + ((!mHasPagination) ? 0 : 1);
        }

        return size;
    }

    private boolean hasTopStarredImagesLayout() {
        return mTopStarredImages != null && !mTopStarredImages.isEmpty();
    }

    /**
     * In the single-section layout, 1 when position 0 is a header, otherwise 0.
     */
    private int getGalleryHeaderOffset() {
        return getItemViewType(0) == VIEW_TYPE_HEADER ? 1 : 0;
    }

    public void setOnImageClickedListener(OnGalleryImageClickedListener<T> onGalleryImageClickedListener) {
        mOnGalleryImageClickedListener = onGalleryImageClickedListener;
    }

    /**
     * Both setters keep the given lists by reference and call no notify method, so the caller must
     * refresh the adapter afterwards.
     */
    public void setImagesLists(List<T> topStarredImagesList, List<T> imagesUrlList) {
        mTopStarredImages = topStarredImagesList;
        mGalleryImages = imagesUrlList;
    }

    /**
     * Leaves the top-starred list as it was, so an earlier two-section layout stays active.
     */
    public void setImagesList(List<T> imagesUrlList) {
        mGalleryImages = imagesUrlList;
    }

    private class GalleryViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;
        ImageView mRequestIconImageView;

        GalleryViewHolder(View view) {
            super(view);

            mImageView = (ImageView) view.findViewById(R.id.view_holder_gallery_single_item_iv);
            mRequestIconImageView = (ImageView) view.findViewById(R.id.view_holder_gallery_single_item_request_iv);
        }

    }

    private class SeparatorViewHolder extends RecyclerView.ViewHolder {

        SeparatorViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks up the TextView on each call rather than caching it.
         */
        public void setText(String text) {
            TextView textview = (TextView) itemView.findViewById(R.id.text_tv);
            textview.setText(text);
        }
    }

    /**
     * Receives the bound item, which is null when the list holds a null entry.
     */
    public interface OnGalleryImageClickedListener<T> {
        void onGalleryImageClicked(T item);
    }
}
