package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

/**
 * Base class for the stages of the verification flow.
 */
@Serializable
abstract class Stage : Comparable<Stage> {

    private var hideGalleRexLogo: Boolean = false

    private var customBottomLogoResourceId: Int? = null

    internal abstract var sortOrder: Int

    @Serializable
    abstract class CustomStage :
        Stage(),
        ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting,
        ContainsRetryLimitSetting {
        /**
         * Declared outside the constructor, so it takes no part in data-class equality or copy().
         */
        internal abstract var taskId: String?

        /**
         * A Stage for selfie photos
         */
        @Serializable
        data class SelfiePhoto(
            override var isGuidanceEnabled: Boolean? = null,
            override var useLiveCaptureOnly: Boolean? = null,
            override var isMLAssistantEnabled: Boolean? = null,
            override var retryLimit: Int? = null
        ) : CustomStage() {
            // Used when ordering stages through Comparable; each stage type gets its own fixed
            // value.
            override var sortOrder: Int = 600
            override var taskId: String? = null

            /**
             * Override the equals method to ensure any SelfiePhoto will equate to any other SelfiePhoto.
             */
            override fun equals(other: Any?): Boolean {
                // Every SelfiePhoto equals every other, whatever its settings, so a set or
                // distinct() keeps only one. hashCode is still the data-class one, built from the
                // constructor fields, so two equal instances can hash differently in a HashSet or
                // HashMap.
                return other is SelfiePhoto
            }
        }
    }
}
