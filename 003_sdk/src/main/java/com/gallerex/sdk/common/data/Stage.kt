package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

/**
 * Stage
 * Base class which represents a type stage. The base class serves the purpose of allowing enumeration and comparison
 * of stages.
 */
@Serializable
sealed class Stage : Comparable<Stage> {
    internal var hideGalleRexLogo: Boolean = false
    internal var customBottomLogoResourceId: Int? = null
    internal abstract var sortOrder: Int

    @Serializable
    sealed class CustomStage : Stage(),
        ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting,
        ContainsRetryLimitSetting {

        /**
         * Applies the default only when the stage left the setting null, so an explicit choice
         * wins.
         */
        override fun setIsGuidanceEnabledIfNotSpecified(isGuidanceEnabledByDefault: Boolean) {
            if (isGuidanceEnabled == null) {
                isGuidanceEnabled = isGuidanceEnabledByDefault
            }
        }

        internal abstract var isGuidanceEnabled: Boolean?

        override fun setUseLiveCaptureOnlyIfNotSpecified(isLiveCaptureOnlyByDefault: Boolean) {
            if (useLiveCaptureOnly == null) {
                useLiveCaptureOnly = isLiveCaptureOnlyByDefault
            }
        }

        internal abstract var useLiveCaptureOnly: Boolean?

        override fun setUseMLAssistantGlobalSettingIfNotSpecified(isMLAssistantEnabledByDefault: Boolean) {
            if (isMLAssistantEnabled == null) {
                isMLAssistantEnabled = isMLAssistantEnabledByDefault
            }
        }

        internal abstract var isMLAssistantEnabled: Boolean?

        override fun setUseRetryLimitGlobalSettingIfNotSpecified(retryLimit: Int) {
            // Only a negative retry limit is replaced by the global one; a null or a zero-or-above
            // limit is kept as set.
            if (this.retryLimit != null && this.retryLimit!! < 0) {
                this.retryLimit = retryLimit
            }
        }

        internal abstract var retryLimit: Int?

        fun Set<Country>.fillIfEmpty(countries: Set<Country>) {
            // Casts the receiver to MutableSet, so the set must really be mutable; adding to an
            // immutable set throws.
            if (isEmpty()) {
                (this as MutableSet<Country>).addAll(countries)
            }
        }
    }

    // Welcome comes first, then user consent, then custom stages, and Complete last.
    override fun compareTo(other: Stage): Int {
        return when {
            // Welcome sorts first even against another Welcome, so comparing two equal default
            // stages is not symmetric.
            this is DefaultStage.Welcome -> -1
            this is DefaultStage.UserConsent -> {
                if (other is DefaultStage.Welcome) {
                    1
                } else {
                    -1
                }
            }
            // Complete always sorts after anything, itself included.
            this is DefaultStage.Complete -> 1
            // Two custom stages compare equal, so a stable sort keeps their given order.
            this is CustomStage -> {
                when (other) {
                    is DefaultStage.UserConsent -> 1
                    is DefaultStage.Welcome -> 1
                    is DefaultStage.Complete -> -1
                    else -> 0
                }
            }

            else -> 0
        }
    }
    internal abstract var taskId: String?
}
