package com.gallerex.sdk.presentation.smartform

class OptionSelectedHandler(
    private val sheetState: PickerSelectionHandler,
    private val fieldContent: SmartFormBase,
    private val onSelected: (SmartFormBase) -> Unit,
    private val onDismissed: () -> Unit
) : (DocumentUploadSheetContext) -> Unit {
    /**
     * The cast throws unless fieldContent is a Picker. The sheet is dismissed only after the
     * selection has been stored.
     */
    override fun invoke(opt: DocumentUploadSheetContext) {
        sheetState.onOptionSelected((fieldContent as Picker).field, opt)
        onSelected(EmptySheetContent)
        onDismissed()
    }
}
