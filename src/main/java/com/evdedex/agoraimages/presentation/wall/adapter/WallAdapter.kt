/*
 * Drives a RecyclerView wall feed that mixes contest slots, image and video media, two-action
 * banners and drops in one list. Each WallItem's getItemType code picks the binding and holder in
 * onCreateViewHolder and the matching configure method in onBindViewHolder. Codes it does not know
 * go to BasePaginationAdapter. The adapter keeps state across binds: the ids of expanded media,
 * filled by onMediaExpanded; the blocked-user list, read once when the adapter is built; and the
 * updateJustUserHeader flag, which the next video bind uses and then resets. Item ids are plain
 * positions, and the add and remove methods refresh the whole list with notifyDataSetChanged.
 */
package com.evdedex.agoraimages.presentation.wall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.AIBannerComponent2Actions
import com.evdedex.agoraimages.customviews.WallBanner2ActionsListener
import com.evdedex.agoraimages.customviews.media.MediaItemExpandListener
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.ViewHolderBanner2ActionsWallBinding
import com.evdedex.agoraimages.databinding.ViewHolderDropItemBinding
import com.evdedex.agoraimages.databinding.ViewHolderMediaDetailItemBinding
import com.evdedex.agoraimages.databinding.ViewHolderMediaVideoDetailViewBinding
import com.evdedex.agoraimages.databinding.ViewHolderWallContestItemBinding
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestStatus
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.wall.BannerEntity
import com.evdedex.agoraimages.entitites.wall.DropEntity
import com.evdedex.agoraimages.entitites.wall.WallItem
import com.evdedex.agoraimages.entitites.wall.WallItemContestEntity
import com.evdedex.agoraimages.entitites.wall.WallItemImageEntity
import com.evdedex.agoraimages.entitites.wall.WallItemVideoEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.adapter.BasePaginationAdapter
import com.evdedex.agoraimages.presentation.mediadetail.MediaDetailViewHolder
import com.evdedex.agoraimages.presentation.wall.toMediaDetailEntity
import com.evdedex.agoraimages.presentation.wall.toMediaVideoDetailEntity
import com.evdedex.agoraimages.presentation.wall.adapter.viewholder.Banner2ActionsViewHolder
import com.evdedex.agoraimages.presentation.wall.adapter.viewholder.DropsViewHolder
import com.evdedex.agoraimages.presentation.wall.slots.WallContestViewHolder
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible
import com.evdedex.agoraimages.utils.listeners.OnRecyclerViewItemClickListener

/**
 * When items is null the adapter reports zero rows and every mutator does nothing. Contest and
 * drop clicks navigate by treating context as a BaseNavigationActivity.
 */
