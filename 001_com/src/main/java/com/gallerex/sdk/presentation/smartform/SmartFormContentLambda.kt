/*
 * Builds the smart form screen. The host's picker opener is wrapped in remembered handlers, and
 * the screen view gets the form content plus a bottom button. The document upload sheet is drawn
 * on top whenever a sheet context is set. The handlers, the content and the sheet share state
 * through the MutableState holders passed in, chiefly documentSheetContext, pendingPath and
 * uploadFlags. A non-null documentSheetContext shows the sheet on the next recomposition, and null
 * hides it. The button's click runs AdvanceAndScrollAction with the expansion, error, focus and
 * sheet states.
 */
package com.gallerex.sdk.presentation.smartform

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.gallerex.sdk.presentation.common.ScreenState
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.smartform.viewdata.DocToUpload
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

/**
 * All state holders come from the caller, and this object only reads and writes them. The caller
 * must pass the same instances on every call so the handlers, the content and the sheet see one
 * shared state.
 */
internal class SmartFormContentLambda(
    private val onDismiss: () -> Unit,
    private val viewModel: SmartFormViewModel,
    private val config: ScreenState,
    private val formId: String,
    private val pendingPath: MutableState<String?>,
    private val documentSheetContext: MutableState<DocumentUploadSheetContext?>,
    private val uploadFlags: MutableState<MutableMap<String, Boolean>>,
    private val activity: Activity,
    private val documents: ArrayList<DocToUpload>,
    private val expandedState: State<Map<Int, Boolean>>,
    private val errorState: State<String?>,
    private val focusState: State<Int?>,
    private val showSheet: MutableState<Boolean>,
    private val sheetState: MutableState<Boolean>,
    private val loadingState: State<Boolean>,
    private val pickerOptions: State<Map<String, List<PickerOption>>>,
    private val selections: State<Map<String, String>>,
    private val errorsByPath: State<Map<String, String>>,
    private val valuesByPath: State<Map<String, String>>,
    private val isUploading: State<Boolean>,
    private val uriHandler: DocumentUriHandler
) {
    /**
     * The handlers below capture hostOpenPicker and onDismiss, so they are rebuilt whenever either
     * of these changes.
     */
    @Composable
    operator fun invoke(hostOpenPicker: (String) -> Unit) {
        // The picker handlers are shared by the form content and the upload sheet
        val onSelect = remember(onDismiss, hostOpenPicker) {
            // Remembered so one instance survives recomposition; a new host opener or dismiss
            // callback replaces it.
            PickerResultHandler(
                onDismiss = onDismiss,
                hostOpenPicker = hostOpenPicker,
                pendingPath = pendingPath,
                documentSheetContext = documentSheetContext,
                uploadFlags = uploadFlags
            )
        }
        // Built from the same inputs as onSelect but with a different handler class. It is later
        // handed to the sheet as the capture picker opener.
        val openPicker = remember(onDismiss, hostOpenPicker) {
            PickerPickHandler(
                onDismiss = onDismiss,
                hostOpenPicker = hostOpenPicker,
                pendingPath = pendingPath,
                documentSheetContext = documentSheetContext,
                uploadFlags = uploadFlags
            )
        }
        // Keyed only on onDismiss because it needs only the sheet context state, not the host
        // opener.
        val onSelectSingleDocument = remember(onDismiss) {
            SelectContextAction(
                onDismiss = onDismiss,
                documentSheetContext = documentSheetContext
            )
        }

        // isLoading is read during composition, so the button recomposes when loadingState or
        // isUploading changes and shows loading while either is true.
        UserActionScreenView(
            title = viewModel.title,
            onBackClick = GoBackAction(viewModel),
            null,
            content = UserActionScreenContent(
                viewModel = viewModel,
                config = config,
                loading = loadingState,
                pickerOptions = pickerOptions,
                selections = selections,
                errorsByPath = errorsByPath,
                valuesByPath = valuesByPath,
                isUploading = isUploading,
                documents = documents,
                onSelect = onSelect,
                openPicker = openPicker,
                onSelectSingleDocument = onSelectSingleDocument
            ),
            buttonSettings = ButtonSettings(
                buttonText = formId,
                isLoading = loadingState.value || isUploading.value,
                addImePadding = config.addImePadding,
                onClick = AdvanceAndScrollAction(
                    viewModel = viewModel,
                    activity = activity,
                    documents = documents,
                    expandedState = expandedState,
                    errorState = errorState,
                    focusState = focusState,
                    showSheet = showSheet,
                    sheetState = sheetState
                )
            ),
            addButtonImePadding = config.addImePadding
        )

        // Copied to a local because a State's value cannot be smart-cast, and this lets the null
        // check and the sheet call use one snapshot.
        val activeSheet = documentSheetContext.value
        if (activeSheet != null) {
            // The sheet receives plain map snapshots, not State objects. Reading them here makes
            // this function recompose on changes and pass fresh maps.
            SmartFormDocumentUploadSheet(
                context = activeSheet,
                viewModel = viewModel,
                valuesByPath = valuesByPath.value,
                errorsByPath = errorsByPath.value,
                uriHandler = uriHandler,
                onOpenSystemPicker = onSelect,
                onOpenCapturePicker = openPicker,
                onDismiss = remember {
                    // Because remember sits inside the if block, this action is discarded when the
                    // sheet leaves composition and created again when it reappears. It is given
                    // documentSheetContext, the state whose null value hides the sheet.
                    ClearStateAction(
                        state = documentSheetContext
                    )
                }
            )
        }
    }
}
