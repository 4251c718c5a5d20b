package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
internal sealed class Stage : Comparable<Stage> {

    /**
     * Sole basis of ordering, so stages with equal sortOrder compare as equal even when they
     * differ.
     */
    abstract val sortOrder: Int

    // Stages are ordered by their sort order.
    override fun compareTo(other: Stage): Int = sortOrder.compareTo(other.sortOrder)

    @Serializable
    internal sealed class CustomStage : Stage(), ContainsIsGuidanceEnabledSetting, ContainsLiveCaptureSetting, ContainsIsMLAssistantEnabledSetting, ContainsRetryLimitSetting {

        // All settings default to null or false, so an OTP stage can be built with no arguments
        // and sortOrder 0.
        @Serializable
        class OTP(
            val hideGalleRexLogo: Boolean = false,
            val customBottomLogoResourceId: Int? = null,
            override val isGuidanceEnabled: Boolean? = null,
            override val retryLimit: Int? = null,
            override val isMLAssistantEnabled: Boolean? = null,
            override val useLiveCaptureOnly: Boolean? = null,
            val mode: List<Mode>? = null,
            override val sortOrder: Int = 0,
            val taskId: String? = null
        ) : CustomStage() {

            /**
             * token, not the enum name, is the lowercase value paired with each mode.
             */
            enum class Mode(internal val token: String) {
                EMAIL("email"),
                MOBILE("mobile");
            }

        }
    }

}
