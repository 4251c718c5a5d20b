package com.gallerex.sdk.common.data

import com.gallerex.sdk.PackageNameHolder
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.data.Stage.CustomStage
import com.gallerex.sdk.common.data.Stage.DefaultStage
import com.gallerex.sdk.presentation.theme.DesignTokens
import com.gallerex.sdk.presentation.theme.DesignTokensStore
import com.gallerex.sdk.presentation.theme.LookAndFeel
import com.gallerex.sdk.presentation.theme.ResolvedDesignTokens
import com.gallerex.sdk.presentation.theme.SdkColors
import kotlinx.serialization.json.JsonObject
import java.util.EnumSet

/**
 * The default flow configuration run by the SDK
 */
internal class BaseSdkFlow : SdkFlow, StageProvider {

    val  availableCountries: Set<Country>
    private val stages: MutableList<Stage> = mutableListOf(
        DefaultStage.Welcome(),
        DefaultStage.UserConsent(),
        CustomStage.Document(),
        CustomStage.EID(),
        CustomStage.SelfiePhoto(),
        CustomStage.AddressCapture(),
        CustomStage.ProofOfAddress(),
        DefaultStage.Complete()
    )
    
    var workflowId: String? = null
    var workflowDefinition: String? = null
    var environment: Environment? = null
    var isGuidanceEnabled: Boolean = true
        private set
    var useLiveCaptureOnly: Boolean = true
        private set
    var isMLAssistantEnabled: Boolean = true
        private set
    var retryLimit: Int = 3
        private set
    var isEventHandlerEnabled: Boolean = false
        private set
    val isGalleRexLogoHidden: Boolean get() = false
    val isWhiteLabeled: Boolean get() = false
    /* Look and feel set through setLookAndFeel; passed to the session theme resolution. */
    private var lookAndFeel: LookAndFeel? = null
    /* Mount-level colours set through setCustomColors. */
    private var customColors: SdkColors? = null
    /* Mount-level design tokens. Null = none were set. */
    private var designTokens: DesignTokens? = null

    /**
     * Stores a copy of the given [lookAndFeel].
     */
    internal fun setLookAndFeel(lookAndFeel: LookAndFeel) = apply {
        this.lookAndFeel = lookAndFeel.copy()
    }
    internal fun resolveSessionTheme(
        workflowTokensRaw: JsonObject? = null
    ): ResolvedDesignTokens =
        DesignTokensStore.resolveSessionTheme(
            lookAndFeel = lookAndFeel,
            customColors = customColors,
            mountTokens = designTokens,
            workflowTokensRaw = workflowTokensRaw,
        )
    var customLogoResourceId: Int? = null
        private set
    var brandTextResourceId: Int? = null
        private set
    var brandTextString: String? = null
        private set
    private var language: SdkLanguage? = null
    
    var customEventCallback: (AnalyticsEvent) -> Unit = { }
        private set
    
    /**
     * Returns current language setting
     */
    internal fun getLanguage(): SdkLanguage? = language

    constructor() {
        availableCountries = EnumSet.allOf(Country::class.java)
    }

    /**
     * Clears only in-memory runtime state. Flow options (theme, tokens, brand resources,
     * language, etc.) are kept.
     */
    internal fun clearRuntimeState() {
        // Only the package name is reset; flow options stay so the same flow can run again.
        PackageNameHolder.packageName = null
    }

    override fun setEnvironment(environment: Environment): SdkFlow = apply {
        this.environment = environment
    }

    override fun setWorkflowTemplateId(workflowTemplateId: String): SdkFlow = apply {
        workflowId = workflowTemplateId
    }
    override fun setWorkflowDefinition(workflowDefinition: String): SdkFlow = apply {
        this.workflowDefinition = workflowDefinition
    }

    override fun setStages(vararg stages: Stage): BaseSdkFlow = apply {
        this.stages.clear()
        this.stages.addAll(stages.toMutableList())
        //making sure the minimum stages available for this SdkFlow
        if (!this.stages.contains(DefaultStage.Welcome())) {
            this.stages.add(DefaultStage.Welcome(autoAdded = true))
        }
        // Address capture is added only when proof of address asks for it and no address capture
        // stage was given.
        if (this.stages.contains(CustomStage.ProofOfAddress()) && !this.stages.contains(CustomStage.AddressCapture())) {
            this.stages.filterIsInstance<CustomStage.ProofOfAddress>().firstOrNull()?.let {
                if (it.isAddressCaptureEnabled==true) {
                    this.stages.add(CustomStage.AddressCapture(true))
                }
            }
        }
        // With address capture present the custom stage order is used; otherwise the stages'
        // natural ordering applies.
        if (this.stages.contains(CustomStage.AddressCapture())){
            if (this.stages.size > 1)
                this.stages.sortWith(SortByStageOrder())
        } else {
            this.stages.sort()
        }
    }

    override fun setCountries(vararg countries: Country): BaseSdkFlow = apply {
        // Relies on the constructor having stored a mutable EnumSet; the set is replaced in place,
        // so an empty call leaves no countries.
        val countrySet = availableCountries as MutableSet<Country>
        countrySet.clear()
        countrySet.addAll(countries)
    }

