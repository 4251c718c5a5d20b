/*
 * Holds fixed lookup tables from document and proof type keys to display labels, plus reverse maps
 * from each label back to its key. The label getters return the key itself when it has no label,
 * so an unmapped key still shows as its raw text.
 */
package com.gallerex.sdk.presentation.smartform.viewdata

import java.util.LinkedHashMap

object DocumentTypes {

    /**
     * These are the first 18 labels of documentTypeLabels, in the same order. The last five,
     * Passport through National Identity Card, are not listed here.
     */
    private val documentTypeNames = listOf(
        "National Insurance Number",
        "Social Security Number",
        "Tax Identification number",
        "Visa",
        "Poling card",
        "Resident permit",
        "Birth Certificate",
        "Change of name",
        "Tax Document",
        "Company Confirmation Statement",
        "Company Annual account",
        "Company statement of capital",
        "Company Change address",
        "Company Incorporation",
        "Company Change officers",
        "Company Change of Beneficial owners",
        "Unknown",
        "Other"
    )

    val documentTypeLabels = mapOf(
        "national_insurance_number" to "National Insurance Number",
        "social_security_number" to "Social Security Number",
        "tax_identification_number" to "Tax Identification number",
        "visa" to "Visa",
        "polling_card" to "Poling card",
        "residence_permit" to "Resident permit",
        "birth_certificate" to "Birth Certificate",
        "change_of_name" to "Change of name",
        "tax_document" to "Tax Document",
        "company_confirmation_statement" to "Company Confirmation Statement",
        "company_annual_accounts" to "Company Annual account",
        "company_statement_of_capital" to "Company statement of capital",
        "company_change_of_address" to "Company Change address",
        "company_incorporation" to "Company Incorporation",
        "company_change_of_officers" to "Company Change officers",
        "company_change_of_beneficial_owners" to "Company Change of Beneficial owners",
        "unknown" to "Unknown",
        "other" to "Other",
        "passport" to "Passport",
        "driving_license" to "Driving License",
        "utility_bill" to "Utility Bill",
        "bank_statement" to "Bank Statement",
        "national_identity_card" to "National Identity Card"
    )

    // Reverse lookup: display label -> type key
    val documentTypeKeys: LinkedHashMap<String, String> = linkedMapOf<String, String>().apply {
        // Entries follow documentTypeLabels' order, and all 23 labels are distinct, so each label
        // maps back to one key, e.g. "Poling card" to "polling_card". If a label appeared twice,
        // the later key would overwrite the earlier one.
        for ((key, label) in documentTypeLabels) {
            put(label, key)
        }
    }

    fun getDocumentTypeNames() = documentTypeNames

    /**
     * A known key gives its label and an unknown key comes back unchanged: "visa" gives "Visa",
     * "foo" gives "foo".
     */
    fun getDocumentTypeLabel(key: String): String = documentTypeLabels[key] ?: key

    val proofTypeLabels = mapOf(
        "proof_of_identity" to "Proof of identity",
        "source_of_wealth" to "Source of wealth",
        "source_of_funds" to "Source of funds",
        "proof_of_address" to "Proof of address",
        "company_filing" to "Company filing",
        "other" to "Other"
    )

    /**
     * Same reverse build for the six proof types, e.g. "Proof of address" to "proof_of_address".
     */
    val proofTypeKeys: LinkedHashMap<String, String> = linkedMapOf<String, String>().apply {
        for ((key, label) in proofTypeLabels) {
            put(label, key)
        }
    }

    /**
     * Like getDocumentTypeLabel, returns the key itself when no label matches.
     */
    fun getProofTypeLabel(key: String): String = proofTypeLabels[key] ?: key
}
