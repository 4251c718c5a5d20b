package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composable
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country

/**
 * Renders the reuse confirmation screen with a null stage, sample values and no-op callbacks.
 */
internal object DocumentReuseConfirmPreview {
    @Composable
    operator fun invoke() = DocumentReuseConfirmScreen(
        stage = null,
        documentType = R.string.cc_driving_license,
        documentCountry = Country.GB,
        onAction = {},
        onBack = {},
        onHeaderCallbacks = {},
    )
}
