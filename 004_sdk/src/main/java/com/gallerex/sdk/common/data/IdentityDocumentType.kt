package com.gallerex.sdk.common.data

import androidx.annotation.StringRes
import java.util.EnumSet
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Represents the identity document types supported in the SDK
 */
@Serializable
sealed class IdentityDocumentType : DocumentType() {
    /**
     * The set of countries this document type applies to
     */
    internal abstract val countrySet: EnumSet<Country>

    /**
     * An optional Android string resource for a custom document label
     */
    internal abstract val customStringResource: Int?

    /**
     * Passport document type; it takes no countries and no custom label.
     */
    @Serializable
    class Passport : IdentityDocumentType() {
        // EnumSet needs an explicit serializer. This set is empty, so no countries are listed for
        // passports.
        @Serializable(CountryEnumSetSerializer::class)
        override val countrySet = EnumSet.noneOf(Country::class.java)

        // The type is Nothing?, so this value can only ever be null.
        @Contextual
        override val customStringResource: Nothing? = null

        // Equality is by document kind only
        override fun equals(other: Any?): Boolean = other is Passport

        // The hash is a fixed number per kind, matching equals, which ignores the country set and
        // label. Two Passport instances therefore always land in the same hash bucket.
        override fun hashCode(): Int = 1
    }

    /**
     * Driving licence document type
     * @property countrySet the set of countries for this document type
     */
    @Serializable
    class DrivingLicence(
        @Serializable(CountryEnumSetSerializer::class) override val countrySet: EnumSet<Country>
    ) : IdentityDocumentType() {
        @Contextual
        override val customStringResource: Nothing? = null

        constructor(vararg countries: Country) : this(toEnumSet(countries))

        // Equality is by document kind only
        override fun equals(other: Any?): Boolean = other is DrivingLicence

        /**
         * Each kind uses a different constant (1 to 4), so kinds don't collide with each other. A
         * hash set keeps at most one DrivingLicence, whatever its countries.
         */
        override fun hashCode(): Int = 2
    }

    /**
     * National identity card document type
     * @property countrySet the set of countries for this document type
     * @property customStringResource if available, custom document label to show
     */
    @Serializable
    class NationalIdentityCard(
        @Serializable(CountryEnumSetSerializer::class) override val countrySet: EnumSet<Country>,
        @StringRes override val customStringResource: Int? = null
    ) : IdentityDocumentType() {
        constructor(
            countries: Array<Country>, @StringRes customStringResource: Int? = null
        ) : this(toEnumSet(countries), customStringResource)

        // Equality is by document kind only
        override fun equals(other: Any?): Boolean = other is NationalIdentityCard

        /**
         * This is constant because equals ignores the countries and label. Two cards with
         * different labels count as duplicates in sets and map keys.
         */
        override fun hashCode(): Int = 3
    }

    /**
     * Residence permit document type
     * @property countrySet the set of countries for this document type
     * @property customStringResource if available, custom document label to show
     */
    @Serializable
    class ResidencePermit(
        @Serializable(CountryEnumSetSerializer::class) override val countrySet: EnumSet<Country>,
        @StringRes override val customStringResource: Int? = null
    ) : IdentityDocumentType() {
        constructor(
            countries: Array<Country>, @StringRes customStringResource: Int? = null
        ) : this(toEnumSet(countries), customStringResource)

        // Equality is by document kind only
        override fun equals(other: Any?): Boolean = other is ResidencePermit

        /**
         * This is fixed per kind so it stays consistent with the kind-only equals.
         */
        override fun hashCode(): Int = 4
    }
}
