package com.evdedex.agoraimages.customviews.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.decorators.MarginsDecorator
import com.evdedex.agoraimages.databinding.CustomAiHashtagCloudViewBinding
import com.evdedex.agoraimages.databinding.ViewHolderHashtagBinding
import com.evdedex.agoraimages.utils.listeners.OnRecyclerViewItemClickListener
import com.evdedex.agoraimages.utils.listeners.SimpleItemListener
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * Acts as the adapter's click listener and forwards the clicked hashtag to the SimpleItemListener
 * set by addOnHashtagSelectedListener.
 */
class AIHashtagCloudView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), OnRecyclerViewItemClickListener<String> {

    private var hashtagAdapter: HashtagCloudAdapter? = null
    private var onHashtagClickListener: SimpleItemListener<String>? = null
    private var marginDecorator: MarginsDecorator? = null
    private lateinit var mBinding: CustomAiHashtagCloudViewBinding

    init {
        initialize(context)
    }

    /**
     * Triggered when item from the hashtag cloud is clicked.
     *
     * @param view view that was clicked.
     * @param position position of the clicked hashtag.
     * @param item hashtag clicked.
     */
    override fun onItemClick(view: View, position: Int, item: String) {
        // Looks the hashtag up by position; getItemAt gives null when the position is past the
        // end, for example after clearHashtags, and then the listener is not called.
        hashtagAdapter?.getItemAt(position)?.let { hashtag -> onHashtagClickListener?.onItemSelected(hashtag) }
    }

    /**
     * Method to add hashtags to the hashtag cloud view.
     *
     * @param hashtags hash tags to be displayed.
     */
    fun addHashTags(hashtags: List<String>) {
        with(mBinding.aiHashtagCloudViewContainer) {
            // toMutableList copies into an ArrayList, so clearHashtags can empty this copy without
            // touching the caller's list.
            hashtagAdapter = HashtagCloudAdapter(hashtags.toMutableList(), this@AIHashtagCloudView)
            val flexboxLayoutManager = FlexboxLayoutManager(this@AIHashtagCloudView.context).apply {
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            // getDimension returns float pixels and toInt truncates them, so 4.5 px becomes a 4 px
            // margin.
            val hashtagsMarginInPx = resources.getDimension(R.dimen.generic_separation_XS).toInt()
            // RecyclerView keeps its decorations across calls, so adding one on every call would
            // stack the margins each time hashtags are replaced.
            if (marginDecorator == null) {
                marginDecorator = MarginsDecorator(this.context, 0, hashtagsMarginInPx, hashtagsMarginInPx, 0)
                this.addItemDecoration(marginDecorator!!)
            }
            layoutManager = flexboxLayoutManager
            adapter = hashtagAdapter
        }
    }

    /**
     * Method to add a listener to any hashtag click.
     *
     * @param onItemSelectedListener listener to be triggered when a hashtag is selected.
     */
    fun addOnHashtagSelectedListener(onItemSelectedListener: SimpleItemListener<String>) {
        onHashtagClickListener = onItemSelectedListener
    }

    /**
     * Method to clear the current hashtags from the hashtag cloud view.
     */
    fun clearHashtags() {
        hashtagAdapter?.let { adapter ->
            (adapter.hashtags as? ArrayList<String>)?.clear()
            // The list was emptied in place, so a full refresh is needed to drop every row;
            // itemCount is then 0.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Method to retrieve the number of hash tags in the hashtag cloud view.
     *
     * @return hash tags number.
     */
    fun getHashtagsNumber(): Int = hashtagAdapter?.itemCount ?: 0

    private fun initialize(context: Context) {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_ai_hashtag_cloud_view, this, true)
    }

    inner class HashtagCloudAdapter(var hashtags: List<String>, val onHashtagClickListener: OnRecyclerViewItemClickListener<String>? = null) : RecyclerView.Adapter<HashtagCloudAdapter.HashTagViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HashTagViewHolder {
            return HashTagViewHolder(ViewHolderHashtagBinding.inflate(LayoutInflater.from(parent.context)))
        }

        override fun getItemCount(): Int = hashtags.size

        override fun onBindViewHolder(holder: HashTagViewHolder, position: Int) {
            // Positions past the end of the list are not bound.
            getItemAt(position)?.let { hashtag -> holder.bind(hashtag, position, onHashtagClickListener) }
        }

        fun getItemAt(position: Int): String? {
            return if (position < hashtags.size) {
                hashtags[position]
            } else {
                null
            }
        }

        /**
         * View holder for the hashtag cloud view.
         *
         * @property binding data binding.
         */
        inner class HashTagViewHolder(val binding: ViewHolderHashtagBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Method to bind the hash tag's data.
             *
             * @param hashTag hash tag to be used to populate the views.
             * @param onHashtagClickListener listener to be triggered when a hash tag is clicked.
             */
            fun bind(hashTag: String, position: Int, onHashtagClickListener: OnRecyclerViewItemClickListener<String>?) {
                binding.apply {
                    // The "#" prefix is only for display; the listener receives the hashtag
                    // without it.
                    viewHolderHashtagText.text = "#$hashTag".also {
                        // The position is captured when the row is bound; notifyDataSetChanged
                        // rebinds every row, so after clearHashtags no row keeps an old position.
                        root.setOnClickListener { onHashtagClickListener?.onItemClick(binding.root, position, hashTag) }
                    }
                }
            }
        }
    }
}
