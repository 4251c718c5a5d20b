/*
 * Describes one tax-number input field: the client attribute it fills, optional short attribute
 * and contextual label, a label key, whether it is required, placeholder examples, a list of Regex
 * patterns, an ssn fallback flag and the AnswerSource of its answer. Equality and hashing compare
 * all nine properties.
 */
package com.gallerex.sdk.domain.model

class TaxFieldConfig(
    val clientAttribute: String,
    val shortClientAttribute: String?,
    val contextualLabel: String?,
    val labelKey: Int,
    val required: Boolean,
    val placeholderExamples: ArrayList<String>,
    val regexes: List<Regex>,
    val ssnFallbackApplied: Boolean,
    val source: AnswerSource,
) {
    override fun toString(): String {
        return "TaxFieldConfig(" +
                "clientAttribute=$clientAttribute, " +
                "shortClientAttribute=$shortClientAttribute, " +
                "contextualLabel=$contextualLabel, " +
                "labelKey=$labelKey, " +
                "required=$required, " +
                "placeholderExamples=$placeholderExamples, " +
                "regexes=$regexes, " +
                "ssnFallbackApplied=$ssnFallbackApplied, " +
                "source=$source)"
    }

    /**
     * Properties are folded in declaration order with the 31 multiplier, and each null contributes
     * 0.
     */
    override fun hashCode(): Int {
        var result = clientAttribute.hashCode()
        result = 31 * result + (shortClientAttribute?.hashCode() ?: 0)
        result = 31 * result + (contextualLabel?.hashCode() ?: 0)
        // labelKey is already an Int, so it is added directly rather than through hashCode().
        result = 31 * result + labelKey
        result = 31 * result + required.hashCode()
        // List hashes are element-wise and order-sensitive, so reordering the placeholder examples
        // changes the result.
        result = 31 * result + placeholderExamples.hashCode()
        result = 31 * result + regexes.hashCode()
        result = 31 * result + ssnFallbackApplied.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxFieldConfig) return false

        if (clientAttribute != other.clientAttribute) return false
        if (shortClientAttribute != other.shortClientAttribute) return false
        if (contextualLabel != other.contextualLabel) return false
        if (labelKey != other.labelKey) return false
        if (required != other.required) return false
        if (placeholderExamples != other.placeholderExamples) return false
        // List equality calls equals on each Regex, which Regex does not override. Two configs
        // whose patterns were compiled separately from identical text therefore compare unequal,
        // and only configs sharing the same Regex instances match.
        if (regexes != other.regexes) return false
        if (ssnFallbackApplied != other.ssnFallbackApplied) return false
        if (source != other.source) return false

        return true
    }
}
