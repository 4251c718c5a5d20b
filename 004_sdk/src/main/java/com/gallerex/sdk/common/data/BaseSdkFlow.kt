/*
 * Holds the builder-style settings for an SDK session, and each setter stores its value on this
 * object and returns it so calls can be chained. setStages normalizes the stage list: it adds a
 * Welcome stage and dependent NFC or AddressCapture stages, then sorts. Global options such as
 * countries, guidance, live capture, ML assistant and retry limit reach the stages only when
 * getStages runs, so a setter called later takes effect on the next getStages call. Theme inputs
 * are kept apart and merged on demand by resolveSessionTheme.
 */
package com.gallerex.sdk.common.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gallerex.sdk.SdkConfig
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.isNfcPluginAvailable
import com.gallerex.sdk.presentation.theme.DesignTokens
import com.gallerex.sdk.presentation.theme.DesignTokensStore
import com.gallerex.sdk.presentation.theme.LookAndFeel
import com.gallerex.sdk.presentation.theme.SdkColors
import com.gallerex.sdk.presentation.theme.SessionTheme
import kotlinx.serialization.json.JsonObject
import java.util.EnumSet

/**
 * Starting retry limit, used until retryLimit() replaces it.
 */
private const val DEFAULT_RETRY_LIMIT = 3

