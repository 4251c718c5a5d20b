package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

/**
 * Sealed so every stage variant is known to the serializer and to exhaustive when checks.
 */
@Serializable
sealed class Stage : Comparable<Stage> {

    // Provides an abstract data for all custom stages.
    @Serializable
    sealed class CustomStage : Stage(), ContainsIsGuidanceEnabledSetting, ContainsLiveCaptureSetting,
            ContainsIsMLAssistantEnabledSetting, ContainsRetryLimitSetting {

        // Provides OTP data.
        @Serializable
        data class OTP(
                override var isGuidanceEnabled: Boolean? = null,
                override var retryLimit: Int? = null,
                override var isMLAssistantEnabled: Boolean? = null,
                override var useLiveCaptureOnly: Boolean? = null,
                var mode: List<String>? = null
        ) : CustomStage() {

            // Allow users to set mode between those types.
            enum class Mode(internal val token: String) {
                /**
                 * The token, not the enum name, is what the mode list stores, so EMAIL becomes
                 * "email".
                 */
                EMAIL("email"),
                MOBILE("mobile")
            }

            /**
             * Position of this stage when stages are ordered through Comparable; a lower value
             * sorts earlier.
             */
            override var sortOrder: Int = 1100

            /**
             * Starts as null for every new OTP stage and is not one of the constructor parameters.
             */
            override var taskId: String? = null

            // Builds the mode list from the given modes' tokens, without duplicates.
            constructor(
                    mode: Mode,
                    vararg additionalModes: Mode,
                    isGuidanceEnabled: Boolean? = null,
                    retryLimit: Int? = null,
                    isMLAssistantEnabled: Boolean? = null,
                    useLiveCaptureOnly: Boolean? = null
            ) : this(
                    isGuidanceEnabled,
                    retryLimit,
                    isMLAssistantEnabled,
                    useLiveCaptureOnly,
                    listOf(mode, *additionalModes).map { it.token }.distinct()
            )

        }
    }
}
