package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormDataMarker

/** The picked file and the side's upload state agree (see isUploadInSync). */
internal fun Uri?.isUploadMissing(uploadedUri: Uri?, state: SmartFormDataMarker?) = isUploadInSync(this, uploadedUri, state)
