package com.gallerex.sdk.common.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class Stage : Comparable<Stage> {

    /**
     * Defaults to false, so the logo is shown unless this is set.
     */
    private var hideGalleRexLogo: Boolean = false

    @SerialName("customBottomLogoResourceId")
    private var customBottomLogoResourceId: Int? = null

    @Serializable
    sealed class CustomStage : Stage(),
        ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting,
        ContainsRetryLimitSetting {

        @Serializable
        data class CustomerInfo(
            val customerInfoFields: List<CustomerInfoField>? = null,
            var title: String? = null
        ) :
            CustomStage() {

            override var retryLimit: Int? = null

            override var isGuidanceEnabled: Boolean? = null

            override var isMLAssistantEnabled: Boolean? = null

            override var useLiveCaptureOnly: Boolean? = null


            /**
             * Larger than Document's 0, so CustomerInfo orders after Document when stages are
             * compared by sortOrder.
             */
            override var sortOrder: Int = 250

            override var taskId: String? = null

            /**
             * Every CustomerInfo is equal to every other regardless of fields, title or settings,
             * so a set or map keyed on stages holds at most one CustomerInfo.
             */
            override fun equals(other: Any?) = other is CustomerInfo

            /**
             * Hash is derived from the class alone to stay consistent with equals, which ignores
             * all field values.
             */
            override fun hashCode() = CustomerInfo::class.java.hashCode()
        }

        @Serializable
        class Document(
            private val identityDocumentTypesSet: LinkedHashSet<IdentityDocumentType> = LinkedHashSet(),
        ) : CustomStage(), ContainsCountriesList {

            override var isGuidanceEnabled: Boolean? = null

            override var useLiveCaptureOnly: Boolean? = null

            override var isMLAssistantEnabled: Boolean? = null

            override var retryLimit: Int? = null

            @SerialName("isNFCEnabled")
            private val isNFCEnabled: Boolean? = null

            @SerialName("captureDocumentId")
            private val captureDocumentId: Boolean? = null

            private var strictDocumentSelection: Boolean? = null

            override var sortOrder: Int = 0

            override var taskId: String? = null
        }
    }
}
