/*
 * Lists every stored shared-preference entry in a RecyclerView and lets the user edit or delete
 * each one through dialogs. showPreferences flattens the map from
 * SharedPreferencesManager.getAllPreferences into PreferenceItem rows of file, key and value, then
 * installs a new adapter. A row click comes back through onPreferenceClicked into onEditClicked,
 * which builds a dialog according to the runtime type of the value. The positive button changes
 * the item in place, and acceptChanges writes it back through the writer for that type. Delete
 * asks for confirmation, removes the key and rebuilds the list.
 */
package com.evdedex.agoraimages.developerview.ui

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.evdedex.agoraimages.developerview.R
import com.evdedex.agoraimages.developerview.databinding.FragmentDevPreferencesBinding
import com.evdedex.agoraimages.developerview.preferences.PreferenceItem
import com.evdedex.agoraimages.developerview.preferences.SharedPreferencesManager
import com.evdedex.agoraimages.developerview.ui.adapter.DeveloperPreferencesAdapter
import com.google.android.material.snackbar.Snackbar

class DeveloperPreferencesFragment : Fragment() ,
    DeveloperPreferencesAdapter.OnPreferenceClickListener {

    /**
     * Replaced by a new instance each time showPreferences finds preferences, and null until then.
     */
    private var mPreferencesAdapter: DeveloperPreferencesAdapter? = null

    private var mBinding: FragmentDevPreferencesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = FragmentDevPreferencesBinding.inflate(inflater,container,false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading happens here, after onCreateView, because showPreferences dereferences mBinding.
        showPreferences()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance stays
        // alive.
        mBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding = null
    }


    override fun onPreferenceClicked(item: PreferenceItem) {
        onEditClicked(item)
    }

    private fun showPreferences() {
        val preferenceList : MutableList<PreferenceItem> = mutableListOf<PreferenceItem>()
        // If getAllPreferences returns null, no list is built and any earlier adapter stays. Each
        // file name maps to pairs of key and value, so file "app" holding ("debug", true) becomes
        // PreferenceItem("app", "debug", true).
        SharedPreferencesManager.getAllPreferences()?.let{ prefs ->
            prefs.keys.forEach { filename ->
                prefs[filename]!!.forEach{ pref ->
                    preferenceList.add(PreferenceItem(filename,pref.first,pref.second))
                }
            }
            mPreferencesAdapter = DeveloperPreferencesAdapter(requireContext(), preferenceList)
            mPreferencesAdapter!!.setOnPreferenceClickListener(this)
            mBinding!!.preferencesRv.adapter = mPreferencesAdapter
        }
    }

    private fun onEditClicked(item: PreferenceItem) {
        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle("Edit ${item.name}?")
        // The runtime type selects the dialog body and its positive button, and the casts in the
        // setUp helpers rely on this routing.
        when (item.value) {
            is Boolean -> setUpForBoolean(alertDialog, item)
            is Int -> setUpForNumber(alertDialog,item)
            is Float -> setUpForNumber(alertDialog,item)
            is Long -> setUpForNumber(alertDialog,item)
            is String -> setUpForString(alertDialog,item)
            else -> {
                // A value of any other type shows a message instead of a dialog, and the return
                // skips building buttons.
                Snackbar.make(
                    mBinding!!.root, "Not implemented for type " +
                            item.value!!.javaClass.simpleName, Snackbar.LENGTH_LONG
                )
                    .setTextColor(Color.WHITE)
                    .show()
                return
            }
        }
        // Cancel and Delete are added for every handled type, after the helper has set the view
        // and the positive button.
        alertDialog
            .setNegativeButton("Cancel"){_,_->}
            .setNeutralButton("Delete") { _,_->
                onDeleteClicked(item)
            }
            .create().show()
    }

    /**
     * The positive handler has already replaced item.value, so the new value is written under the
     * same file and key.
     */
    private fun acceptChanges(item: PreferenceItem) {
        when (item.value) {
            is Boolean -> SharedPreferencesManager.writeSharedPreferenceBoolean(
                requireContext(),item.file,item.name,item.value as Boolean)
            is Int ->SharedPreferencesManager.writeSharedPreferenceInt(
                requireContext(),item.file,item.name,item.value as Int
            )
            is Float ->SharedPreferencesManager.writeSharedPreferenceFloat(
                requireContext(),item.file,item.name,item.value as Float
            )
            is Long ->SharedPreferencesManager.writeSharedPreferenceLong(
                requireContext(),item.file,item.name,item.value as Long
            )
            is String ->SharedPreferencesManager.writeSharedPreferenceString(
                requireContext(),item.file,item.name,item.value as String
            )
        }
        // The adapter holds the same item objects that were changed, so a refresh shows the new
        // value without reloading storage.
        mPreferencesAdapter?.notifyDataSetChanged()
    }

    private fun setUpForBoolean(dialogBuilder: AlertDialog.Builder, item: PreferenceItem) {
        // Holds the choice until Yes is pressed, so tapping a radio item alone writes nothing.
        var selectedValue = item.value
        val items = arrayOf<CharSequence>("TRUE","FALSE")
        // Index 0 is TRUE and 1 is FALSE, and any value that is not true preselects FALSE.
        dialogBuilder.setSingleChoiceItems(items, if (item.value == true) 0 else 1 ){ _,which ->
            selectedValue = which == 0
        }
        dialogBuilder.setPositiveButton("Yes"){ _,_->
            item.value = selectedValue
            acceptChanges(item)
        }
    }

    private fun setUpForString(dialogBuilder: AlertDialog.Builder, item: PreferenceItem) {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_edit_string_preference,null)
        val stringPrefET = dialogView.findViewById<EditText>(R.id.dialog_edit_preference_et)
        // The cast holds because onEditClicked sends only String values here.
        stringPrefET.setText(item.value as String)
        dialogBuilder.setView(dialogView)
            .setPositiveButton("Yes"){ _, _->
                item.value = stringPrefET.text.toString()
                acceptChanges(item)
            }
    }

    private fun setUpForNumber(dialogBuilder: AlertDialog.Builder, item: PreferenceItem) {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_edit_number_preference,null)
        val numberPrefET = dialogView.findViewById<EditText>(R.id.dialog_edit_preference_et)
        // Prefills the field with the number's text form, for example 3.5 for a Float.
        numberPrefET.setText(item.value.toString())
        dialogBuilder.setView(dialogView)
            .setPositiveButton("Yes"){ _, _->
                item.value = when (item.value) {
                    is Int -> numberPrefET.text.toString().toIntOrNull() ?: return@setPositiveButton
                    is Float -> numberPrefET.text.toString().toFloatOrNull() ?: return@setPositiveButton
                    is Long -> numberPrefET.text.toString().toLongOrNull() ?: return@setPositiveButton
                    else -> Unit
                }
                acceptChanges(item)
            }
    }

    private fun onDeleteClicked(item: PreferenceItem) {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage("Delete ${item.name}?")
            .setPositiveButton("Yes",
                DialogInterface.OnClickListener { _, _ ->
                    SharedPreferencesManager.removeSharedPreferenceValue(
                        requireContext(), item.file, item.name
                    )
                    mPreferencesAdapter?.notifyDataSetChanged()
                    // Rebuilding from storage drops the deleted row and installs a fresh adapter.
                    showPreferences()
                })
            .setNegativeButton("Cancel") { _, _ -> }
            .create()
        dialog.show()
    }

    companion object {
        /**
         * The arguments bundle is empty because the fragment reads no arguments.
         */
        fun newInstance(): DeveloperPreferencesFragment = DeveloperPreferencesFragment().apply {
            arguments = Bundle()
        }
    }
}
