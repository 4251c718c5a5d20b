package com.gallerex.sdk.common.data

import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.data.remote.model.response.SmartFormTranslations

import kotlinx.serialization.Serializable

/**
 * Sealed so serialization and exhaustive when-checks know every stage subtype; each subtype must
 * supply its own sortOrder and taskId.
 */
@Serializable
sealed class Stage : Comparable<Stage> {
    internal abstract var sortOrder: Int

    internal abstract var taskId: String?

    private var hideGalleRexLogo: Boolean = false

    private var customBottomLogoResourceId: Int? = null

    @Serializable
    sealed class CustomStage : Stage(),
        ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting,
        ContainsRetryLimitSetting {

        @Serializable
        data class SelfieVideo(
            override var isGuidanceEnabled: Boolean? = null,
            override var isMLAssistantEnabled: Boolean? = null,
            override var retryLimit: Int? = null
        ) : CustomStage() {

            /**
             * Stages order by sortOrder, so 700 places SelfieVideo ahead of SmartForm at 1000.
             */
            override var sortOrder: Int = 700

            /**
             * Defaults to true unlike SmartForm's null, so a selfie video asks for live capture
             * unless the setting is overridden.
             */
            override var useLiveCaptureOnly: Boolean? = true

            override var taskId: String? = null

            // Every SelfieVideo stage counts as equal, whatever its settings.
            override fun equals(other: Any?): Boolean {
                return other is SelfieVideo
            }

            /**
             * Settings feed the hash but equals ignores them, so two equal SelfieVideo stages can
             * hash differently and duplicates can slip into hash sets or maps.
             */
            override fun hashCode(): Int {
                var result = isGuidanceEnabled.hashCode()
                result = 31 * result + isMLAssistantEnabled.hashCode()
                result = 31 * result + retryLimit.hashCode()
                return result
            }

            /**
             * Replaces the data-class form so only the three constructor settings appear, leaving
             * out sortOrder, taskId and useLiveCaptureOnly.
             */
            override fun toString(): String {
                return "SelfieVideo(" +
                        "isGuidanceEnabled=$isGuidanceEnabled, " +
                        "isMLAssistantEnabled=$isMLAssistantEnabled, " +
                        "retryLimit=$retryLimit" +
                        ")"
            }
        }

        @Serializable
        class SmartForm(
            override var isGuidanceEnabled: Boolean? = null,
            override var retryLimit: Int? = null,
            override var isMLAssistantEnabled: Boolean? = null,
            override var useLiveCaptureOnly: Boolean? = null,
            private val smartFormData: SmartFormData? = null,
            private val translations: SmartFormTranslations? = null
        ) : CustomStage() {

            override var sortOrder: Int = 1000

            override var taskId: String? = null
        }
    }

}
