package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class Stage : Comparable<Stage> {
    @Serializable
    sealed class CustomStage : Stage(),
        ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting,
        ContainsRetryLimitSetting {
        
        /**
         * Values left null presumably fall back to a setting from elsewhere; sortOrder orders this
         * stage against others.
         */
        @Serializable
        class Document(
            val hideGalleRexLogo: Boolean = false,
            val customBottomLogoResourceId: Int? = null,
            val identityDocumentTypesSet: LinkedHashSet<IdentityDocumentType>,
            val isGuidanceEnabled: Boolean?,
            val useLiveCaptureOnly: Boolean?,
            val isMLAssistantEnabled: Boolean?,
            val retryLimit: Int?,
            val isNFCEnabled: Boolean?,
            val captureDocumentId: Boolean? = null,
            val strictDocumentSelection: Boolean? = null,
            val sortOrder: Int = 0,
            val taskId: String? = null
        ) : CustomStage(), ContainsCountriesList {

            companion object {
                // Without a first type, every standard document type is allowed
                private fun fillDocumentTypeSet(
                    type: IdentityDocumentType?,
                    vararg types: IdentityDocumentType?
                ): LinkedHashSet<IdentityDocumentType> {
                    // A LinkedHashSet keeps insertion order, so the order of the arguments is the
                    // order the types appear in.
                    val set: LinkedHashSet<IdentityDocumentType>
                    if (type != null) {
                        set = linkedSetOf(type)
                        // Nulls among the extra types are dropped, and a type already in the set
                        // is not added twice, so the first type keeps its leading position.
                        for (documentType in types.filterNotNull()) {
                            set.add(documentType)
                        }
                    } else {
                        // When type is null, the trailing types are ignored entirely and this
                        // fixed default set is used instead.
                        set = linkedSetOf<IdentityDocumentType>(
                            IdentityDocumentType.Passport(),
                            IdentityDocumentType.DrivingLicence(),
                            IdentityDocumentType.NationalIdentityCard(arrayOf()),
                            IdentityDocumentType.ResidencePermit(arrayOf())
                        )
                    }
                    return set
                }
            }
        }
    }
}
