package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class Stage : Comparable<Stage> {

    /**
     * Private setter with a chaining function: callers can only switch the logo off, never back
     * on, and the call returns the same stage.
     */
    var hideGalleRexLogo = false
        private set
    fun hideGalleRexLogo() = apply { hideGalleRexLogo = true }

    var customBottomLogoResourceId: Int? = null
        private set
    fun setCustomBottomLogo(customBottomLogoResourceId: Int) = apply{ this.customBottomLogoResourceId = customBottomLogoResourceId }

    internal abstract var sortOrder: Int
    internal abstract var taskId: String?

    // Stages are ordered by their sort order
    override fun compareTo(other: Stage): Int = sortOrder.compareTo(other.sortOrder)

    @Serializable
    sealed class CustomStage : Stage(), ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting, ContainsIsMLAssistantEnabledSetting,
        ContainsRetryLimitSetting {

        @Serializable
        class EID(
            override var retryLimit: Int? = 0,
            val countries: Set<Country>? = null,
            val schemes: List<String>? = null
        ) : CustomStage() {
            /**
             * Stages compare only by sortOrder, so another stage with the same value ties with
             * this one and a sorted collection may drop or reorder it.
             */
            override var sortOrder = 500
            override var taskId: String? = null
            override var isMLAssistantEnabled: Boolean? = null
            override var useLiveCaptureOnly: Boolean? = null
            /**
             * Guidance starts off for this stage, while the ML assistant and live capture stay
             * null.
             */
            override var isGuidanceEnabled: Boolean? = false
        }
    }

}
