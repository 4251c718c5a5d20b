package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class Stage : Comparable<Stage> {
    internal abstract var sortOrder: Int

    internal abstract var taskId: String?

    private var hideGalleRexLogo: Boolean = false

    private var customBottomLogoResourceId: Int? = null

    @Serializable
    sealed class CustomStage : Stage(), ContainsIsGuidanceEnabledSetting, ContainsLiveCaptureSetting, ContainsIsMLAssistantEnabledSetting, ContainsRetryLimitSetting {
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
             * This value positions the stage when stages are ordered through Comparable.
             */
            override var sortOrder = 900

            override var taskId: String? = null

            constructor(
                proofOfAddressDocumentType: ProofOfAddressDocumentType? = null,
                proofOfAddressDocumentTypes: Array<ProofOfAddressDocumentType?>,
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
                isAddressCaptureEnabled,
            )

            /**
             * Any two ProofOfAddress stages compare equal whatever their settings, so a set or
             * list lookup treats all of them as one stage.
             */
            override fun equals(other: Any?) =
                other is ProofOfAddress

            // Gives each document type the default countries when it has none of its own.
            override fun setDefaultCountryListIfCustomNotSpecified(countries: Set<Country>) {
                // Fills the country set of each document type in place, so every stage sharing
                // these type instances sees the change.
                proofOfAddressDocumentTypesSet.forEach { it.countrySet.fillIfEmpty(countries) }
            }

            companion object {
                /**
                 * Utility function for defining which set of Proof of Address documents is enabled.
                 * Without a first type, utility bills and bank statements are enabled.
                 */
                private fun fillAddressTypesSet(
                    type: ProofOfAddressDocumentType?,
                    vararg types: ProofOfAddressDocumentType?,
                ): LinkedHashSet<ProofOfAddressDocumentType> = if (type != null) {
                    // The first type leads the set and fixes iteration order; nulls in the rest
                    // are dropped, and a later duplicate of an earlier entry is not added twice.
                    linkedSetOf(type).also { set ->
                        for (item in types.filterNotNull()) {
                            set.add(item)
                        }
                    }
                } else {
                    // Without a first type the rest of the array is ignored, even if it holds
                    // non-null entries, and both defaults are newly built instances.
                    linkedSetOf(
                        ProofOfAddressDocumentType.UtilityBill(),
                        ProofOfAddressDocumentType.BankStatement(),
                    )
                }
            }
        }

    }
}
