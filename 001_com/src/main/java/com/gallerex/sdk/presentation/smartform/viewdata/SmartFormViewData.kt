/*
 * Wraps nullable SmartFormData for passing into the view model's state updates.
 */
package com.gallerex.sdk.presentation.smartform.viewdata

import com.gallerex.sdk.data.remote.model.response.SmartFormData

data class SmartFormViewData(
    val smartFormData: SmartFormData?
)
