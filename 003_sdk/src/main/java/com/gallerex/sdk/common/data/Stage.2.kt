package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

/**
 * Represents an individual stage in the verification configuration.
 *
 * Each stage corresponds to a specific step in the verification process, such as document capture,
 * biometrics validation, or an introduction screen. Stages can be customized or combined to
 * design the desired verification flow.
 *
 */
@Serializable
sealed class Stage : Comparable<Stage> {

    /** Used to determine order of stages. Lower numbers are placed before higher numbers. */
    internal abstract var sortOrder: Int

    /**
     * Global setting that determines if the SDK logo is hidden. The default value is false.
     */
    var hideGalleRexLogo: Boolean = false

    /**
     * Global setting to specify a custom resource ID for the SDK to display at the bottom of stages.
     * This can be used to add a branding watermark to the SDK.
     *
     * **Note:** Changing this value does not impact the bottom margin of the stage. Depending on
     * your customizations, that can be achieved by increasing the Modifier.padding at the bottom of
     * the stage.
     */
    var customBottomLogoResourceId: Int? = null

    /**
     * Ordering uses only sortOrder, so two stages with the same value compare as 0 even when their
     * types differ, and a sorted set would keep just one of them.
     */
    override fun compareTo(other: Stage): Int = this.sortOrder.compareTo(other.sortOrder)

    /**
     * A view (screen) used to capture data during the verification workflow.
     *
     * Use this to add full-page or transitional experiences within the flow.
     */
    @Serializable
    sealed class CustomStage :
        Stage(),
        ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting,
        ContainsRetryLimitSetting {
        /**
         * Captures the user's address using manual entry or selection.
         *
         * @property useAutoComplete Enables autocomplete suggestions to assist with address entry.
         * @property allowedCountries The set of countries from which the user is allowed to select.
         */
        @Serializable
        class AddressCapture(
            val useAutoComplete: Boolean = false,
            val allowedCountries: Set<Country>? = null,
        ) : CustomStage() {
            /**
             * Lets callers list countries directly instead of building a set first; the list is
             * converted before it reaches the primary constructor.
             */
            constructor(
                useAutoComplete: Boolean,
                vararg countries: Country,
            ) : this(useAutoComplete, countries.toEnumSet())

            /**
             * With the default of 800, this stage sorts after any stage with a lower sortOrder.
             * The value is a var, so it can be changed to move the stage within the flow.
             */
            override var sortOrder = 800
            /**
             * These overrides start as null rather than a concrete value, so the stage holds no
             * value of its own for these settings until one is assigned.
             */
            override var retryLimit: Int? = null
            override var isMLAssistantEnabled: Boolean? = null
            override var useLiveCaptureOnly: Boolean? = null
            override var isGuidanceEnabled: Boolean? = null
            override var taskId: String? = null

            // Every address capture stage counts as equal, whatever its settings.
            override fun equals(other: Any?): Boolean = other is AddressCapture
        }
    }
}
