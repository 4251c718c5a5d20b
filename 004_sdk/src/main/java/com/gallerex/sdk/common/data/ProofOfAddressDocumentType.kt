package com.gallerex.sdk.common.data

import java.util.EnumSet
import kotlinx.serialization.Serializable

/**
 * Type of document which can be uploaded as a Proof of address document.
 *
 * A proof of address document could be:
 * - bank statement
 * - council tax bill
 * - a driving licence, supported in the countries outlined in its [countrySet].
 * - utility bill
 *
 * View the list of supported document using [BankStatement], [CouncilTaxBill],
 * [DrivingLicenceAsProofOfAddressDocument], [UtilityBill]
 *
 */
@Serializable
sealed class ProofOfAddressDocumentType : DocumentType() {

    /**
     * The supported countries for the document.
     */
    @Serializable(with = CountryEnumSetSerializer::class)
    internal abstract val countrySet: EnumSet<Country>

    /**
     * Bank Statement.
     *
     * @property countrySet The list of supported countries for the document, empty by default.
     */
    @Serializable
    class BankStatement : ProofOfAddressDocumentType() {

        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet: EnumSet<Country> = EnumSet.noneOf(Country::class.java)

        // Every BankStatement equals every other one, whatever its countrySet holds.
        override fun equals(other: Any?) = other is BankStatement

        // Each subtype returns its own constant (1 to 4), so instances of different document types
        // never share a hash code.
        override fun hashCode() = 2
    }

    /**
     * Council Tax Bill.
     *
     * @property countrySet The list of supported countries for the document, empty by default.
     */
    @Serializable
    class CouncilTaxBill : ProofOfAddressDocumentType() {

        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet: EnumSet<Country> = EnumSet.noneOf(Country::class.java)

        override fun equals(other: Any?) = other is CouncilTaxBill

        override fun hashCode() = 4
    }

    /**
     * Driving Licence of any supported country outlined in the [countrySet].
     *
     * @property countrySet The list of supported countries for the document.
     */
    @Serializable
    class DrivingLicenceAsProofOfAddressDocument(
        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet: EnumSet<Country>
    ) : ProofOfAddressDocumentType() {

        /**
         * Lets callers list countries directly; they are copied into an EnumSet for the primary
         * constructor.
         */
        constructor(vararg countries: Country): this(countries.toEnumSet())

        /**
         * Equality checks only the class, so licences with different country sets compare equal
         * and collapse to one entry in sets or map keys.
         */
        override fun equals(other: Any?) = other is DrivingLicenceAsProofOfAddressDocument

        /**
         * Constant because equality ignores countrySet; equal objects must share a hash code.
         */
        override fun hashCode() = 3
    }

    /**
     * Utility Bill.
     *
     * @property countrySet The list of supported countries for the document, empty by default.
     */
    @Serializable
    class UtilityBill : ProofOfAddressDocumentType() {

        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet: EnumSet<Country> = EnumSet.noneOf(Country::class.java)

        override fun equals(other: Any?) = other is UtilityBill

        override fun hashCode() = 1
    }

    companion object
}
