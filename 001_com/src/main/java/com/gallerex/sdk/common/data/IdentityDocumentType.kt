/*
 * Models the kinds of identity document as a serializable sealed hierarchy under DocumentType,
 * each kind carrying a set of countries and an optional string resource id. Country sets are
 * serialized through CountryEnumSetSerializer. Equality and hashing depend only on the subclass,
 * so two objects of the same kind match whatever countries or resource they hold.
 */
package com.gallerex.sdk.common.data

import androidx.annotation.StringRes
import java.util.EnumSet
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
sealed class IdentityDocumentType : DocumentType() {

    /**
     * Passport starts with an empty set; the other kinds take theirs from their constructors.
     */
    internal abstract val countrySet: EnumSet<Country>

    /**
     * Custom identifier for string resources to be used for this document type.
     *
     * i.e. `R.string.my_awesome_string_resource_identifier` (where `R` is your app's class that is generated at build time)
     */
    internal abstract val customStringResource: Int?

    /**
     * Passport
     *
     */
    @Serializable
    class Passport : IdentityDocumentType() {
        // Inferred platform type: serialized as a nullable element
        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet = EnumSet.noneOf(Country::class.java)

        // Typed Nothing?, so a Passport can only report null here, as DrivingLicence does.
        @Contextual
        override val customStringResource: Nothing? = null

        // Any two Passport objects are equal, which matches the constant hash below.
        override fun equals(other: Any?): Boolean = other is Passport

        // Each kind returns its own constant (Passport 1, DrivingLicence 2, NationalIdentityCard
        // 3, ResidencePermit 4), so equal objects share a hash as equals requires.
        override fun hashCode(): Int {
            return 1
        }
    }

    /**
     * National Identity Card
     *
     */
    @Serializable

    class NationalIdentityCard(
        @Serializable(with = CountryEnumSetSerializer::class) override val countrySet: EnumSet<Country>,
        override val customStringResource: Int? = null
    ) : IdentityDocumentType() {
        /**
         * Lets callers pass countries as varargs; toEnumSet builds the set handed to the primary
         * constructor, and the annotation marks the id as a string resource.
         */
        constructor(
            vararg countries: Country,
            @StringRes customStringResource: Int? = null
        ) : this(countries.toEnumSet(), customStringResource)


        /**
         * Countries and resource id are ignored, so cards for different countries compare equal.
         */
        override fun equals(other: Any?): Boolean = other is NationalIdentityCard

        override fun hashCode(): Int {
            return 3
        }
    }

    /**
     * Driving Licence
     *
     */
    @Serializable
    class DrivingLicence(@Serializable(with = CountryEnumSetSerializer::class) override val countrySet: EnumSet<Country>) :
        IdentityDocumentType() {
        constructor(vararg countries: Country) : this(countries.toEnumSet())

        @Contextual
        override val customStringResource: Nothing? = null

        override fun equals(other: Any?) = other is DrivingLicence

        override fun hashCode(): Int {
            return 2
        }
    }

    /**
     * Residence Permit
     *
     */
    @Serializable
    class ResidencePermit(
        @Serializable(with = CountryEnumSetSerializer::class) override val countrySet: EnumSet<Country>,
        override val customStringResource: Int? = null
    ) : IdentityDocumentType() {
        override fun equals(other: Any?): Boolean = other is ResidencePermit

        constructor(
            vararg countries: Country,
            @StringRes customStringResource: Int? = null
        ) : this(countries.toEnumSet(), customStringResource)

        override fun hashCode(): Int {
            return 4
        }
    }
}
