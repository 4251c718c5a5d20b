package com.gallerex.sdk.common.data

import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.data.remote.model.response.SmartFormTranslations
import kotlinx.serialization.Serializable

/**
 * _Internal_
 * Stage definitions that contain static configuration values fetched from API
 * */

@Serializable
internal sealed class Stage : Comparable<Stage> {

    /**
     * Each setting is nullable, and null means the API gave no value for it.
     */
    @Serializable
    internal sealed class CustomStage : Stage(),
        ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting,
        ContainsRetryLimitSetting {

        @Serializable
        data class SmartForm(
            override var isGuidanceEnabled: Boolean? = null,
            override var retryLimit: Int? = null,
            override var isMLAssistantEnabled: Boolean? = null,
            override var useLiveCaptureOnly: Boolean? = null,
            internal val smartFormData: SmartFormData? = null,
            internal val translations: SmartFormTranslations? = null
        ) : CustomStage() {
            /**
             * Declared in the body, so this is left out of the generated copy, toString and
             * componentN, and a copy starts again at 1000.
             */
            override var sortOrder: Int = 1000
            override var taskId: String? = null

            // Identity is based on the task id only
            override fun equals(other: Any?) = other is SmartForm && other.taskId == taskId
            /**
             * With a null taskId every SmartForm hashes to the class hash, so all of them collide
             * and are equal to each other, whatever their data.
             */
            override fun hashCode() = taskId?.hashCode() ?: SmartForm::class.java.hashCode()
        }
    }
}
