package com.gallerex.sdk.common

import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.data.remote.model.DocumentKind

/** The remote kind of a proof of address document (a council tax bill is sent as a tax document). */
internal fun ProofOfAddressDocumentType.toDocumentKind(): DocumentKind = when (this) {
    is ProofOfAddressDocumentType.BankStatement -> DocumentKind.BANK_STATEMENT
    is ProofOfAddressDocumentType.CouncilTaxBill -> DocumentKind.TAX_DOCUMENT
    is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> DocumentKind.DRIVING_LICENSE
    is ProofOfAddressDocumentType.UtilityBill -> DocumentKind.UTILITY_BILL
}
