package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

// This excerpt is part of the Stage class. It holds the CustomStage base and the AddressCapture stage
// with its overridden settings accessors.
// Members used here, declared in other parts of the class:
//   internal abstract var sortOrder: Int
//   internal abstract var taskId: String?
//   internal abstract var retryLimit: Int?
//   internal abstract var isMLAssistantEnabled: Boolean?
//   internal abstract var useLiveCaptureOnly: Boolean?
//   internal abstract var isGuidanceEnabled: Boolean?
@Serializable
sealed class Stage : Comparable<Stage> {

    /**
     * Logo options live on the base class, so every stage carries them.
     */
    private var hideGalleRexLogo: Boolean = false
    private var customBottomLogoResourceId: Int? = null

    @Serializable
    sealed class CustomStage : Stage(), ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting, ContainsIsMLAssistantEnabledSetting,
        ContainsRetryLimitSetting {

        @Serializable
        class AddressCapture(
            val useAutoComplete: Boolean = false,
            val allowedCountries: Set<Country>? = null,
        ) : CustomStage() {
            /**
             * Vararg form for callers listing countries directly; the array is converted with
             * toEnumSet before reaching the primary constructor.
             */
            constructor(
                useAutoComplete: Boolean,
                vararg countries: Country,
            ) : this(
                useAutoComplete,
                countries.toEnumSet()
            )

            /**
             * Default position of this stage among Stage values; it is mutable and can be
             * reassigned.
             */
            override var sortOrder: Int = 800
            override var retryLimit: Int? = null
            override var isMLAssistantEnabled: Boolean? = null
            override var useLiveCaptureOnly: Boolean? = null
            override var isGuidanceEnabled: Boolean? = null
            override var taskId: String? = null

            /**
             * Equality depends only on type, so any two AddressCapture stages are equal whatever
             * their auto-complete flag, countries or settings.
             */
            override fun equals(other: Any?) = other is AddressCapture
        }
    }
}
