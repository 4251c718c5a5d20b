package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
abstract class Stage : Comparable<Stage> {

    var hideGalleRexLogo: Boolean = false
    var customBottomLogoResourceId: Int? = null

    internal abstract var sortOrder: Int
    internal abstract var taskId: String?

    override fun compareTo(other: Stage) =
        other.sortOrder - sortOrder

    @Serializable
    sealed class CustomStage : Stage(), ContainsIsGuidanceEnabledSetting, ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting, ContainsRetryLimitSetting {

        @Serializable
        class Document(
            internal val identityDocumentTypesSet: LinkedHashSet<IdentityDocumentType>,
            override var isGuidanceEnabled: Boolean?,
            override var useLiveCaptureOnly: Boolean?,
            override var isMLAssistantEnabled: Boolean?,
            override var retryLimit: Int?,
            internal val captureDocumentId: Boolean? = null,
            internal var strictDocumentSelection: Boolean? = null
        ) : CustomStage(), ContainsCountriesList {

            /**
             * Document stages default to sortOrder 300, which sets their position relative to
             * other stages.
             */
            override var sortOrder: Int = 300
            override var taskId: String? = null

            companion object {
                private fun fillDocumentTypeSet(
                    identityDocumentType: IdentityDocumentType?,
                    vararg identityDocumentTypes: IdentityDocumentType
                ): LinkedHashSet<IdentityDocumentType> {
                    // Exactly one of the single type or the vararg list must be given; both or
                    // neither throws IllegalArgumentException.
                    require((identityDocumentType != null) xor identityDocumentTypes.isNotEmpty()) {
                        "Only one between \"identityDocumentType\" or \"identityDocumentTypes\" can be defined"
                    }
                    // LinkedHashSet keeps the caller's order and drops duplicate types, so passing
                    // the same type twice yields one entry.
                    return identityDocumentType?.let {
                        linkedSetOf(it)
                    } ?: linkedSetOf(*identityDocumentTypes)
                }

            }

            constructor(
                identityDocumentType: IdentityDocumentType? = null,
                vararg identityDocumentTypes: IdentityDocumentType,
                isGuidanceEnabled: Boolean? = null,
                useLiveCaptureOnly: Boolean? = null,
                isMLAssistantEnabled: Boolean? = null,
                retryLimit: Int? = null,
                captureDocumentId: Boolean? = null
            ) : this(
                fillDocumentTypeSet(identityDocumentType, *identityDocumentTypes),
                isGuidanceEnabled,
                useLiveCaptureOnly,
                isMLAssistantEnabled,
                retryLimit,
                captureDocumentId
            )

            /**
             * Only types whose own country set is empty receive the given countries; types with
             * custom countries keep them.
             */
            override fun setDefaultCountryListIfCustomNotSpecified(countries: Set<Country>) {
                identityDocumentTypesSet.forEach {
                    it.countrySet.fillIfEmpty(countries)
                }
            }

            /**
             * Any two Document stages compare equal regardless of their document types or
             * settings, so sets and lists treat them as one stage.
             */
            override fun equals(other: Any?): Boolean = other is Document

        }

    }
}
