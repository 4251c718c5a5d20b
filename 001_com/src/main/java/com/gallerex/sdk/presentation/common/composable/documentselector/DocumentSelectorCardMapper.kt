/*
 * Turns domain document options into document selector card data. The list extension maps each
 * option together with its position. The per-option function picks an icon and a default header
 * resource from whichever document type is set, builds a test key, then lets toCardPresentation
 * decide whether the header is a resource, literal text, or text with a de-emphasised suffix.
 */
package com.gallerex.sdk.presentation.common.composable.documentselector

import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.domain.model.DocumentOption
import com.gallerex.sdk.presentation.common.utils.CustomHeaderResult
import com.gallerex.sdk.presentation.common.utils.IntResHeaderResult
import com.gallerex.sdk.presentation.common.utils.TextHeaderResult
import com.gallerex.sdk.presentation.common.utils.toCardPresentation

import java.util.Locale

/**
 * The list index becomes part of each test key, so two options with the same label still get
 * distinct keys.
 */
internal fun List<DocumentOption>.toCardDataList(
    onboardingLocale: Locale
): Array<DocumentSelectorCardData> =
    mapIndexed { idx, doc -> doc.toCardData(onboardingLocale, idx) }.toTypedArray()

internal fun DocumentOption.toCardData(
    locale: Locale,
    index: Int
): DocumentSelectorCardData {

    // Identity is checked before proofOfAddress. If neither is set, the card falls back to the
    // passport icon and header.
    val (iconRes, defaultHeaderRes) = when {
        // National identity cards and residence permits use their customStringResource when set,
        // otherwise a fixed header resource.
        identity != null -> when (val id = identity!!) {
            is IdentityDocumentType.Passport -> R.drawable.document_selector_passport_icon to R.string.cc_passport
            is IdentityDocumentType.DrivingLicence -> R.drawable.common_selector_driver_license to R.string.cc_driving_license
            is IdentityDocumentType.NationalIdentityCard -> R.drawable.document_selector_national_identity_card_icon to
                    (id.customStringResource ?: R.string.cc_national_identity_card)

            is IdentityDocumentType.ResidencePermit -> R.drawable.document_selector_residence_permit_card_icon to
                    (id.customStringResource ?: R.string.cc_document_selector_item_residence_permit_card_header)
        }

        proofOfAddress != null -> when (val poa = proofOfAddress!!) {
            is ProofOfAddressDocumentType.BankStatement -> R.drawable.proof_of_address_document_selector_bank_statement to R.string.cc_bank_statement
            is ProofOfAddressDocumentType.UtilityBill -> R.drawable.proof_of_address_document_selector_utility_bill to R.string.cc_utility_bill

            is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> R.drawable.common_selector_driver_license to R.string.cc_driving_license
            is ProofOfAddressDocumentType.CouncilTaxBill -> R.drawable.proof_of_address_document_selector_council_tax_bill to
                    R.string.cc_proof_of_address_document_selector_item_council_tax_bill_header
        }

        else -> R.drawable.document_selector_passport_icon to R.string.cc_passport
    }

    // The key prefix is label when non-null, else the default header resource id. For example,
    // label "Passport" at index 2 gives the key "Passport_2".
    val keySuffix = label ?: defaultHeaderRes
    val testKey = "${keySuffix}_$index"

    // This when has no else branch, so these three result types must cover every case. Only
    // IntResHeaderResult replaces the header resource; the text variants keep defaultHeaderRes
    // alongside their literal text.
    return when (val presentation = toCardPresentation(locale, defaultHeaderRes)) {
        is IntResHeaderResult ->
            DocumentSelectorCardData(
                iconPainterIntRes = iconRes,
                headerTextIntRes = presentation.headerTextRes,
                testKey = testKey,
            )
        is TextHeaderResult ->
            DocumentSelectorCardData(
                iconPainterIntRes = iconRes,
                headerTextIntRes = defaultHeaderRes,
                headerText = presentation.headerText,
                testKey = testKey,
            )
        is CustomHeaderResult ->
            DocumentSelectorCardData(
                iconPainterIntRes = iconRes,
                headerTextIntRes = defaultHeaderRes,
                headerText = presentation.headerText,
                deEmphasisedSuffixRes  = presentation.suffixRes,
                testKey    = testKey,
            )
    }

}
