package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class Stage : Comparable<Stage> {
    /**
     * Stages order by sortOrder alone, so two stages with the same sortOrder compare as 0.
     */
    override fun compareTo(other: Stage): Int {
        return this.sortOrder.compareTo(other.sortOrder)
    }

    /**
     * The receiver must really be mutable at runtime; a read-only empty set makes the cast or
     * addAll throw. A non-empty set is left untouched, so custom countries are never overwritten.
     */
    fun Set<Country>.fillIfEmpty(countries: Set<Country>) {
        if (isEmpty()) {
            (this as MutableSet<Country>).addAll(countries)
        }
    }

    internal abstract var sortOrder: Int

    internal abstract var taskId: String?

    @Serializable
    sealed class CustomStage : Stage(), ContainsIsGuidanceEnabledSetting, ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting, ContainsRetryLimitSetting {

        var hideGalleRexLogo: Boolean = false

        var customBottomLogoResourceId: Int? = null

        @Serializable
        class ProofOfAddress(
            internal val proofOfAddressDocumentTypesSet: LinkedHashSet<ProofOfAddressDocumentType>,
            override var isGuidanceEnabled: Boolean?,
            override var useLiveCaptureOnly: Boolean?,
            override var isMLAssistantEnabled: Boolean?,
            override var retryLimit: Int?,
            internal val isAddressCaptureEnabled: Boolean?,
        ) : CustomStage(), ContainsCountriesList {
            /**
             * With sortOrder 900 this stage sorts after any stage with a lower sortOrder.
             */
            override var sortOrder = 900

            override var taskId: String? = null

            constructor(
                proofOfAddressDocumentType: ProofOfAddressDocumentType? = null,
                vararg proofOfAddressDocumentTypes: ProofOfAddressDocumentType,
                isGuidanceEnabled: Boolean? = null,
                useLiveCaptureOnly: Boolean? = null,
                isMLAssistantEnabled: Boolean? = null,
                retryLimit: Int? = null,
                isAddressCaptureEnabled: Boolean? = true,
            ) : this(
                fillAddressTypesSet(proofOfAddressDocumentType, *proofOfAddressDocumentTypes),
                isGuidanceEnabled,
                useLiveCaptureOnly,
                isMLAssistantEnabled,
                retryLimit,
                isAddressCaptureEnabled
            )

            /**
             * Each document type with no countries of its own receives the given list; types that
             * already list countries keep theirs.
             */
            override fun setDefaultCountryListIfCustomNotSpecified(countries: Set<Country>) {
                proofOfAddressDocumentTypesSet.forEach {
                    it.countrySet.fillIfEmpty(countries)
                }
            }

            /**
             * Every ProofOfAddress equals every other, whatever its document types or settings, so
             * a set holds at most one and a lookup matches any instance.
             */
            override fun equals(other: Any?) = (other is ProofOfAddress)

            companion object {
                // Collects the single type (when given) followed by the extra types, keeping order
                private fun fillAddressTypesSet(
                    proofOfAddressDocumentType: ProofOfAddressDocumentType?,
                    vararg proofOfAddressDocumentTypes: ProofOfAddressDocumentType
                ): LinkedHashSet<ProofOfAddressDocumentType> {
                    // LinkedHashSet keeps insertion order and drops duplicates, so passing (A, A,
                    // B) yields [A, B].
                    val set = LinkedHashSet<ProofOfAddressDocumentType>()
                    proofOfAddressDocumentType?.let { set.add(it) }
                    set.addAll(proofOfAddressDocumentTypes)
                    return set
                }
            }

        }

    }
}
