/*
 * Supplies a kotlinx.serialization serializer for the sealed ProofOfAddressDocumentType hierarchy,
 * built from a fixed table of its four subclasses and their generated serializers.
 */
package com.gallerex.sdk.common.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object ProofOfAddressDocumentTypeSerializerProvider : () -> KSerializer<Any> {
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = SealedClassSerializer<ProofOfAddressDocumentType>(
        "com.gallerex.sdk.common.data.ProofOfAddressDocumentType",
        ProofOfAddressDocumentType::class,
        arrayOf(
            ProofOfAddressDocumentType.BankStatement::class,
            ProofOfAddressDocumentType.CouncilTaxBill::class,
            ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument::class,
            ProofOfAddressDocumentType.UtilityBill::class
        ),
        arrayOf(
            ProofOfAddressDocumentType.BankStatement.serializer(),
            ProofOfAddressDocumentType.CouncilTaxBill.serializer(),
            ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument.serializer(),
            ProofOfAddressDocumentType.UtilityBill.serializer()
        ),
        emptyArray()
    ) as KSerializer<Any>
}
