package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

/**
 * The Capture flow is a sequence of [Stage]s to fulfill the flow with a specified set
 * of tasks.
 * If specified, 'Welcome', 'Compliance check' (consent) and 'Thank you' stages will be shown automatically
 * when specific conditions are satisfied.
 *
 * Default [Stage]s are put as sealed class [DefaultStage] with subclasses and the rest
 * of [CustomStage]s are provided as tasks.
 * If no default stage is required, it should be set to `null` explicitly, which means they
 * will be excluded from the flow.
 *
 * [CustomStage]s can be configured and put into the sequence. Tasks configuration, such as
 * caption and localization, must be done on the Dashboard side.
 *
 * Localization
 * ------------
 * All language translations should be created by the Developer beforehand according to
 * the SDK format available in the project dependency.
 *
 * Stage.customBottomLogoResourceId
 * --------------------------------
 * In order to use customBottomLogoResourceId please provide a black and white SVG image with size: 131x30
 *
 * Stage.hideGalleRexLogo
 * ------------------------
 * Use hideGalleRexLogo flag to switch between showing or hiding the default logo. You still can
 * provide your own custom logo if you want to show one
 */
@Serializable
public sealed class Stage : Comparable<Stage> {
    @InternalCC
    internal abstract var sortOrder: Int

    internal var hideGalleRexLogo: Boolean = false
    internal var customBottomLogoResourceId: Int? = null

    internal abstract var taskId: String?

    @Suppress("UnusedPrivateMember")
    private constructor()

    /**
     * Subclass of the [Stage].
     */
    @Serializable
    public sealed class DefaultStage : Stage() {

        /**
         * Default 'welcome' stage.
         */
        @Serializable
        public class Welcome : DefaultStage() {

            /**
             * Position is decided by compareTo, not by this value.
             */
            @InternalCC
            internal override var sortOrder: Int = -1

            /**
             * Any assignment throws, so default stages always keep a null taskId.
             */
            @InternalCC
            internal override var taskId: String? = null
                set(_) = throwNotAllowedSettingTaskIdError()
        }

        /**
         * Default 'compliance check' ('consent') stage. This stage cannot be presented in any
         * positional order.
         *
         * If set `null`, [DefaultStage.UserConsent] will be excluded from the flow.
         */
        @Serializable
        public class UserConsent : DefaultStage() {

            @InternalCC
            internal override var sortOrder: Int = -1

            @InternalCC
            internal override var taskId: String? = null
                set(_) = throwNotAllowedSettingTaskIdError()
        }

        /**
         * Default 'Thank you' ('complete') stage. This stage cannot be in any positional order.
         * It will be shown at the end of the each successful flow (all tasks completed).
         *
         * If set `null`, the [DefaultStage.Complete] will be excluded from the flow.
         */
        @Serializable
        public class Complete : DefaultStage() {

            @InternalCC
            internal override var sortOrder: Int = -1

            @InternalCC
            internal override var taskId: String? = null
                set(_) = throwNotAllowedSettingTaskIdError()
        }
    }

    @Serializable
    public sealed class CustomStage : Stage(),
        ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting,
        ContainsRetryLimitSetting {

        internal abstract var isGuidanceEnabled: Boolean?
        internal abstract var useLiveCaptureOnly: Boolean?

        internal abstract var isMLAssistantEnabled: Boolean?
        internal abstract var retryLimit: Int?

        public fun Set<Country>.fillIfEmpty(countries: Set<Country>) {
            // The receiver must be mutable at runtime, or the cast throws. A non-empty set is left
            // unchanged even if it differs from countries.
            if (this.isEmpty()) (this as MutableSet<Country>).addAll(countries)
        }

        /**
         * Only a null value takes the global default. An explicit true or false set on the stage
         * is kept. The three setters below follow the same rule.
         */
        override fun setIsGuidanceEnabledIfNotSpecified(isGuidanceEnabledByDefault: Boolean) {
            if (isGuidanceEnabled == null) {
                isGuidanceEnabled = isGuidanceEnabledByDefault
            }
        }

        override fun setUseLiveCaptureOnlyIfNotSpecified(isLiveCaptureOnlyByDefault: Boolean) {
            if (useLiveCaptureOnly == null) {
                useLiveCaptureOnly = isLiveCaptureOnlyByDefault
            }
        }

        override fun setUseMLAssistantGlobalSettingIfNotSpecified(isMLAssistantEnabledByDefault: Boolean) {
            if (isMLAssistantEnabled == null) {
                isMLAssistantEnabled = isMLAssistantEnabledByDefault
            }
        }

        override fun setUseRetryLimitGlobalSettingIfNotSpecified(retryLimitDefault: Int) {
            // Only a non-null value below MIN_RETRY_LIMIT is replaced. For example, -1 becomes
            // retryLimitDefault. A null retryLimit stays null, and 0 or more is kept.
            retryLimit?.let { if (it < MIN_RETRY_LIMIT) retryLimit = retryLimitDefault }
        }
    }

    @InternalCC
    override fun compareTo(other: Stage): Int = when {
        // Welcome returns -1 for any other stage, including another Welcome, so it always sorts
        // first.
        this is DefaultStage.Welcome -> -1
        // Complete returns 1 against everything, so it always sorts last. UserConsent is greater
        // only than Welcome.
        this is DefaultStage.Complete
                || this is DefaultStage.UserConsent && other is DefaultStage.Welcome -> 1
        this is DefaultStage.UserConsent -> -1
        this is CustomStage && other is DefaultStage.UserConsent
                || this is CustomStage && other is DefaultStage.Welcome -> 1
        this is CustomStage && other is DefaultStage.Complete -> -1
        else -> 0
    }
}

/**
 * With 0 as the minimum, only negative retry limits are replaced by the default.
 */
@InternalCC
internal const val MIN_RETRY_LIMIT = 0
