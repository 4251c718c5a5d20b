/*
 * A stateless function object that turns each proof-of-address document type into a snake-case
 * string key.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.data.ProofOfAddressDocumentType

object ProofOfAddressTypeToString : (ProofOfAddressDocumentType) -> String {
    override operator fun invoke(type: ProofOfAddressDocumentType): String {
        // DrivingLicenceAsProofOfAddressDocument gives "driving_license", the same key
        // IdentityDocumentTypeToString returns for a driving licence.
        return when (type) {
            is ProofOfAddressDocumentType.BankStatement -> "bank_statement"
            is ProofOfAddressDocumentType.UtilityBill -> "utility_bill"
            is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> "driving_license"
            is ProofOfAddressDocumentType.CouncilTaxBill -> "council_tax_bill"
        }
    }
}
