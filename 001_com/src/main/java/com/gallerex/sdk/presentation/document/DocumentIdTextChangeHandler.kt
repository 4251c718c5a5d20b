/*
 * Change callback for the field that stores each new text in the stage view model's
 * selectedCountryCode state.
 */
package com.gallerex.sdk.presentation.document

internal class DocumentIdTextChangeHandler(
    private val viewModel: DocumentStageViewModel,
) : (String) -> Unit {
    override fun invoke(newText: String) {
        viewModel.selectedCountryCode.value = newText
    }
}
