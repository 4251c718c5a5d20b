/*
 * Declares the fluent configuration surface for launching an SDK flow: every method returns an
 * SdkFlow so calls can be chained, covering environment, workflow selection, stages, countries,
 * capture options, event callbacks, branding, theming, language and screen-capture protection.
 */
package com.gallerex.sdk.common.data

import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.presentation.theme.DesignTokens
import com.gallerex.sdk.presentation.theme.SdkColors

interface SdkFlow {

    fun setEnvironment(environment: Environment): SdkFlow

    fun setWorkflowTemplateId(workflowTemplateId: String): SdkFlow

    fun setWorkflowDefinition(workflowDefinition: String): SdkFlow

    /**
     * Takes stages as varargs, so a caller passes them one by one or spreads an existing array
     * with the * operator.
     */
    fun setStages(vararg stages: Stage): SdkFlow

    fun setCountries(vararg countries: Country): SdkFlow

    fun enableMlAssistant(enable: Boolean): SdkFlow

    fun showGuidance(enable: Boolean): SdkFlow

    fun retryLimit(count: Int): SdkFlow

    fun liveCapture(enable: Boolean): SdkFlow

    fun withEventHandler(enable: Boolean, eventCallback: (AnalyticsEvent) -> Unit): SdkFlow

    /**
     * ReplaceWith("this") makes the IDE quick-fix drop the call and keep only its receiver, so a
     * builder chain stays intact after the replacement.
     */
    @Deprecated(
        message = "JWT token options are authoritative for GalleRex logo visibility. This method has no effect.",
        replaceWith = ReplaceWith("this")
    )
    fun hideGalleRexLogo(hide: Boolean): SdkFlow

    @Deprecated(
        message = "JWT token options are authoritative for white-labeling. This method has no effect.",
        replaceWith = ReplaceWith("this")
    )
    fun enableWhiteLabeling(enable: Boolean): SdkFlow

    fun setBrandLogo(resourceId: Int): SdkFlow

    fun setBrandText(resourceId: Int): SdkFlow

    fun setBrandText(brandString: String): SdkFlow

    @Deprecated(
        message = "Deprecated. Use setDesignTokens(...) instead.",
        replaceWith = ReplaceWith("setDesignTokens(designTokens)"),
        level = DeprecationLevel.WARNING
    )
    fun setCustomColors(customColors: SdkColors): SdkFlow

    fun setDesignTokens(designTokens: DesignTokens): SdkFlow

    /**
     * Overload of setDesignTokens that accepts the tokens as a JSON string rather than as a
     * DesignTokens object.
     */
    fun setDesignTokens(designTokensJson: String): SdkFlow

    fun setLanguage(language: SdkLanguage): SdkFlow

    fun withScreenCaptureDisabled(disable: Boolean): SdkFlow
}
