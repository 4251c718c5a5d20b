/*
 * Holds one document entry's editable state. This covers the expansion flag, the chosen type,
 * country, purpose and number, and the front and back image URIs. It also has per-field error
 * flags that default to false.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import android.net.Uri

data class MultiDocEntry(
    val entryId: String,
    val isExpanded: Boolean,
    val documentType: String? = null,
    val issuingCountry: String? = null,
    val purpose: String? = null,
    val documentNumber: String? = null,
    val frontUri: Uri? = null,
    val backUri: Uri? = null,
    val showDocumentTypeError: Boolean = false,
    val showFrontError: Boolean = false,
    val showBackError: Boolean = false
)