class WallAdapter(
    var context: Context,
    val items: MutableList<WallItem>?,
    private val playerManagerTag: String,
) : BasePaginationAdapter(), MediaItemExpandListener {

    /**
     * Media ids the user has expanded. Every image and video bind checks this list, so an expanded
     * row opens again after its holder is recycled. clear empties it and removeMedia drops the
     * removed id.
     */
    private var expandedMedias = mutableListOf<String>()
    private var isMuted: Boolean = false

    /**
     * One-shot flag. The next video bind passes it to the holder and then sets it back to false,
     * so it affects only that single bind.
     */
    var updateJustUserHeader: Boolean = false
    /**
     * Read once here, so users blocked after construction are not seen by this adapter instance.
     */
    private val blockedUsers = UserPrefs.getInstance(context).getUsersBlocked()

    init {
        // Because getItemId returns the position, these stable ids follow positions, not items. An
        // inserted row therefore shifts the ids of every row after it.
        setHasStableIds(true)
        hideFooterView()
    }

    /**
     * Zero when the backing list is null.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        return when (viewType) {
            3 -> {
                val binding = ViewHolderWallContestItemBinding.inflate(layoutInflater)
                // A view inflated without a parent has no LayoutParams, so the root is given full
                // width and content height here.
                binding.root.layoutParams =
                    RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                WallContestViewHolder(context, binding, playerManagerTag)
            }
            1 -> {
                val binding = ViewHolderMediaDetailItemBinding.inflate(layoutInflater)
                binding.root.layoutParams =
                    RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // Codes 1 (image) and 10 (video) both build a MediaDetailViewHolder, each over its
                // own binding.
                MediaDetailViewHolder(binding)
            }
            10 -> {
                val binding = ViewHolderMediaVideoDetailViewBinding.inflate(layoutInflater)
                binding.root.layoutParams =
                    RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                MediaDetailViewHolder(binding)
            }
            7 -> {
                val binding = ViewHolderBanner2ActionsWallBinding.inflate(layoutInflater)
                Banner2ActionsViewHolder(binding)
            }
            11 -> {
                val binding = ViewHolderDropItemBinding.inflate(layoutInflater)
                DropsViewHolder(context, binding)
            }
            else -> {
                // Any other code goes to the base adapter, including 1001, which getItemViewType
                // returns for positions past the end of items.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is recomputed from the item at this position, so the cast for each branch
        // matches the holder that onCreateViewHolder made for the same code.
        when (getItemViewType(position)) {
            1 -> {
                val item = getItemAt(position)
                if (position >= 0 && item is WallItemImageEntity) {
                    configureMediaDetailViewHolder(
                        holder as MediaDetailViewHolder<*>,
                        item.toMediaDetailEntity(),
                        this, position
                    )
                }
            }
            10 -> {
                val item = getItemAt(position)
                if (position >= 0 && item is WallItemVideoEntity) {
                    configureVideoDetailViewHolder(
                        holder as MediaDetailViewHolder<*>,
                        (item.toMediaVideoDetailEntity() as MediaDetailEntity), this, position
                    )
                }
            }
            3 -> {
                // Code 3 only comes from an item that exists, because missing positions map to
                // 1001, so the non-null assertion holds.
                configureContestViewHolder(holder as WallContestViewHolder, getItemAt(position)!!)
            }
            7 -> {
                val item = getItemAt(position)
                if (position >= 0 && item is BannerEntity) {
                    configureBanner2Actions(
                        holder as Banner2ActionsViewHolder,
                        getItemAt(position) as BannerEntity
                    )
                }
            }
            11 -> {
                // The cast assumes every item reporting code 11 is a DropEntity.
                configureDropViewHolder(holder as DropsViewHolder, getItemAt(position) as DropEntity)
            }
        }
        // The base adapter's bind runs after the type-specific setup, for every view type.
        super.onBindViewHolder(holder, position)
    }

    // 1001 is returned for positions without an item
    override fun getItemViewType(position: Int) = getItemAt(position)?.getItemType() ?: 1001

    /**
     * True only when the list exists and holds at least one item.
     */
    fun isDataAvailable() = items.isNullOrEmpty().not()

    /**
     * Appends at the end, then rebinds every row.
     */
    fun addData(newItems: List<WallItem>) {
        this.items?.addAll(newItems)
        notifyDataSetChanged()
    }

    fun addNewItem(newItem: WallItem, position: Int = 0) {
        if ((this.items?.size ?: 0) >= 0) {
            // MutableList.add(index) throws if position is above the current size. The default 0
            // puts the new item at the top.
            this.items?.add(position, newItem)
            notifyDataSetChanged()
        }
    }

    fun clear() {
        expandedMedias.clear()
        isMuted = false

        this.items?.clear()
    }

    /**
     * Matches image rows by type code 1 and mediaId, and copies star and heart state only when
     * exactly one row matches. A null isStarred is stored as false. No notify is sent, so visible
     * rows show the change on their next bind.
     */
    fun updateMedia(media: MediaDetailEntity) {
        val list = this.items?.filter {
            // The cast assumes every type-1 item is a WallItemImageEntity.
            it.getItemType() == 1 && (it as WallItemImageEntity).mediaId == media.id
        }

        if (list?.size == 1) {
            (list[0] as WallItemImageEntity).apply {
                this.isStarred = media.isStarred ?: false
                hearts = media.hearts
            }
        }
    }

    fun removeMedia(mediaId: String) {
        // Images match on mediaId, videos on their media's id. Only the first match is removed.
        val item = this.items?.firstOrNull {
            (it is WallItemImageEntity && it.mediaId == mediaId) ||
                    (it is WallItemVideoEntity && it.media?.id == mediaId)
        }


        if (item != null) {
            val index = items?.indexOf(item)
            if (index != null) {
                this.items?.removeAt(index)
                // Removes one occurrence of the id from the expansion list, so a re-added media
                // starts collapsed.
                expandedMedias.remove(mediaId)
                notifyDataSetChanged()
            }
        }
    }

    //region Contests
    private fun configureContestViewHolder(holder: WallContestViewHolder, item: WallItem) {
        // Besides binding the contests, this sets the section title from the first contest's
        // status and makes the row visible.
        val contestsListEntity = item as WallItemContestEntity
        holder.bind(contestsListEntity, object : OnRecyclerViewItemClickListener<ContestEntity> {
            override fun onItemClick(view: View, position: Int, item: ContestEntity) {
                // Clicks are ignored unless context is a BaseNavigationActivity. Otherwise the
                // contest detail fragment is pushed.
                if (context as? BaseNavigationActivity != null) {
                    val fragment = (context as BaseNavigationActivity).navigator.navigateToContestDetailFragment(item)
                    (context as BaseNavigationActivity).pushFragment(fragment, fragment.fragmentTag)
                }
            }
        })

        // With an empty contest list the title is left as it is, so a recycled holder keeps its
        // earlier text.
        if (contestsListEntity.contestList.isNotEmpty()) {
            holder.binding.viewHolderWallContestItemTitle.apply {
                // PARTICIPATING gives the open title, HERO gives the closed title, and any other
                // status gives the voting title.
                text = when {
                    contestsListEntity.contestList[0].status == ContestStatus.PARTICIPATING.status -> {
                        this@WallAdapter.context.getString(R.string.Wall_OpenContests_Title)
                    }
                    contestsListEntity.contestList[0].status == ContestStatus.HERO.status -> {
                        this@WallAdapter.context.getString(R.string.Wall_ClosedContests_Title)
                    }
                    else -> {
                        this@WallAdapter.context.getString(R.string.Wall_VotingContests_Title)
                    }
                }
            }
        }

        holder.binding.root.visible()
    }
    //endregion

    //region Media
    private fun configureMediaDetailViewHolder(
        holder: MediaDetailViewHolder<*>,
        imageEntity: MediaDetailEntity,
        listener: MediaItemExpandListener,
        position: Int
    ) {
        // The author counts as blocked when its id is in the saved list. A null list means nobody
        // is blocked.
        val isUserBlocked = blockedUsers?.firstOrNull { it == imageEntity.authorId }

        holder.bindWallItem(imageEntity, position, isUserBlocked != null)
        // Ids the user expanded are reopened. Any other row is handed to collapseIfNeeded with
        // this adapter as the listener, which reports back through onMediaExpanded.
        if (expandedMedias.contains(imageEntity.id).not()) {
            holder.collapseIfNeeded(imageEntity, listener)
        } else {
            holder.expand(imageEntity)
        }
    }

    private fun configureDropViewHolder(
        dropsViewHolder: DropsViewHolder,
        dropEntity: DropEntity
    ) {
        // A drop click pushes a web view fragment built from the drop's url and name.
        dropsViewHolder.bind(dropEntity) {
            (context as BaseNavigationActivity).navigator.navigateToWebViewFragment(
                dropEntity.url,
                dropEntity.name, false
            ).also { (context as BaseNavigationActivity).pushFragment(it, it.fragmentTag) }
        }
    }

    private fun configureVideoDetailViewHolder(
        holder: MediaDetailViewHolder<*>,
        videoEntity: MediaDetailEntity,
        listener: MediaItemExpandListener,
        position: Int
    ) {
        val isUserBlocked = blockedUsers?.firstOrNull { it == videoEntity.authorId }
        holder.bind(
            videoEntity,
            position,
            1,
            updateJustUserHeader,
            playerManagerTag,
            isUserBlocked != null
        )
        // Reset right after use so later video binds do not get the flag.
        updateJustUserHeader = false

        if (expandedMedias.contains(videoEntity.id).not()) {
            holder.collapseIfNeeded(videoEntity, listener)
        } else {
            holder.expand(videoEntity)
        }
    }
    //endregion

    //region Banners
    private fun configureBanner2Actions(
        banner2ActionsViewHolder: Banner2ActionsViewHolder,
        bannerEntity: BannerEntity
    ) {
        banner2ActionsViewHolder.itemView.visible()
        // Each button moves the banner to its next state in place, then rebinds that row. Left
        // goes ZERO to FORTH, FIRST to SECOND, FORTH to FIFTH, and anything else to ZERO. Right
        // goes ZERO to FIRST, FIRST to THIRD, FORTH to SIXTH, and anything else to ZERO. For
        // example, left then right from ZERO ends at SIXTH.
        banner2ActionsViewHolder.binding.viewHolderWallBanner2ActionsItem.setOnClickListeners(object :
            WallBanner2ActionsListener {
            override fun onClickLeftButton(bannerEntity: BannerEntity) {
                when (bannerEntity.kind) {
                    AIBannerComponent2Actions.AiBannerComponentState.ZERO -> {
                        bannerEntity.kind =
                            AIBannerComponent2Actions.AiBannerComponentState.FORTH
                    }
                    AIBannerComponent2Actions.AiBannerComponentState.FIRST -> {
                        bannerEntity.kind =
                            AIBannerComponent2Actions.AiBannerComponentState.SECOND
                    }
                    AIBannerComponent2Actions.AiBannerComponentState.FORTH -> {
                        bannerEntity.kind =
                            AIBannerComponent2Actions.AiBannerComponentState.FIFTH
                    }
                    else -> {
                        bannerEntity.kind =
                            AIBannerComponent2Actions.AiBannerComponentState.ZERO
                    }
                }
                // indexOf uses equals and gives -1 when the banner is no longer in the list, so
                // that case is skipped.
                items?.indexOf(bannerEntity)?.takeIf { it >= 0 }?.let { notifyItemChanged(it) }
            }

            override fun onClickRightButton(bannerEntity: BannerEntity) {
                when (bannerEntity.kind) {
                    AIBannerComponent2Actions.AiBannerComponentState.ZERO -> {
                        bannerEntity.kind =
                            AIBannerComponent2Actions.AiBannerComponentState.FIRST
                    }
                    AIBannerComponent2Actions.AiBannerComponentState.FIRST -> {
                        bannerEntity.kind =
                            AIBannerComponent2Actions.AiBannerComponentState.THIRD
                    }
                    AIBannerComponent2Actions.AiBannerComponentState.FORTH -> {
                        bannerEntity.kind =
                            AIBannerComponent2Actions.AiBannerComponentState.SIXTH
                    }
                    else -> {
                        bannerEntity.kind =
                            AIBannerComponent2Actions.AiBannerComponentState.ZERO
                    }
                }
                items?.indexOf(bannerEntity)?.takeIf { it >= 0 }?.let { notifyItemChanged(it) }
            }
        }, bannerEntity)
        // Binds the banner after its listeners are attached.
        banner2ActionsViewHolder.bindWall(bannerEntity)
    }
    //endregion

    private fun getItemAt(position: Int) = if (position < items?.size ?: 0) items!!.get(position) else null

    // MediaItemExpandListener
    override fun onMediaExpanded(mediaId: String) {
        // Recorded so later binds of this media call expand instead of collapseIfNeeded.
        expandedMedias.add(mediaId)
    }

    /**
     * Ids are positions, which keeps ids unique but ties them to where an item sits, not to the
     * item itself.
     */
    override fun getItemId(position: Int) = position.toLong()
}
