/*
 * Defines four serializable proof-of-address document kinds, each holding a country set that is
 * serialized with CountryEnumSetSerializer. Equality goes by subtype alone, so any two instances
 * of one kind are equal and share a fixed hash code, whatever their country sets hold.
 */
package com.gallerex.sdk.common.data

import java.util.EnumSet
import kotlinx.serialization.Serializable

/**
 * A sealed class representing the available proof of address document types.
 */
@Serializable
sealed class ProofOfAddressDocumentType : DocumentType() {
    /**
     * Only DrivingLicenceAsProofOfAddressDocument fills this from its constructor; the other three
     * kinds start with an empty set.
     */
    internal abstract val countrySet: EnumSet<Country>

    @Serializable
    class UtilityBill : ProofOfAddressDocumentType() {
        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet = EnumSet.noneOf(Country::class.java)
        override fun equals(other: Any?): Boolean {
            return other is UtilityBill
        }

        override fun hashCode(): Int {
            return 1
        }
    }

    @Serializable
    class BankStatement : ProofOfAddressDocumentType() {
        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet = EnumSet.noneOf(Country::class.java)
        override fun equals(other: Any?): Boolean {
            return other is BankStatement
        }

        override fun hashCode(): Int {
            return 2
        }
    }

    @Serializable
    class DrivingLicenceAsProofOfAddressDocument(@Serializable(with = CountryEnumSetSerializer::class) override val countrySet: EnumSet<Country>) : ProofOfAddressDocumentType() {
        override fun equals(other: Any?): Boolean {
            // countrySet is ignored here, so licences built with different countries compare
            // equal, and the constant hash code 3 stays consistent with that.
            return other is DrivingLicenceAsProofOfAddressDocument
        }

        override fun hashCode(): Int {
            return 3
        }

        /**
         * Lets callers list countries directly; the result of toEnumSet becomes the set the
         * primary constructor stores.
         */
        constructor(vararg countries: Country) : this(toEnumSet(countries)) {
        }
    }

    @Serializable
    class CouncilTaxBill : ProofOfAddressDocumentType() {
        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet = EnumSet.noneOf(Country::class.java)
        override fun equals(other: Any?): Boolean {
            return other is CouncilTaxBill
        }

        override fun hashCode(): Int {
            return 4
        }
    }
}
