package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composable
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country

/**
 * Renders the reuse confirmation screen with a null bitmap, sample values and no-op callbacks.
 */
internal object DocumentReuseConfirmPreview {
    @Composable
    operator fun invoke() = DocumentReuseConfirmScreen(
        bitmap = null,
        index = R.string.cc_driving_license,
        country = Country.GB,
        onReuse = {},
        onRetake = {},
        onBackButtonClick = {},
    )
}
