package com.gallerex.sdk.common.data

import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.data.remote.model.response.SmartFormTranslations

import kotlinx.serialization.Serializable

@Serializable
abstract class Stage: Comparable<Stage>{
    var hideGalleRexLogo: Boolean = false
    /**
     * Null means no custom bottom logo resource is set.
     */
    var customBottomLogoResourceId: Int? = null
    /**
     * Each concrete stage fixes its own default order value, such as 700 for SelfieVideo and 1000
     * for SmartForm.
     */
    internal abstract var sortOrder: Int
    /**
     * Null until a task id is assigned to this stage.
     */
    internal abstract var taskId: String?
    @Serializable
    sealed class CustomStage: Stage(), ContainsRetryLimitSetting,
        ContainsIsGuidanceEnabledSetting,
        ContainsIsMLAssistantEnabledSetting,
        ContainsLiveCaptureSetting {

        @Serializable
        class SmartForm(
            override var isGuidanceEnabled: Boolean? = null,
            override var retryLimit: Int? = null,
            override var isMLAssistantEnabled: Boolean? = null,
            override var useLiveCaptureOnly: Boolean? = null,
            val smartFormData: SmartFormData? = null,
            val translations: SmartFormTranslations? = null
        ) : CustomStage(){
            override var sortOrder: Int = 1000
            override var taskId: String? = null
        }

        @Serializable
        data class SelfieVideo(
            override var isGuidanceEnabled: Boolean? = null,
            override var isMLAssistantEnabled: Boolean? = null,
            override var retryLimit: Int? = null
        ) : CustomStage(){
            /**
             * At 700 this sits below SmartForm's 1000, so the two stages can be told apart by
             * order value.
             */
            override var sortOrder: Int = 700
            /**
             * Selfie video defaults to live capture only, while SmartForm leaves this setting null
             * unless it is passed in.
             */
            override var useLiveCaptureOnly: Boolean? = true
            override var taskId: String? = null

            // Any two selfie video stages count as equal, whatever their settings.
            override fun equals(other: Any?): Boolean = other is SelfieVideo
        }
    }
}
