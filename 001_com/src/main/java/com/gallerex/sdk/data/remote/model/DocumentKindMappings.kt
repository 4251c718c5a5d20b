/*
 * Maps human-readable document labels to DocumentKind values. It then derives a second table keyed
 * by enum constant names plus upper-snake forms of those labels. Both maps are built once when the
 * object is first initialized, the second from the first. A lookup in the second map matches only
 * text already in that upper-snake form.
 */
package com.gallerex.sdk.data.remote.model

import java.util.Locale

internal object DocumentKindMappings {
    /**
     * Keys are exact, case-sensitive labels, and some do not match their constant name word for
     * word; for example, "Resident permit" maps to RESIDENCE_PERMIT.
     */
    val displayNameToType: Map<String, DocumentKind> = mapOf(
        "Passport" to DocumentKind.PASSPORT,
        "Driving License" to DocumentKind.DRIVING_LICENSE,
        "National Insurance Number" to DocumentKind.NATIONAL_INSURANCE_NUMBER,
        "Social Security Number" to DocumentKind.SOCIAL_SECURITY_NUMBER,
        "Tax Identification number" to DocumentKind.TAX_IDENTIFICATION_NUMBER,
        "Utility Bill" to DocumentKind.UTILITY_BILL,
        "National Identity Card" to DocumentKind.NATIONAL_IDENTITY_CARD,
        "Visa" to DocumentKind.VISA,
        "Poling card" to DocumentKind.POLLING_CARD,
        "Resident permit" to DocumentKind.RESIDENCE_PERMIT,
        "Birth Certificate" to DocumentKind.BIRTH_CERTIFICATE,
        "Bank Statement" to DocumentKind.BANK_STATEMENT,
        "Change of name" to DocumentKind.CHANGE_OF_NAME,
        "Tax Document" to DocumentKind.TAX_DOCUMENT,
        "Company Confirmation Statement" to DocumentKind.COMPANY_CONFIRMATION_STATEMENT,
        "Company Annual account" to DocumentKind.COMPANY_ANNUAL_ACCOUNTS,
        "Company statement of capital" to DocumentKind.COMPANY_STATEMENT_OF_CAPITAL,
        "Company Change address" to DocumentKind.COMPANY_CHANGE_OF_ADDRESS,
        "Company Incorporation" to DocumentKind.COMPANY_INCORPORATION,
        "Company Change officers" to DocumentKind.COMPANY_CHANGE_OF_OFFICERS,
        "Company Change of Beneficial owners" to DocumentKind.COMPANY_CHANGE_OF_BENEFICIAL_OWNERS,
        "Unknown" to DocumentKind.UNKNOWN,
        "Other" to DocumentKind.OTHER
    )

    /**
     * Constant names go in first, so a normalized label equal to a constant name overwrites that
     * entry with the same value.
     */
    val normalizedNameToType: Map<String, DocumentKind> = buildMap {
        DocumentKind.entries.forEach { put(it.name, it) }
        // Each label is upper-cased with Locale.US so the result does not depend on the device
        // locale. Each run of other characters becomes one underscore, and underscores at the
        // edges are trimmed. For example, "Company Annual account" becomes COMPANY_ANNUAL_ACCOUNT,
        // an extra key beside COMPANY_ANNUAL_ACCOUNTS.
        displayNameToType.forEach { (display, type) ->
            val normalized = display
                .trim()
                .uppercase(Locale.US)
                .replace(Regex("[^A-Z0-9]+"), "_")
                .trim('_')
            put(normalized, type)
        }
    }

    init {
        // Reverse lookup from type to display name; built but not kept.
        displayNameToType.entries.associate { (display, type) -> type to display }
    }
}