    override fun enableMlAssistant(enable: Boolean)= apply {
        isMLAssistantEnabled = enable
    }

    override fun showGuidance(enable: Boolean)= apply {
        isGuidanceEnabled = enable
    }
    
    override fun liveCapture(enable: Boolean): BaseSdkFlow= apply {
        useLiveCaptureOnly = enable
    }

    override fun retryLimit(count: Int): BaseSdkFlow = apply {
        // Negative counts become 0, so the limit is never below zero.
        retryLimit = count.coerceAtLeast(0)
    }

    /**
     * Configures event handling for this flow
     */
    override fun withEventHandler(enable: Boolean, eventCallback: (AnalyticsEvent) -> Unit): BaseSdkFlow = apply {
        isEventHandlerEnabled = enable
        customEventCallback = eventCallback
    }

    /** No-op: JWT token options are authoritative for GalleRex logo visibility. */
    @Deprecated(
        "JWT token options are authoritative for GalleRex logo visibility. " +
        "This method has no effect.",
        ReplaceWith("this")
    )
    /**
     * Kept for API compatibility; the logo flag is fixed to false here and this call changes
     * nothing.
     */
    override fun hideGalleRexLogo(hide: Boolean): BaseSdkFlow = apply { }

    /** No-op: JWT token options are authoritative for white-labeling. */
    @Deprecated(
        "JWT token options are authoritative for white-labeling. " +
        "This method has no effect.",
        ReplaceWith("this")
    )
    /**
     * Kept for API compatibility; white-labeling stays false regardless of the argument.
     */
    override fun enableWhiteLabeling(enable: Boolean): BaseSdkFlow = apply { }

    override fun setBrandLogo(resourceId: Int): BaseSdkFlow = apply {
        customLogoResourceId = resourceId
    }

    override fun setBrandText(resourceId: Int): BaseSdkFlow = apply {
        brandTextResourceId = resourceId
    }

    override fun setBrandText(brandString: String): BaseSdkFlow = apply {
        brandTextString = brandString
    }

    /** Stores a copy of the mount-level [SdkColors]. */
    override fun setCustomColors(customColors: SdkColors): BaseSdkFlow = apply {
        this.customColors = customColors.copy()
    }

    /** Validates and stores a copy of the mount-level structured [DesignTokens]. */
    override fun setDesignTokens(designTokens: DesignTokens): BaseSdkFlow = apply {
        // Validation runs first, so invalid tokens throw and leave the previous tokens in place.
        DesignTokensStore.validateMountTokens(designTokens)
        this.designTokens = designTokens.copy()
    }

    override fun setDesignTokens(designTokensJson: String): BaseSdkFlow = apply {
        // Parsing throws on bad JSON, so the stored tokens are replaced only on success.
        this.designTokens = DesignTokensStore.parseMountTokensJsonOrThrow(designTokensJson)
    }

    /**
     * Sets the language for this flow
     */
    override fun setLanguage(language: SdkLanguage): BaseSdkFlow = apply {
        this.language = language
    }

    /**
     * Sets whether screen capture is disabled.
     * @param disable the new value of [isScreenCaptureDisabled]
     */
    override fun withScreenCaptureDisabled(disable: Boolean): BaseSdkFlow = apply {
        isScreenCaptureDisabled = disable
    }

    /**
     * Whether screen capture is disabled; true by default.
     */
    var isScreenCaptureDisabled: Boolean = true
        private set


    /**
     * Gets stages and applies global settings to individual stages
     */
    override fun getStages(): List<Stage> {
        // Global settings fill only values a stage has not set itself; stage-level choices always
        // win.
        stages.forEach {
            if (it is ContainsCountriesList) {
                it.setDefaultCountryListIfCustomNotSpecified(availableCountries)
            }
            if (it is ContainsIsGuidanceEnabledSetting) {
                it.setIsGuidanceEnabledIfNotSpecified(isGuidanceEnabled)
            }


            if (it is ContainsLiveCaptureSetting) {
                it.setUseLiveCaptureOnlyIfNotSpecified(useLiveCaptureOnly)
            }

            if (it is ContainsIsMLAssistantEnabledSetting) {
                it.setUseMLAssistantGlobalSettingIfNotSpecified(isMLAssistantEnabled)
            }
            if(it is ContainsRetryLimitSetting){
                it.setUseRetryLimitGlobalSettingIfNotSpecified(retryLimit)
            }
        }
        // Returns the live internal list, so callers see later changes made by setStages.
        return stages
    }


    /**
     * SDK related exceptions
     */
    sealed class GalleRexSDKException: RuntimeException() {
        /**
         * Thrown if a provided WorkflowID cannot be resolved into a valid WorkflowSessionObject
         */
        object InvalidWorkflowSession: GalleRexSDKException() {
            override val message: String get() = "Unable to resolve provided WorkflowID"
        }

        /**
         * Thrown if an SDK Stage has a duplicate
         */
        object DuplicateStages: GalleRexSDKException() {
            override val message: String get() = "Duplicate Stages"
        }

        /**
         * Thrown if an SDK Stage has conflicting properties
         */
        object ConflictingStages: GalleRexSDKException() {
            override val message: String get() = "Conflicting Stages"
        }
    }
}