internal class BaseSdkFlow : SdkFlow,
    StageProvider {

    /**
     * Each case is a singleton object with a fixed message, so every throw of one case shares the
     * same instance.
     */
    sealed class GalleRexSDKException : RuntimeException() {
        object ConflictingStages : GalleRexSDKException() {
            override val message = "Conflicting Stages"
        }

        object DuplicateStages : GalleRexSDKException() {
            override val message = "Duplicate Stages"
        }

        object InvalidWorkflowSession :
            GalleRexSDKException() {
            override val message = "Unable to resolve provided WorkflowID"
        }
    }

    /**
     * Default stage list used until setStages runs; setStages clears and refills this same list,
     * and getStages returns it.
     */
    private val stages = mutableListOf<Stage>(
        Stage.DefaultStage.Welcome(),
        Stage.DefaultStage.UserConsent(),
        Stage.CustomStage.Document(),
        Stage.CustomStage.NFC(),
        Stage.CustomStage.EID(),
        Stage.CustomStage.SelfiePhoto(),
        Stage.CustomStage.AddressCapture(),
        Stage.CustomStage.ProofOfAddress(),
        Stage.DefaultStage.Complete()
    )

    var workflowId: String? = null
    var workflowDefinition: String? = null
    var environment: Environment? = null

    private var lookAndFeel: LookAndFeel? = null
    private var customColors: SdkColors? = null
    private var designTokens: DesignTokens? = null
    private var language: SdkLanguage? = null

    /**
     * Starts with every Country; typed as a read-only Set but backed by a mutable EnumSet that
     * setCountries clears and refills in place.
     */
    val availableCountries: Set<Country> = EnumSet.allOf(Country::class.java)

    var isGuidanceEnabled = true
        private set
    var useLiveCaptureOnly = true
        private set
    var isMLAssistantEnabled = true
        private set
    var retryLimit = DEFAULT_RETRY_LIMIT
        private set
    var isEventHandlerEnabled = false
        private set
    /**
     * No-op by default, so invoking it before withEventHandler does nothing.
     */
    var customEventCallback: (AnalyticsEvent) -> Unit = {}
        private set

    var customLogoResourceId: Int? = null
        private set
    var brandTextResourceId: Int? = null
        private set
    var brandTextString: String? = null
        private set

    var isGalleRexLogoHidden = false
        private set
    var isWhiteLabeled = false
        private set

    var isScreenCaptureDisabled = false
        private set

    /**
     * Delegates to SdkConfig.reset; this method itself does not touch this object's fields.
     */
    internal fun clearRuntimeState() {
        SdkConfig.reset()
    }

    override fun setEnvironment(environment: Environment): SdkFlow {
        this.environment = environment
        return this
    }

    override fun setWorkflowTemplateId(workflowTemplateId: String): SdkFlow {
        this.workflowId = workflowTemplateId
        return this
    }

    override fun setWorkflowDefinition(workflowDefinition: String): SdkFlow {
        this.workflowDefinition = workflowDefinition
        return this
    }

    internal fun setLookAndFeel(lookAndFeel: LookAndFeel): BaseSdkFlow {
        // Keeps copy() of the argument rather than the caller's instance.
        this.lookAndFeel = lookAndFeel.copy()
        return this
    }

    override fun setCustomColors(customColors: SdkColors): BaseSdkFlow {
        this.customColors = customColors.copy()
        return this
    }

    override fun setDesignTokens(designTokens: DesignTokens): BaseSdkFlow {
        // Validation runs first; if it throws, the previously stored tokens stay in place.
        DesignTokensStore.validateMountTokens(designTokens)
        this.designTokens = designTokens.copy()
        return this
    }

    override fun setDesignTokens(designTokensJson: String): BaseSdkFlow {
        // The stored tokens are replaced only if parsing returns; a parse failure throws and
        // leaves the earlier value.
        this.designTokens = DesignTokensStore.parseMountTokensJsonOrThrow(designTokensJson)
        return this
    }

    /**
     * Passes all four theme inputs to DesignTokensStore, which decides how they take precedence;
     * workflowTokensRaw defaults to null when the caller has none.
     */
    internal fun resolveSessionTheme(workflowTokensRaw: JsonObject? = null): SessionTheme {
        return DesignTokensStore.resolveSessionTheme(
            lookAndFeel = lookAndFeel,
            customColors = customColors,
            mountTokens = designTokens,
            workflowTokensRaw = workflowTokensRaw
        )
    }

    override fun setLanguage(language: SdkLanguage): BaseSdkFlow {
        this.language = language
        return this
    }

    internal fun getLanguage(): SdkLanguage? {
        return language
    }

    override fun setStages(vararg stages: Stage): BaseSdkFlow {

        this.stages.apply {
            // The previous list is discarded, so calling setStages twice keeps only the second set
            // of stages.
            this.clear()
            // add mandatory welcome stage
            this.addAll(stages)
            // Membership tests here compare against freshly built stage instances, so they depend
            // on Stage equality; the auto-added Welcome is appended, and its final position comes
            // from the sort below.
            if (!this.contains(Stage.DefaultStage.Welcome())) this.add(Stage.DefaultStage.Welcome(autoAdded = true))

            if (this.contains(Stage.CustomStage.Document())) {
                val doc = this.filterIsInstance<Stage.CustomStage.Document>()
                // One NFC stage is added when a Document has NFC enabled, no NFC stage is present
                // yet, and the NFC plugin is present.
                doc.forEach {
                    if (it.isNFCEnabled == true && isNfcPluginAvailable() && !this.contains(Stage.CustomStage.NFC()))
                        this.add(Stage.CustomStage.NFC())
                }
            }
            // AddressCapture(true) is added only when no AddressCapture exists and the first
            // ProofOfAddress has isAddressCaptureEnabled set to true; any later ProofOfAddress
            // entries are not checked.
            if (this.contains(Stage.CustomStage.ProofOfAddress()) && !this.contains(Stage.CustomStage.AddressCapture())) {
                val address = this.filterIsInstance<Stage.CustomStage.ProofOfAddress>()
                if (address.firstOrNull()?.isAddressCaptureEnabled == true) {
                    this.add(Stage.CustomStage.AddressCapture(true))
                }
            }
            // Two orderings apply: with an AddressCapture stage the list is ordered by sortOrder,
            // otherwise by Stage's natural comparison; in the first case a single-element list
            // skips sorting.
            if (this.contains(Stage.CustomStage.AddressCapture())) {
                if (this.size > 1) {
                    this.sortBy { it.sortOrder }
                }
            } else this.sort()
        }

        return this
    }

    override fun setCountries(vararg countries: Country): BaseSdkFlow {
        (availableCountries as MutableSet<Country>).apply {
            // Clearing first means a call with no arguments leaves the set empty, and getStages
            // then hands that empty set to every country-aware stage.
            clear()
            addAll(countries)
        }
        return this
    }

    override fun enableMlAssistant(enable: Boolean): BaseSdkFlow {
        isMLAssistantEnabled = enable
        return this
    }

    override fun showGuidance(enable: Boolean): BaseSdkFlow {
        isGuidanceEnabled = enable
        return this
    }

    override fun liveCapture(enable: Boolean): BaseSdkFlow {
        useLiveCaptureOnly = enable
        return this
    }

    override fun retryLimit(count: Int): BaseSdkFlow {
        // Negative counts are clamped, so retryLimit(-2) stores 0; zero and positive values are
        // kept as given.
        retryLimit = count.coerceAtLeast(0)
        return this
    }

    override fun withEventHandler(enable: Boolean, eventCallback: (AnalyticsEvent) -> Unit): BaseSdkFlow {
        isEventHandlerEnabled = enable
        // The callback is stored even when enable is false; only isEventHandlerEnabled records the
        // switch.
        customEventCallback = eventCallback
        return this
    }

    @Deprecated(
        message = "JWT token options are authoritative for GalleRex logo visibility. This method has no effect.",
        replaceWith = ReplaceWith("this"),
    )
    override fun hideGalleRexLogo(hide: Boolean): BaseSdkFlow {
        // Intentionally ignored. Token options already control this behavior.
        return this
    }

    @Deprecated(
        message = "JWT token options are authoritative for white-labeling. This method has no effect.",
        replaceWith = ReplaceWith("this"),
    )
    override fun enableWhiteLabeling(enable: Boolean): BaseSdkFlow {
        // Intentionally ignored. Token options already control this behavior.
        return this
    }

    override fun setBrandLogo(@DrawableRes resourceId: Int): BaseSdkFlow {
        this.customLogoResourceId = resourceId
        return this
    }

    /**
     * The resource id and the string overload write separate fields, so setting one does not clear
     * the other.
     */
    override fun setBrandText(@StringRes resourceId: Int): BaseSdkFlow {
        brandTextResourceId = resourceId
        return this
    }

    override fun setBrandText(brandString: String): BaseSdkFlow {
        brandTextString = brandString
        return this
    }

    override fun withScreenCaptureDisabled(disable: Boolean): BaseSdkFlow {
        isScreenCaptureDisabled = disable
        return this
    }

    override fun getStages(): List<Stage> {
        // Each global value is offered to a stage through the interfaces it implements, and the
        // stage's own method decides whether a per-stage value wins; this runs on every call, so
        // it picks up global setters changed since the last call.
        stages.forEach { stage ->
            if (stage is ContainsCountriesList) {
                stage.setDefaultCountryListIfCustomNotSpecified(availableCountries)
            }
            if (stage is ContainsIsGuidanceEnabledSetting) {
                stage.setIsGuidanceEnabledIfNotSpecified(isGuidanceEnabled)
            }
            if (stage is ContainsLiveCaptureSetting) {
                stage.setUseLiveCaptureOnlyIfNotSpecified(useLiveCaptureOnly)
            }
            if (stage is ContainsIsMLAssistantEnabledSetting) {
                stage.setUseMLAssistantGlobalSettingIfNotSpecified(isMLAssistantEnabled)
            }
            if (stage is ContainsRetryLimitSetting) {
                stage.setUseRetryLimitGlobalSettingIfNotSpecified(retryLimit)
            }
        }
        // Returns the internal list itself rather than a copy, so the result reflects later
        // setStages calls.
        return stages
    }
}
