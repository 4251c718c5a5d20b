package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class Stage: Comparable<Stage> {

    companion object {}

    @Serializable
    sealed class CustomStage : Stage(), ContainsIsGuidanceEnabledSetting, ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting, ContainsRetryLimitSetting {
        companion object {}

        @Serializable
        data class OTP(
            override var isGuidanceEnabled: Boolean? = null,
            override var retryLimit: Int? = null,
            override var isMLAssistantEnabled: Boolean? = null,
            override var useLiveCaptureOnly: Boolean? = null,
            var mode: List<String>? = null
        ): CustomStage() {

            /**
             * The token is the lowercase string used in the mode list, such as "email" for EMAIL.
             */
            public enum class Mode(internal val token: String) {
                EMAIL("email"),
                MOBILE("mobile")
            }

            /**
             * OTP takes position 1100 among stages; changing it moves where OTP runs relative to
             * others.
             */
            override var sortOrder: Int = 1100
            override var taskId: String? = null
        }

        @Serializable
        @OptIn(ExperimentalGalleRexAPI::class)
        class ProofOfAddress : CustomStage(), ContainsCountriesList {
            companion object {}

            /**
             * A LinkedHashSet keeps document types unique while preserving insertion order.
             */
            private val proofOfAddressDocumentTypesSet: LinkedHashSet<ProofOfAddressDocumentType> = LinkedHashSet()

            override var isGuidanceEnabled: Boolean? = null
            override var useLiveCaptureOnly: Boolean? = null
        }
    }
}
