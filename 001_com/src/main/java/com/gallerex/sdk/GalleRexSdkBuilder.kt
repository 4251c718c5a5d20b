package com.gallerex.sdk

import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.data.ClientAuth
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Environment
import com.gallerex.sdk.common.data.SdkLanguage
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.presentation.theme.DesignTokens
import com.gallerex.sdk.presentation.theme.LookAndFeel
import com.gallerex.sdk.presentation.theme.SdkColors

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * Fluent configuration for the GalleRex flow; every with-method returns a builder so calls
 * chain, and nothing runs until start is called with the client credentials.
 */
interface GalleRexSdkBuilder {
    /**
     * Specify the workflow template id to run.
     */
    fun withWorkflowTemplateId(workflowId: String): GalleRexSdkBuilder

    /**
     * Pass in a workflow definition in Json.
     */
    fun withWorkflowDefinition(workflowDefinition: String): GalleRexSdkBuilder

    /**
     * Choose which stages to include in the GalleRex flow.
     */
    fun withStages(stage: Stage, vararg stages: Stage): GalleRexSdkBuilder

    /**
     * Choose which countries to find supportedDocuments for
     */
    fun withCountries(vararg countries: Country): GalleRexSdkBuilder

    /**
     * Enable or disable the ML assistant.
     */
    fun withMlAssistant(enable: Boolean): GalleRexSdkBuilder

    /**
     * Enable or disable guidance instructions on the capture page.
     */
    fun withGuidance(enable: Boolean): GalleRexSdkBuilder

    /**
     * @param count = how many times a user gets to retry a stage
     */
    fun withRetryLimit(count: Int): GalleRexSdkBuilder

    /**
     * Enable or disable live capture.
     */
    fun withLiveCapture(enable: Boolean): GalleRexSdkBuilder

    /**
     * Subscribe to analytics events.
     */
    fun withEventHandler(enable: Boolean, eventCallback: (event: AnalyticsEvent?) -> Unit): GalleRexSdkBuilder

    /**
     * Deprecated. Leave removing the GalleRex logo to the JWT token options.
     * This method has no effect.
     */
    @Deprecated(
        message = "JWT token options are authoritative for GalleRex logo visibility. This method has no effect.",
        replaceWith = ReplaceWith("this")
    )
    /**
     * Kept only so existing callers still compile; logo visibility comes from the JWT token
     * options, so any value passed here is ignored.
     */
    fun withHiddenGalleRexLogo(hide: Boolean): GalleRexSdkBuilder

    /**
     * Deprecated. Leave white-labeling to the JWT token options.
     * This method has no effect.
     */
    @Deprecated(
        message = "JWT token options are authoritative for white-labeling. This method has no effect.",
        replaceWith = ReplaceWith("this")
    )
    /**
     * White-labeling is decided by the JWT token options; this call is accepted for compatibility
     * and changes nothing.
     */
    fun withWhitelabel(enable: Boolean): GalleRexSdkBuilder

    /**
     * Replace the brand logo by passing in the resource id of the logo image.
     */
    fun withBrandLogo(resourceId: Int): GalleRexSdkBuilder

    /**
     * Replace the brand text by passing in the resource id of the wordmark.
     */
    fun withBrandText(resourceId: Int): GalleRexSdkBuilder

    /**
     * Replace the brand text with your own string message.
     */
    fun withBrandText(brandString: String): GalleRexSdkBuilder

    /**
     * Deprecated override of colors, use [withDesignTokens]
     */
    @Deprecated(
        message = "Deprecated. Use withDesignTokens(...) instead.",
        replaceWith = ReplaceWith("withDesignTokens(designTokens)"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Still compiles with a warning; ReplaceWith points callers at withDesignTokens, which owns
     * colour customisation.
     */
    fun withCustomColors(customColors: SdkColors): GalleRexSdkBuilder

    /**
     * Override the default design tokens with your own values,
     * see [DesignTokens] for details
     */
    fun withDesignTokens(designTokens: DesignTokens): GalleRexSdkBuilder

    /**
     * Override the default design tokens with your own values,
     * passed in as a serialized JSON rendering of [DesignTokens]
     */
    fun withDesignTokens(designTokensJson: String): GalleRexSdkBuilder

    /**
     * Choose the language the SDK runs in.
     */
    fun withCustomLanguage(sdkLanguage: SdkLanguage): GalleRexSdkBuilder

    /**
     * Deprecated. Use [withDesignTokens] instead
     */
    @Deprecated(
        message = "Deprecated. Use withDesignTokens(...) instead.",
        replaceWith = ReplaceWith("withDesignTokens(designTokens)"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Deprecated at WARNING level, so old callers still build; styling now belongs to
     * withDesignTokens.
     */
    fun withLookAndFeel(lookAndFeel: LookAndFeel): GalleRexSdkBuilder

    /**
     * Disable screen capture to prevent screenshots of the GalleRex sdk.
     */
    fun withScreenCaptureDisabled(disable: Boolean): GalleRexSdkBuilder

    /**
     * Which environment to run the SDK in.
     */
    fun withEnvironment(environment: Environment): GalleRexSdkBuilder

    // === end of config methods to set up the SDK ===

    /**
     * Start processing the GalleRex verifications
     */
    fun start(clientAuth: ClientAuth)
}
