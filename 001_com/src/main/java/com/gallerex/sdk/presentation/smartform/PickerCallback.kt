package com.gallerex.sdk.presentation.smartform

// Forwards the chosen picker together with the sheet's path and question
internal class PickerCallback(
    private val onPicked: (Picker, String, com.gallerex.sdk.data.remote.model.response.QuestionItem) -> Unit,
    private val args: DocumentUploadSheetContext,
) : (Picker) -> Unit {
    /**
     * Passes the sheet's path and question as stored when this callback was built, not as they are
     * at pick time.
     */
    override fun invoke(picker: Picker) {
        onPicked(picker, args.path, args.question)
    }
}
