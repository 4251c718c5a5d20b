/*
 * Binds a picker action to one document-upload sheet: given a Picker, it calls the action with the
 * sheet's path and question.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem

/** File: PickerInvokeLambda.kt **/
class PickerInvokeLambda(
    private val action: (Picker, String, QuestionItem) -> Unit,
    private val obj: DocumentUploadSheetContext
) : (Picker) -> Unit {
    override fun invoke(picker: Picker) {
        action(picker, obj.path, obj.question)
    }
}
