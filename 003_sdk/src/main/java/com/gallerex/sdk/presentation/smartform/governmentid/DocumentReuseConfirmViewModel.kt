package com.gallerex.sdk.presentation.smartform.governmentid

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.di.ServiceLocator
import com.gallerex.sdk.navigation.DocumentReuseConfirmRoute
import com.gallerex.sdk.presentation.common.BaseViewModel

/**
 * Resolves the cached document the user may reuse and exposes its
 * captured front image, a human-readable document name and the issuing
 * country.
 *
 * The matching document id arrives on the `nav_data` argument that
 * [DocumentReuseConfirmRoute] passes through on navigation.
 */
internal class DocumentReuseConfirmViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    val document: DocumentReuseConfirmState =
        DocumentReuseConfirmRoute.decodeNavData(savedStateHandle)

    /**
     * Takes the first cached document whose id matches the nav data. With no match, the bitmap is
     * null and the country comes only from the nav data.
     */
    private val matchedDocument = ServiceLocator.getGovernmentIdCoordinator().value
        .getDocumentTypesMap().values
        .toList()
        .firstOrNull { it.documentId == document.documentId }

    val documentBitmap: Bitmap? = matchedDocument?.frontImage

    // The country chosen in the nav data wins; otherwise fall back to the
    // cached document's issuing country.
    val issuingCountry: Country? =
        document.documentNavData.selectedCountry.takeIf { it != Country.UNSPECIFIED }
            ?: matchedDocument?.issuingCountry

    /**
     * Without a matched document, the name falls back to the passport string.
     */
    val documentNameResId: Int = when (matchedDocument?.type) {
        GovIdDocumentKind.DRIVING_LICENSE -> R.string.cc_driving_license
        GovIdDocumentKind.NATIONAL_IDENTITY_CARD -> R.string.cc_national_identity_card
        GovIdDocumentKind.RESIDENCE_PERMIT -> R.string.cc_residence_permit
        GovIdDocumentKind.PASSPORT, null -> R.string.cc_passport
    }
}
