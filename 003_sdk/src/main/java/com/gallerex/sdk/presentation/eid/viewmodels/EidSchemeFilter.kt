/*
 * Reports whether no eID scheme can be offered: it narrows the EidScheme entries to the requested
 * keys, or keeps all entries when nothing is requested, then returns true when none pass the
 * credential check.
 */
package com.gallerex.sdk.presentation.eid.viewmodels

import com.gallerex.sdk.data.local.model.EidConfig
import com.gallerex.sdk.domain.eid.EidScheme

internal object EidSchemeFilter {
    fun noSchemesSupported(requestedSchemes: List<String>?, credentials: EidConfig?): Boolean {
        val selectable =
            if (requestedSchemes.isNullOrEmpty()) {
                EidScheme.entries
            } else {
                // Keys are compared lowercased on both sides, so case does not matter; unknown
                // keys match nothing, and a list of only unknown keys yields true.
                val keys = requestedSchemes.map { it.lowercase() }.toSet()
                EidScheme.entries.filter { it.key.lowercase() in keys }
            }
        // Aadhaar always passes; every other scheme needs non-null credentials with a non-blank
        // Criipto URL and client id, and itsme also needs both eidEasy fields.
        val partitioned =
            selectable.partition { scheme ->
                if (scheme == EidScheme.IN_AADHAAR) return@partition true
                if (credentials == null) return@partition false
                val names = credentials.criiptoBaseUrl.isNotBlank() && credentials.criiptoClientId.isNotBlank()
                val isItsme = scheme == EidScheme.BE_ITSME
                val hasItsmeCreds = credentials.eidEasyBaseUrl.isNotBlank() && credentials.eidEasyClientId.isNotBlank()
                names && (!isItsme || hasItsmeCreds)
            }
        return partitioned.first.isEmpty()
    }
}
