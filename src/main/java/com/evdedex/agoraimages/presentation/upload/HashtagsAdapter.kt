/*
 * Keeps an ordered list of hashtag strings for a RecyclerView, shows each one with a leading '#',
 * and removes an entry when its row is tapped. addHashtag puts new tags at the top and rejects
 * empty input, exact duplicates and anything past 25 entries, showing a toast for the last two
 * cases. getHashtags returns the list with one leading '#' stripped from each entry and duplicates
 * removed.
 */
package com.evdedex.agoraimages.presentation.upload

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.ViewHolderUploadHashtagsItemBinding

class HashtagsAdapter (val context: Context) : RecyclerView.Adapter<HashtagsAdapter.MyViewHolder>() {
    private var mHashtags = mutableListOf<String>()

    override fun getItemCount(): Int {
        return mHashtags.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val viewHolderBinding = DataBindingUtil.inflate<ViewHolderUploadHashtagsItemBinding>(LayoutInflater.from(context), R.layout.view_holder_upload_hashtags_item, parent, false)
        return MyViewHolder(viewHolderBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val hashtag = mHashtags[position]
        var hashtagG = hashtag

        // This affects display only: a stored 'cat' shows as '#cat', while the list keeps the
        // string exactly as it was added.
        if (hashtagG[0] != '#') {
            hashtagG = "#$hashtag"
        }

        holder.textView.text = hashtagG
        // Tapping anywhere on the row removes its tag. The captured position stays current because
        // each removal rebinds every row.
        holder.itemView.setOnClickListener {
            removeHashtag(position)
        }
    }

    fun addHashtag(hashtags: String) {
        if (hashtags != "") {
            if (mHashtags.size < 25) {
                var containingHashtag = false
                // The comparison is exact, so 'cat' and '#cat' can both be stored; getHashtags
                // later folds them into one.
                for (hashtag in mHashtags) {
                    if (hashtags == hashtag) {
                        containingHashtag = true
                    }
                }
                if (!containingHashtag) {
                    // Inserting at index 0 puts the newest tag first.
                    mHashtags.add(0, hashtags)
                    notifyDataSetChanged()
                } else {
                    Toast.makeText(context,context.resources.getString(R.string.UploadPhoto_TagRepeated),Toast.LENGTH_LONG).show()
                }
            }
            else{
                Toast.makeText(context,context.resources.getString(R.string.UploadPhoto_25Tags),Toast.LENGTH_LONG).show()
            }

        }
    }

    /**
     * Appends without the empty, duplicate or 25-tag checks that addHashtag applies.
     */
    fun addHashtags(hashtags: List<String>) {
        mHashtags.addAll(hashtags)
    }

    private fun removeHashtag(position: Int) {
        mHashtags.removeAt(position)
        notifyDataSetChanged()
    }

    fun getHashtags(): List<String> {
        val modifiedHashtags = mutableListOf<String>()
        for (hashtag in mHashtags) {
            // Only one leading '#' is removed, so '##cat' becomes '#cat'.
            if (hashtag.startsWith("#")) {
                val hashtagG = hashtag.substring(1, hashtag.length)
                modifiedHashtags.add(hashtagG)
            } else {
                modifiedHashtags.add(hashtag)
            }
        }
        // distinct keeps the first occurrence, so ['#cat', 'cat'] becomes ['cat', 'cat'] after
        // stripping and ['cat'] after this step.
        return if (modifiedHashtags.size > 0) {
            modifiedHashtags.distinct() as MutableList<String>
        } else {
            mutableListOf()
        }
    }

    class MyViewHolder(hashtagBinding: ViewHolderUploadHashtagsItemBinding) : RecyclerView.ViewHolder(hashtagBinding.root) {
        var textView: TextView = hashtagBinding.hashtagTv
        var removeHashtagButton: ImageView = hashtagBinding.hashtagRemove
    }
}
