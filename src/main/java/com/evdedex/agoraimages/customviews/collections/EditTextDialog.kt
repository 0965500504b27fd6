/*
 * Shows a modal dialog with one text field for naming a new collection, composed only while the
 * caller's openDialog state is true. Confirming a non-empty name closes the dialog, passes the
 * name to the listener's onCreateCollection, hides the optional bottom sheet and clears the field.
 * An empty name shows a snackbar instead and leaves the dialog open. The caller owns the dialog
 * flag and the snackbar host, while the typed text lives in remembered local state.
 */
package com.evdedex.agoraimages.customviews.collections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.media.actionsbar.IPhotoActionClickedListener
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
fun EditTextDialog(
    openDialog: MutableState<Boolean>,
    sheetState: ModalBottomSheetState? = null,
    listener: IPhotoActionClickedListener? = null,
    snackbarState: SnackbarHostState,
) {
    // The text survives recomposition, so both buttons reset it to keep the next opening empty;
    // dismissing by tapping outside or pressing back only closes the dialog and keeps what was
    // typed.
    var text by remember { mutableStateOf("") }
    // Click handlers are not suspend functions, so showSnackbar and hide must be launched in this
    // scope.
    val scope = rememberCoroutineScope()

    // Setting openDialog to false from any path removes the dialog from composition on the next
    // recomposition.
    if (openDialog.value) {
        androidx.compose.material.AlertDialog(onDismissRequest = {
            openDialog.value = false
        },
            confirmButton = {
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        stringResource(id = R.string.Generic_Cancel),
                        modifier = Modifier
                            .background(Color.White)
                            .padding(dimensionResource(id = R.dimen.generic_separation_S))
                            .clickable {
                                openDialog.value = false
                                text = ""
                            }
                    )
                    // stringResource can only be read during composition, so the message is
                    // resolved here rather than inside the click lambda.
                    val nameMandatoryText = stringResource(id = R.string.Collections_Grid_Rename_Name_Mandatory)
                    Text(
                        stringResource(id = R.string.Collections_Create_done),
                        modifier = Modifier
                            .background(Color.White)
                            .padding(dimensionResource(id = R.dimen.generic_separation_S))
                            .clickable {
                                // Only an exactly empty string is rejected: a name of three spaces
                                // passes and reaches onCreateCollection as "   ".
                                if (text.isEmpty()) {
                                    scope.launch {
                                        snackbarState.showSnackbar(nameMandatoryText )
                                    }
                                } else {
                                    openDialog.value = false
                                    listener?.onCreateCollection(text)
                                    // Hiding runs asynchronously, so the text is cleared below
                                    // before the sheet finishes animating away.
                                    scope.launch {
                                        sheetState?.hide()
                                    }
                                    text = ""
                                }
                            }
                    )
                }
            },
            dismissButton = {},
            title = {
                Column(verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // The field sits in the title slot, and dismissButton is empty because both
                    // actions share the confirmButton row.
                    TextField(text, onValueChange = {
                        text = it
                    },
                    colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White)
                    )
                }
            }
        )
    }
}
