package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class Stage : Comparable<Stage> {
    private var hideGalleRexLogo: Boolean = false
    private var customBottomLogoResourceId: Int? = null

    internal abstract var sortOrder: Int // Ordering for stages

    internal abstract var taskId: String?

    @Serializable
    sealed class CustomStage : Stage(), ContainsIsGuidanceEnabledSetting, ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting, ContainsRetryLimitSetting {

        abstract override var isGuidanceEnabled: Boolean?
        abstract override var isMLAssistantEnabled: Boolean?
        abstract override var useLiveCaptureOnly: Boolean?
        abstract override var retryLimit: Int?

        @Serializable
        data class CustomerInfo(
            val customerInfoFields: List<CustomerInfoField>? = null,
            var title: String? = null,
        ) : CustomStage() {
            // Only the constructor values are printed; the overridden properties in the body are
            // left out.
            override fun toString() = "CustomerInfo(customerInfoFields=$customerInfoFields, title=$title)"

            override var retryLimit: Int? = null

            override var isGuidanceEnabled: Boolean? = null

            override var isMLAssistantEnabled: Boolean? = null

            override var useLiveCaptureOnly: Boolean? = null

            // Defaults to 250, while Document stages default to 0, so sorting by sortOrder puts
            // document stages first unless the values are changed.
            override var sortOrder = 250

            override var taskId: String? = null

            // Any two CustomerInfo stages compare equal whatever their fields or title hold, so a
            // set or map keeps at most one of them.
            override fun equals(other: Any?) = other is CustomerInfo

            // The hash is the same for every instance, which keeps it consistent with equals
            // above; hashing field values here would break that contract.
            override fun hashCode() = CustomerInfo::class.java.hashCode()
        }

        /**
         * Document stage that contains identity document capture requirements.
         */
        @Serializable
        class Document(
            private val identityDocumentTypesSet: LinkedHashSet<IdentityDocumentType> = LinkedHashSet(),
            override var isGuidanceEnabled: Boolean? = null,
            override var useLiveCaptureOnly: Boolean? = null,
            override var isMLAssistantEnabled: Boolean? = null,
            override var retryLimit: Int? = null,
            val captureDocumentId: Boolean? = null,
            var strictDocumentSelection: Boolean? = null,
            override var sortOrder: Int = 0, // Ordering for document stages
            override var taskId: String? = null
        ) :
            CustomStage(), ContainsCountriesList
    }
}
