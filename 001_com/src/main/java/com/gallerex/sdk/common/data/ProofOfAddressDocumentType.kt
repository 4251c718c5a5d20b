/*
 * Models proof-of-address document kinds as a closed set of serializable subclasses, each holding
 * its country set in an EnumSet written through CountryEnumSetSerializer. Equality and hashing
 * depend only on the subclass, never on the countries.
 */
package com.gallerex.sdk.common.data

import java.util.EnumSet
import kotlinx.serialization.Serializable

@Serializable
sealed class ProofOfAddressDocumentType : DocumentType() {
    /**
     * Internal, so it is visible only within this module; the bill and statement kinds always
     * start with it empty.
     */
    internal abstract val countrySet: EnumSet<Country>

    @Serializable
    class UtilityBill : ProofOfAddressDocumentType() {
        @Serializable(CountryEnumSetSerializer::class)
        override val countrySet = EnumSet.noneOf(Country::class.java)

        override fun equals(other: Any?): Boolean {
            return other is UtilityBill
        }

        override fun hashCode(): Int {
            // Each subclass returns a different constant (1, 2, 3 or 4), which keeps hashCode
            // consistent with the equals check that looks only at type.
            return 1
        }
    }

    @Serializable
    class BankStatement : ProofOfAddressDocumentType() {
        @Serializable(CountryEnumSetSerializer::class)
        override val countrySet = EnumSet.noneOf(Country::class.java)

        override fun equals(other: Any?): Boolean {
            return other is BankStatement
        }

        override fun hashCode(): Int {
            return 2
        }
    }

    @Serializable
    class CouncilTaxBill : ProofOfAddressDocumentType() {
        @Serializable(CountryEnumSetSerializer::class)
        override val countrySet = EnumSet.noneOf(Country::class.java)

        override fun equals(other: Any?): Boolean {
            return other is CouncilTaxBill
        }

        override fun hashCode(): Int {
            return 4
        }
    }

    @Serializable
    class DrivingLicenceAsProofOfAddressDocument(
        @Serializable(CountryEnumSetSerializer::class)
        override val countrySet: EnumSet<Country>
    ) : ProofOfAddressDocumentType() {

        /**
         * Lets callers pass countries one by one; they go through toEnumSet into the primary
         * constructor.
         */
        constructor(vararg countries: Country) : this(countries.toEnumSet())

        override fun equals(other: Any?): Boolean {
            // Two licences with different countrySet contents still compare equal.
            return other is DrivingLicenceAsProofOfAddressDocument
        }

        override fun hashCode(): Int {
            return 3
        }
    }
}
