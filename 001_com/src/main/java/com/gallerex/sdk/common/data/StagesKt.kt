@file:UseSerializers(CountryEnumSetSerializer::class)
@file:JvmName("StagesKt")

package com.gallerex.sdk.common.data

import java.util.EnumSet
import kotlinx.serialization.UseSerializers

// Collects the given countries into a fresh EnumSet.
internal fun Array<out Country>.toEnumSet(): EnumSet<Country> =
    EnumSet.noneOf(Country::class.java).also { set ->
        for (country in this) {
            // EnumSet drops duplicates and keeps enum declaration order, so input order is lost;
            // an empty array gives an empty set.
            set.add(country)
        }
    }
