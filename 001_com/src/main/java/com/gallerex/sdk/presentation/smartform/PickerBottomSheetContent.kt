/*
 * Wraps the multi-document upload triggers in a composable lambda object, so a bottom sheet can
 * render them with arguments captured at construction.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.presentation.smartform.util.DocUiConfig
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

class PickerBottomSheetContent(
    private val viewModel: SmartFormViewModel,
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean,
    private val value: String,
    private val style: DocUiConfig,
    private val required: Boolean,
    private val onChange: MultipleDocumentPickAction,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Several names change here: subtitle becomes subTitle, value becomes item, style becomes
        // docUiConfig and required becomes isRequired, and every captured field is passed on as it
        // is.
        MultiDocumentUploadTriggers(
            viewModel = viewModel,
            title = title,
            subTitle = subtitle,
            enabled = enabled,
            item = value,
            docUiConfig = style,
            isRequired = required,
            onChange = onChange,
            modifier = modifier,
        )
    }

}
