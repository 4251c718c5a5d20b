package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class Stage : Comparable<Stage> {
    /**
     * Each stage fixes its own sortOrder, which decides where it falls among the other stages.
     */
    internal abstract var sortOrder: Int

    /**
     * Stays null until a task is assigned.
     */
    internal abstract var taskId: String?
    internal abstract var retryLimit: Int?

    /**
     * Hide the GalleRex logo at the bottom of the modal.
     */
    var hideGalleRexLogo: Boolean = false

    /**
     * Custom bottom logo that is displayed at the bottom of the modal (UI only).
     */
    var customBottomLogoResourceId: Int? = null

    // common
    internal abstract var isGuidanceEnabled: Boolean?
    internal abstract var isMLAssistantEnabled: Boolean?
    internal abstract var useLiveCaptureOnly: Boolean?

    @Serializable
    sealed class CustomStage : Stage(), ContainsIsGuidanceEnabledSetting, ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting, ContainsRetryLimitSetting {

        /**
         * Represents a configuration stage for a custom NFC operation.
         */
        @Serializable
        class NFC : CustomStage() {
            /**
             * NFC sorts at 400 and OTP at 1100, so NFC always comes before OTP when stages are
             * ordered.
             */
            override var sortOrder: Int = 400
            override var retryLimit: Int? = null
            override var isGuidanceEnabled: Boolean? = true
            override var isMLAssistantEnabled: Boolean? = false
            override var useLiveCaptureOnly: Boolean? = false
            override var taskId: String? = null

            /**
             * Every NFC instance equals every other one because it carries no identity of its own,
             * so a second NFC stage counts as a duplicate of the first.
             */
            override fun equals(other: Any?) = other is NFC
        }

        /**
         * The `OTP` class represents a custom stage for the OTP (One-Time Password) process.
         *
         * This class allows customization of the OTP flow, including the delivery method, retry limits, and visual assistance.
         *
         * @property mode The delivery methods for the OTP, as mode tokens.
         * @property retryLimit Sets the maximum number of retries the user can attempt.
         * @property isMLAssistantEnabled Enables or disables the ML assistant for this stage.
         * @property isGuidanceEnabled Toggles the display of guidance during the flow.
         * @property useLiveCaptureOnly Restricts this stage to live capture only when set to `true`.
         */
        @Serializable
        data class OTP(
            override var isGuidanceEnabled: Boolean? = null,
            override var retryLimit: Int? = null,
            override var isMLAssistantEnabled: Boolean? = null,
            override var useLiveCaptureOnly: Boolean? = null,
            var mode: List<String>? = null,
        ) : CustomStage() {
            override var sortOrder: Int = 1100
            override var taskId: String? = null

            /**
             * Takes one required mode plus any extras, so this path never yields an empty mode
             * list, unlike the primary constructor, where mode may be null.
             */
            constructor(
                mode: Mode,
                additionalModes: Array<Mode>,
                isGuidanceEnabled: Boolean? = null,
                retryLimit: Int? = null,
                isMLAssistantEnabled: Boolean? = null,
                useLiveCaptureOnly: Boolean? = null,
            ) : this(
                isGuidanceEnabled = isGuidanceEnabled,
                retryLimit = retryLimit,
                isMLAssistantEnabled = isMLAssistantEnabled,
                useLiveCaptureOnly = useLiveCaptureOnly,
                mode = listOf(mode.token).plus(additionalModes.map { it.token }).distinct()
            )

            /**
             * The token, not the enum name, is what gets stored in the serialized mode list.
             */
            enum class Mode(internal val token: String) {
                EMAIL("email"),
                MOBILE("mobile")
            }
        }
    }

}
