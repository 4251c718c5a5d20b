package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class Stage : Comparable<Stage> {

    @Serializable
    sealed class CustomStage : Stage(), ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting, ContainsIsMLAssistantEnabledSetting, ContainsRetryLimitSetting {

        @Serializable
        class Document internal constructor(
            internal val identityDocumentTypesSet: LinkedHashSet<IdentityDocumentType>,
            override var isGuidanceEnabled: Boolean?,
            override var useLiveCaptureOnly: Boolean?,
            override var isMLAssistantEnabled: Boolean?,
            override var retryLimit: Int?,
            internal val isNFCEnabled: Boolean?,
            internal val captureDocumentId: Boolean? = null,
            internal var strictDocumentSelection: Boolean? = null
        ) : CustomStage(), ContainsCountriesList {
            companion object {
                // Builds an ordered set from the optional first type followed by the remaining types.
                private fun fillDocumentTypeSet(
                    identityDocumentType: IdentityDocumentType?,
                    vararg identityDocumentTypes: IdentityDocumentType
                ): LinkedHashSet<IdentityDocumentType> {
                    return LinkedHashSet<IdentityDocumentType>().apply {
                        // The && only short-circuits the add, so a null first type is skipped and
                        // the set may start with the vararg types instead.
                        identityDocumentType != null && add(identityDocumentType)
                        // Adding a type a second time leaves it at its first position, so the set
                        // keeps first-seen order with no repeats.
                        addAll(identityDocumentTypes)
                    }
                }
            }

            /**
             * The public constructor takes a plain isNFCEnabled that defaults to false, so only
             * the internal constructor can store null; strictDocumentSelection always starts as
             * null here.
             */
            @JvmOverloads constructor(
                identityDocumentType: IdentityDocumentType? = null,
                vararg identityDocumentTypes: IdentityDocumentType,
                isGuidanceEnabled: Boolean? = null,
                useLiveCaptureOnly: Boolean? = null,
                isMLAssistantEnabled: Boolean? = null,
                retryLimit: Int? = null,
                isNFCEnabled: Boolean = false,
                captureDocumentId: Boolean? = null,
            ) : this(
                fillDocumentTypeSet(identityDocumentType, *identityDocumentTypes),
                isGuidanceEnabled,
                useLiveCaptureOnly,
                isMLAssistantEnabled,
                retryLimit,
                isNFCEnabled,
                captureDocumentId,
            )

            // Every document stage counts as equal to any other document stage.
            override fun equals(other: Any?): Boolean {
                // Since every Document equals every other, no two can sit together in a set, and
                // hashCode is not overridden to match.
                return other is Document
            }
            override var sortOrder: Int = 300
            override var taskId: String? = null

            override fun setDefaultCountryListIfCustomNotSpecified(countries: Set<Country>) {
                // Types that already have their own countries keep them; only the ones with an
                // empty country set get the given list.
                identityDocumentTypesSet.forEach {
                    it.countrySet.fillIfEmpty(countries)
                }
            }
        }
    }
}
