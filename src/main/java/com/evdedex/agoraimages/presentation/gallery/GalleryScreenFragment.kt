/*
 * Shows a grid of media for a keyword, title or collection on top of GalleryFragment, inflating
 * its own layout and filling the grid with a placeholder adapter until data arrives. The
 * navigation bar gets a title, a back action, an optional share button and an optional
 * edit-collection menu. That menu leads to rename and delete dialogs, which push the collection
 * into editCollectionStream or deleteCollectionStream. An RxBus subscription drops media deleted
 * from a collection out of the adapter and shows the empty state once nothing remains. Arguments
 * are written by newInstance and read back through optArgument delegates.
 */
package com.evdedex.agoraimages.presentation.gallery

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.FragmentHashtagGalleryBinding
import com.evdedex.agoraimages.databinding.LayoutEditCollectionBinding
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.share.ShareEntity
import com.evdedex.agoraimages.utils.FormerShareManager
import com.evdedex.agoraimages.utils.SnackbarUtils
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.optArgument
import com.evdedex.agoraimages.utils.extensions.toStringResource
import com.evdedex.agoraimages.utils.extensions.visible
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxkotlin.addTo

class GalleryScreenFragment: GalleryFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass view is discarded; mBinding is set to this layout, and every later cast
        // to FragmentHashtagGalleryBinding depends on it.
        super.onCreateView(inflater, container, savedInstanceState)

        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_hashtag_gallery, container, false
        )

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A list of 18 true entries gives the placeholder adapter 18 cells, set on the recycler
        // view before any media is loaded.
        skeletonAdapter = GallerySkeletonAdapter(
            MutableList<Boolean>(18) { true }
        )
        getRecyclerView().adapter = skeletonAdapter

        setNavBar()
        // The subscription is added to disposables, so it follows that collection's lifetime.
        subscribeMediaInCollectionChanged()
    }

    private fun setNavBar() {
        (mBinding as FragmentHashtagGalleryBinding).fragmentGalleryNavigationBar.apply {
            (activity as AppCompatActivity).setSupportActionBar(getToolbar())

            // A non-empty title is resolved through toStringResource; otherwise the keyword is
            // shown as a hashtag, so keyword "cats" shows "#cats".
            if (TextUtils.isNotEmpty(screenTitle)) {
                setNavTitle(screenTitle!!.toStringResource(context))
            } else {
                setNavTitle("#".plus(keyword))
            }

            setLeftIconOnClickListener {
                activity?.onBackPressed()
            }

            // The share button exists only when a ShareEntity argument was passed.
            if (shareData != null) {
                setRightButtonDrawable(R.drawable.ic_share)
                setRightIconOnClickListener {
                    FormerShareManager(context).share(shareData!!)
                }
            }

            showEditCollectionBottomSheet()
        }
    }

    private fun showEditCollectionBottomSheet() {
        // showEditCollection is nullable, so comparing with true treats a missing argument as
        // false; newInstance only stores the key when it is true.
        if (collection != null && showEditCollection == true) {
            (mBinding as FragmentHashtagGalleryBinding).fragmentGalleryNavigationBar.apply {
                setEditCollection {
                    // A new sheet and binding are created on every tap of the edit button.
                    val dialog = BottomSheetDialog(requireContext());
                    LayoutEditCollectionBinding.inflate(layoutInflater).run {
                        editCollectionTv.setOnClickListener {
                            // Each option opens its dialog first and then closes the sheet.
                            showEditDialog()
                            dialog.dismiss()
                        }

                        deleteCollectionTv.setOnClickListener {
                            showDeleteDialog()
                            dialog.dismiss()
                        }

                        dialog.also {
                            it.setCancelable(true)
                            it.setContentView(root)
                            it.show()
                        }
                    }
                }
            }


        }
    }


    private fun showDeleteDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.Collections_Delete_title))
            .setMessage(getString(R.string.Collections_Delete_message))
            .setPositiveButton(
                getString(R.string.Collections_Grid_Rename_delete))
                { dialog, _ ->
                    collection?.let { coll -> deleteCollectionStream.onNext(coll) }
                    // After confirming, the screen is left with a back press; this happens even
                    // when collection is null and nothing was emitted.
                    dialog.dismiss()
                    activity?.onBackPressed()
                }
            .setNegativeButton(
                getString(R.string.Generic_Cancel))
                { dialog, _ -> dialog.dismiss()
                }
            .show()
    }


    private fun showEditDialog() {
        // The layout ids looked up here must exist in layout_dialog_edittext, or findViewById
        // returns null and the non-null assignments throw.
        val dialog: Dialog = Dialog(requireContext())

        dialog.setCancelable(true)
        dialog.setContentView(R.layout.layout_dialog_edittext)
        val editTextInput: EditText = dialog.findViewById(R.id.custom_edit_text_dialog_edit_text)
        val title: TextView = dialog.findViewById(R.id.custom_edit_text_dialog_title)
        val done: TextView = dialog.findViewById(R.id.custom_edit_text_dialog_done)
        val cancel: TextView = dialog.findViewById(R.id.custom_edit_text_dialog_cancel)

        title.setText(R.string.Collections_Grid_Rename_title)
        done.setText(R.string.Collections_Grid_Rename_done)

        done.setOnClickListener {
            val input = editTextInput.text.toString()
            // Only a zero-length name is rejected; the error snackbar is shown and the dialog
            // stays open, while a name of only spaces passes.
            if (input.isEmpty()) {
                SnackbarUtils.showErrorSnackbar(mBinding?.root, getString(R.string.Collections_Grid_Rename_Name_Mandatory))
            } else {
                collection?.let {
                    // The name is changed on the argument's collection object itself before it is
                    // emitted, so later reads of collection see the new name.
                    it.name = input
                    editCollectionStream.onNext(it)
                    hideSoftKeyboard()
                }
                dialog.dismiss()
            }
        }

        cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

        // The current window attributes are copied so only width and height change, giving a
        // full-width dialog whose height fits its content.
        val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog.window?.attributes = lp
    }

    private fun subscribeMediaInCollectionChanged() {
        RxBus
            .listen(MediaDetailEntity::class.java, EventIDs.COLLECTION_MEDIA_DELETED.id)
            .subscribe { media ->
                val medias = galleryAdapter?.medias
                // Media are matched by id, and only the first match is removed; with no match the
                // list stays as it is but is still checked and redrawn.
                val mediaToRemove = medias?.firstOrNull { m ->
                    m.id == media.id
                }
                mediaToRemove?.let {
                    medias?.remove(it)
                }

                // This is also true when there is no adapter, since medias is then null, so the
                // empty state is shown.
                if (medias.isNullOrEmpty()) {
                    setUpEmptyViewState()
                    getEmptyStateView()?.visible()
                }

                // The whole grid is redrawn because the removed position is not tracked.
                galleryAdapter?.notifyDataSetChanged()

            }
            .addTo(disposables)
    }

    override fun getScene(): String? {
        // Gallery type 3 maps to "GALLERY_CONTEST_ALL" and 4 to "GALLERY_HASHTAG"; any other type,
        // or none, gives null.
        return when (galleryType){
            3 -> "GALLERY_CONTEST_ALL"
            4 -> "GALLERY_HASHTAG"
            else -> null
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return (mBinding as FragmentHashtagGalleryBinding).fragmentGalleryRv
    }

    override fun showLoading() {
        // The bottom indicator appears only when the adapter already has items, so it marks
        // loading of further pages; with zero items or no adapter nothing is shown here.
        if ((galleryAdapter?.itemCount ?: 0) != 0) {
            (mBinding as FragmentHashtagGalleryBinding).fragmentGalleryLoadingMore.visible()
        }
    }

    override fun hideLoading() {
        // Both the load-more and the main progress bar are hidden, whichever one was shown.
        getLoadMoreIndicator()?.gone()
        getProgressIndicator().gone()
    }

    override fun getProgressIndicator(): ProgressBar {
        return (mBinding as FragmentHashtagGalleryBinding).fragmentGalleryLoading
    }

    override fun getLoadMoreIndicator(): ProgressBar {
        return (mBinding as FragmentHashtagGalleryBinding).fragmentGalleryLoadingMore
    }

    companion object {
        val TAG = "GalleryScreenFragment"

        private const val KEY_KEYWORD = "keyword"

        /**
         * Instance a new [GalleryScreenFragment].
         * @param keyword Keyword shown as hashtag on Nav Bar when no title is set.
         * @param title Title that will be displayed on Nav Bar. If is empty displays keyword.
         * @param shareEntity ShareEntity to be shared from the Nav Bar share option.
         */
        fun newInstance(
            keyword: String,
            title: String? = null,
            sectionTitle: String? = null,
            shareEntity: ShareEntity? = null,
            galleryType: Int? = null,
            emptyViewResId: Int? = null,
            collection: CollectionEntity? = null,
            showEditCollection: Boolean = false,
        ): GalleryScreenFragment {
            // The keyword is always stored; every other argument is stored only when present and
            // non-empty, so the delegates below read null for anything left out.
            return GalleryScreenFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_KEYWORD, keyword)
                    // An empty title is not stored, so setNavBar falls back to the hashtag
                    // keyword.
                    if (TextUtils.isNotEmpty(title)) {
                        putString(KEY_TITLE, title)
                    }
                    if (TextUtils.isNotEmpty(sectionTitle)) {
                        putString(KEY_SECTION_TITLE, sectionTitle)
                    }
                    if (shareEntity != null) {
                        putParcelable(KEY_SHARE_DATA, shareEntity)
                    }
                    if (galleryType != null) {
                        putInt(KEY_GALLERY_TYPE, galleryType)
                    }
                    if (emptyViewResId != null) {
                        putInt(KEY_EMPTY_VIEW, emptyViewResId)
                    }
                    if (collection != null) {
                        putParcelable(KEY_COLLECTION, collection)
                    }
                    if(showEditCollection){
                        putBoolean(KEY_EDIT_COLLECTION, true)
                    }
                }
            }
        }
    }

    /**
     * Holds the placeholder adapter created in onViewCreated.
     */
    private var skeletonAdapter: GallerySkeletonAdapter? = null
    /**
     * Each delegate reads its value from the fragment arguments and is null when newInstance did
     * not store that key.
     */
    private val screenTitle by optArgument<String>(KEY_TITLE)
    private val collection by optArgument<CollectionEntity>(KEY_COLLECTION)
    private val showEditCollection by optArgument<Boolean>(KEY_EDIT_COLLECTION)



}
