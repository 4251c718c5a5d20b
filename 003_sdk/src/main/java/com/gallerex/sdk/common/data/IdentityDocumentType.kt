/*
 * Models the identity document kinds as a sealed, serializable hierarchy in which each kind
 * carries a set of countries and an optional string resource id. Every country set is serialized
 * with CountryEnumSetSerializer. Equality depends only on the concrete kind: two objects of the
 * same subclass are equal whatever their countries or resource, and each kind returns its own
 * fixed hash code.
 */
package com.gallerex.sdk.common.data

import androidx.annotation.StringRes
import java.util.EnumSet
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
sealed class IdentityDocumentType: DocumentType() {
    internal abstract val countrySet: EnumSet<Country>
    internal abstract val customStringResource: Int?

    @Serializable
    class Passport : IdentityDocumentType() {
        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet = EnumSet.noneOf(Country::class.java)

        @Contextual
        override val customStringResource: Nothing? = null

        // Compares only the kind, so every Passport equals every other Passport.
        override fun equals(other: Any?): Boolean {
            return other is Passport
        }

        override fun hashCode(): Int {
            return 1
        }
    }

    @Serializable
    class DrivingLicence(
        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet: EnumSet<Country>
    ) : IdentityDocumentType() {

        @Contextual
        override val customStringResource: Nothing? = null

        /**
         * Lets callers list countries directly, for example DrivingLicence(a, b), converting them
         * through toEnumSet.
         */
        constructor(
            vararg countries: Country
        ) : this(
            countries.toEnumSet()
        )

        override fun equals(other: Any?): Boolean {
            // A licence with countries {a} equals one with {b}, because countries are ignored.
            return other is DrivingLicence
        }

        override fun hashCode(): Int {
            return 2
        }
    }

    @Serializable
    class NationalIdentityCard(
        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet: EnumSet<Country>, @StringRes override val customStringResource: Int? = null
    ) : IdentityDocumentType() {

        /**
         * Array form of the primary constructor; the resource id still defaults to null.
         */
        constructor(
            countries: Array<Country>,
            @StringRes customStringResource: Int? = null
        ) : this(
            countries.toEnumSet(), customStringResource
        )

        override fun equals(other: Any?): Boolean {
            return other is NationalIdentityCard
        }

        override fun hashCode(): Int {
            // The fixed codes 1 to 4 differ per kind, which matches equals comparing only the
            // kind.
            return 3
        }
    }

    @Serializable
    class ResidencePermit(
        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet: EnumSet<Country>, @StringRes override val customStringResource: Int? = null
    ) : IdentityDocumentType() {

        constructor(
            countries: Array<Country>,
            @StringRes customStringResource: Int? = null
        ) : this(
            countries.toEnumSet(), customStringResource
        )

        /**
         * As with the other kinds, the countries and resource id do not affect equality.
         */
        override fun equals(other: Any?): Boolean {
            return other is ResidencePermit
        }

        override fun hashCode(): Int {
            return 4
        }
    }
}
