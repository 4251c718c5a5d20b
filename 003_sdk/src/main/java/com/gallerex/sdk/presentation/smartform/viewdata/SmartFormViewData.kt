/*
 * Wraps possibly null smart form data for use as view state.
 */
package com.gallerex.sdk.presentation.smartform.viewdata

import com.gallerex.sdk.data.remote.model.response.SmartFormData

internal data class SmartFormViewData(val smartFormData: SmartFormData?)
