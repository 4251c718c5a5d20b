package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView

/** The document number screen (001 DocumentIdScreenKt.java): the number field under its title, and Next. */
@Composable
fun DocumentIdScreen(title: String?, nextLabel: String?) {
    // A null title or label falls back to the string resources.
    val header = title ?: stringResource(R.string.cc_document_number_confirmation_title)
    val next = nextLabel ?: stringResource(R.string.cc_next)
    val viewModel: DocumentStageViewModel = viewModel()
    // Keyed on header and view model, so the content is rebuilt only when one of them changes, not
    // on every recomposition.
    val content = remember(header, viewModel) { DocumentIdScreenContent(header, viewModel) }
    UserActionScreenView(
        onClick = DocumentDismissAction(viewModel),
        trailingContent = { content(this) },
        primaryButton = ButtonSettings(buttonText = next, onClick = LaunchDocumentCoroutineAction(viewModel)),
    )
}
