/*
 * Maps a free-form document portfolio label to a drawable resource id, normalising the text first
 * so that spelling variants of one label share an icon.
 */
package com.gallerex.sdk.presentation.smartform.router

import com.gallerex.sdk.R

fun documentIconRes(portfolio: String?): Int {
    // Trims, lowercases and drops every character outside a-z and 0-9, so "ID-Card" becomes
    // "idcard". Null or unmatched input falls to else and gets id_card.
    return when (
        portfolio
            ?.trim()
            ?.lowercase()
            ?.replace(Regex("[^a-z0-9]"), "")
    ) {
        "passport" -> R.drawable.id_card
        "nationalidentitycard" -> R.drawable.id_card
        "idcard" -> R.drawable.id_card
        "passportoridcard" -> R.drawable.id_card

        "addressrecords" -> R.drawable.address_records
        "identityandaddress" -> R.drawable.address_records
        "idandaddress" -> R.drawable.id_and_address
        "identityrecords" -> R.drawable.id_records
        "idrecords" -> R.drawable.id_records
        "nfcpassport" -> R.drawable.nfc
        "nfc" -> R.drawable.nfc
        "eid" -> R.drawable.eid
        "document" -> R.drawable.id_card

        else -> R.drawable.id_card
    }
}
