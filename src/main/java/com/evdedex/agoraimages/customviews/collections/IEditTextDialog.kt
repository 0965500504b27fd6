package com.evdedex.agoraimages.customviews.collections

/**
 * Interface for Edit Text Dialog Callback
 */
interface IEditTextDialog {
    /**
     * Creates a Collection
     */
    fun onCreateCollection(collectionName: String)
}
