package com.gallerex.sdk.common.data

import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.data.remote.model.response.SmartFormTranslations
import kotlinx.serialization.Serializable

@Serializable
sealed class Stage : Comparable<Stage> {
    /**
     * Kept mutable so a stage's position can be set after it is built.
     */
    internal abstract var sortOrder: Int
    internal abstract var taskId: String?

    /**
     * Stage that carries custom capture settings.
     */
    @Serializable
    sealed class CustomStage : Stage(),
        ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting,
        ContainsRetryLimitSetting {
        /**
         * Smart form stage with its settings, form data and translations.
         */
        @Serializable
        data class SmartForm(
            override var isGuidanceEnabled: Boolean? = null,

            override var retryLimit: Int? = null,

            override var isMLAssistantEnabled: Boolean? = null,

            override var useLiveCaptureOnly: Boolean? = null,

            internal val smartFormData: SmartFormData? = null,

            internal val translations: SmartFormTranslations? = null,
        ) : CustomStage() {
            /**
             * Body properties are outside the data-class constructor, so copy() and toString()
             * leave out sortOrder and taskId.
             */
            override var sortOrder: Int = 1000

            override var taskId: String? = null

            // Smart forms are equal when they belong to the same task.
            override fun equals(other: Any?): Boolean {
                // Settings, form data and translations are ignored, so two forms for one task
                // match even when their contents differ.
                return other is SmartForm && other.taskId == taskId
            }

            override fun hashCode(): Int {
                // With a null taskId every SmartForm hashes alike and, per equals, all such forms
                // compare equal to one another.
                return taskId?.hashCode() ?: SmartForm::class.java.hashCode()
            }
        }
    }
}
