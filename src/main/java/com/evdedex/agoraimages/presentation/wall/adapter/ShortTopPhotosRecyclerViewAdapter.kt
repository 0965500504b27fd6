/*
 * Keeps a mutable list of top photos inside one TopPhotosListEntity and binds RecyclerView rows
 * from it. addImage puts an image at the front, addData appends a batch and clear empties the
 * list, and each of them then calls notifyDataSetChanged so every row is bound again. Each row
 * inflates one layout and shows the author name, the author picture (or a placeholder) and the
 * thumbnail. Clicks are passed to the outer listener together with that row's entity. The listener
 * is lateinit, so setOnTopPhotoImageClickedListener must be called before the first click.
 */
package com.evdedex.agoraimages.presentation.wall.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.wall.images.ShortTopImageContentView
import com.evdedex.agoraimages.data.AgoraDataSource
import com.evdedex.agoraimages.entitites.wall.TopPhotoSingleEntity
import com.evdedex.agoraimages.entitites.wall.TopPhotosListEntity
import com.evdedex.agoraimages.presentation.adapter.BasePaginationAdapter

class ShortTopPhotosRecyclerViewAdapter(val mContext: Context?) : BasePaginationAdapter() {

    /**
     * The row count is read straight from the list, so every method that changes the list must
     * notify the RecyclerView or its rows fall out of step.
     */
    override fun getItemCount() = mTopPhotosData.topPhotosList.size

    lateinit var listener: OnImageContentClickListener
    var mTopPhotosData: TopPhotosListEntity = TopPhotosListEntity()
    var mDataSource: AgoraDataSource = AgoraDataSource()

    fun isDataAvailable(): Boolean = !mTopPhotosData.topPhotosList.isEmpty()

    fun addImage(lastImage: TopPhotoSingleEntity) {
        // Index 0 puts the new image at the top; for example, [A, B] plus C becomes [C, A, B].
        mTopPhotosData.topPhotosList.add(0, lastImage)
        notifyDataSetChanged()
    }

    fun addData(list: TopPhotosListEntity) {
        // New pages are added after the rows already shown, in the order they arrive.
        mTopPhotosData.topPhotosList.addAll(list.topPhotosList)
        notifyDataSetChanged()
    }

    fun clear() {
        mTopPhotosData.topPhotosList.clear()
        notifyDataSetChanged()
    }

    inner class TopImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val topImageView: ShortTopImageContentView

        init {
            topImageView = itemView.findViewById<ShortTopImageContentView>(R.id.fragment_wall_top_imageview)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent?.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_holder_top_images_wall_item, parent, false)
        return TopImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        super.onBindViewHolder(holder, position, payloads)
        // onCreateViewHolder only returns TopImageViewHolder, so this cast holds for every row.
        configureTopImageViewHolder(holder as TopImageViewHolder, mTopPhotosData.topPhotosList[position])
    }

    private fun configureTopImageViewHolder(holder: TopImageViewHolder, entity: TopPhotoSingleEntity) {
        // Holders are reused across positions, so the view is reset before this entity's data is
        // set on it.
        holder.topImageView.loadDefaultImage()
        holder.topImageView.setAuthorName(entity.authorName)
        if (entity.authorPicture != null) {
            holder.topImageView.setAuthorPicture(entity.authorPicture!!)
        } else {
            holder.topImageView.setAuthorPicture(R.drawable.avatar_placeholder)
        }
        entity.imagesEntity
        holder.topImageView.loadMainImage(entity.imagesEntity.thumbnail)
        // Each bind sets a new listener that captures this row's entity and replaces the one from
        // the row the holder showed before.
        holder.topImageView.setOnImageContentClickListener(object : ShortTopImageContentView.OnImageContentClickListener {
            override fun onImageClicked() {
                // If setOnTopPhotoImageClickedListener was never called, reading the lateinit
                // listener throws UninitializedPropertyAccessException.
                listener.onImageClicked(entity)
            }

            override fun onAuthorLayoutClicked() {
                listener.onAuthorLayoutClicked(entity)
            }
        })
    }

    interface OnImageContentClickListener {
        fun onImageClicked(entity: TopPhotoSingleEntity)
        fun onAuthorLayoutClicked(entity: TopPhotoSingleEntity)
    }

    fun setOnTopPhotoImageClickedListener(listener: OnImageContentClickListener) {
        this.listener = listener
    }

}
