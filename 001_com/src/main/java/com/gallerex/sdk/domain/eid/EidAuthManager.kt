/*
 * Runs an OpenID authorization-code login for an eID scheme and then extracts the returned code.
 * startAuthFlow checks that the scheme's settings are present, fetches the issuer's discovery
 * document once through fetchConfigAndInit, builds and stores an AuthorizationRequest, then opens
 * either a given URL in a Custom Tab or the AppAuth flow with completion and cancel intents aimed
 * at EidAuthActivity. awaitAuthCode must follow it, since it parses the redirect URI against that
 * stored request.
 */
package com.gallerex.sdk.domain.eid

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import com.gallerex.sdk.data.local.model.EidConfig
import com.gallerex.sdk.data.local.repository.EidConfigRepository
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.domain.repository.SdkSettingsRepository
import com.gallerex.sdk.presentation.eid.EidAuthActivity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration

class EidAuthManager {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    /**
     * Set once by fetchConfigAndInit and reused, so the issuer is fetched only while this is still
     * null.
     */
    private var serviceConfiguration: AuthorizationServiceConfiguration? = null
    var authService: AuthorizationService? = null
    /**
     * Written by startAuthFlow and read by awaitAuthCode; it stays null until a flow has started.
     */
    private var authRequest: AuthorizationRequest? = null
    private val settingsRepository: SdkSettingsRepository = RepositoryModule.sdkSettingsRepository
    private val authServiceFactory: AuthServiceFactory = DefaultAuthServiceFactory()
    private val activityProvider: ActivityProvider = DefaultActivityProvider()

    suspend fun startAuthFlow(scheme: EidScheme, authUrl: String?) {
        validateScheme(scheme)
        val activity = activityProvider.getActivity() ?: throw IllegalStateException("No activity context")
        // Later calls skip the network fetch and reuse the cached configuration and authService.
        if (serviceConfiguration == null) {
            fetchConfigAndInit(activity)
        }
        val localServiceConfiguration = serviceConfiguration ?: throw IllegalStateException("Service config not initialized")
        val config = eidConfig
        // The redirect is built from the configured base URL, so a base of B gives
        // B/android/appswitch; the same value is embedded in the login hint below.
        val redirectUri = "${config.criiptoBaseUrl}/android/appswitch".toUri()
        withContext(mainDispatcher) {
            val builder =
                AuthorizationRequest.Builder(
                    localServiceConfiguration,
                    config.criiptoClientId,
                    "code",
                    redirectUri,
                )
                    .setScope("openid")
                    .setPrompt("login")
                    .setAdditionalParameters(mapOf("acr_values" to scheme.acrValues))
                    .setLoginHint("appswitch:android appswitch:resumeUrl:$redirectUri scope:odis:Profile2 txinfo:ExampleCorp")
            val request = builder.build()
            // Stored before either launch branch, so awaitAuthCode can match the redirect even
            // when the flow was opened through a plain authUrl.
            authRequest = request
            if (!authUrl.isNullOrEmpty()) {
                // With an authUrl, only the Custom Tab is opened, and the request built above is
                // not sent through authService.
                CustomTabsIntent.Builder().build().launchUrl(activity, authUrl.toUri())
            } else {
                // This branch uses the companion field rather than the activity from
                // activityProvider, so that field must be set before the call.
                val currentActivity = currentActivity ?: throw IllegalStateException("No activity context")
                val completeIntent =
                    PendingIntent.getActivity(
                        currentActivity,
                        1001,
                        Intent(currentActivity, EidAuthActivity::class.java).apply {
                            action = "OIDC_COMPLETE"
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        },
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                val cancelIntent =
                    PendingIntent.getActivity(
                        currentActivity,
                        1002,
                        Intent(currentActivity, EidAuthActivity::class.java).apply {
                            action = "OIDC_CANCEL"
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        },
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                authService?.performAuthorizationRequest(
                    request,
                    completeIntent,
                    cancelIntent,
                    CustomTabsIntent.Builder().build(),
                )
            }
        }
    }

    suspend fun fetchConfigAndInit(activity: ComponentActivity) {
        withContext(ioDispatcher) {
            // Validate Criipto configuration
            val config: EidConfig? = runCatching { eidConfig }.getOrNull()
            // This performs the same Criipto check as validateScheme, so it also covers a direct
            // call that does not go through startAuthFlow.
            if (config == null || config.criiptoBaseUrl.isBlank() || config.criiptoClientId.isBlank()) {
                throw IllegalStateException(
                    "eID setup is incomplete. Please contact ExampleCorp support to finish eID onboarding.",
                )
            }

            val issuer = eidConfig.criiptoBaseUrl.toUri()
            // The coroutine stays suspended until the callback wrapping cont resumes it, and
            // cancelling the caller also cancels the wait.
            serviceConfiguration =
                suspendCancellableCoroutine { cont: CancellableContinuation<AuthorizationServiceConfiguration?> ->
                    AuthorizationServiceConfiguration.fetchFromIssuer(
                        issuer,
                        ConfigFetchCallback(cont),
                    )
                }
            // authService is created on the main dispatcher only after serviceConfiguration has
            // been assigned.
            withContext(mainDispatcher) {
                authService = authServiceFactory.create(activity)
            }
        }
    }

    suspend fun awaitAuthCode(data: Uri): String =
        withContext(ioDispatcher) {
            val localAuthRequest = authRequest ?: throw IllegalStateException("No previous authorization request")
            // The response is built from the stored request and the redirect URI before any error
            // check is made.
            val authResponse = AuthorizationResponse.Builder(localAuthRequest).fromUri(data).build()
            val error = AuthorizationException.fromIntent(Intent().setData(data))
            // An error found in the redirect is thrown as the AuthorizationException itself rather
            // than wrapped.
            if (error != null) throw error
            authResponse.authorizationCode
                ?: throw IllegalStateException("We couldn't complete the authentication. Please try again or make sure you approved the request.")
        }

    /**
     * Validates that the scheme is available.
     * - IN_AADHAAR requires no extra config (always available).
     * - Other schemes require full Criipto config.
     * @throws IllegalStateException when config is missing or invalid.
     */
    private fun validateScheme(scheme: EidScheme) {
        // Validate Criipto configuration
        val config: EidConfig? = runCatching { eidConfig }.getOrNull()
        // IN_AADHAAR passes with no config at all. BE_ITSME additionally needs both eidEasy fields
        // to be non-blank, and every other scheme needs only the two Criipto fields.
        val isValid =
            scheme == EidScheme.IN_AADHAAR ||
                (
                    config != null &&
                        config.criiptoBaseUrl.isNotBlank() &&
                        config.criiptoClientId.isNotBlank() &&
                        (scheme != EidScheme.BE_ITSME || (config.eidEasyBaseUrl.isNotBlank() && config.eidEasyClientId.isNotBlank()))
                )
        if (!isValid) {
            throw IllegalStateException(
                "eID setup is incomplete. Please contact ExampleCorp support to finish eID onboarding.",
            )
        }
    }

    /**
     * The getter throws on a repository that is not an EidConfigRepository or on a null config,
     * and the runCatching callers turn either failure into null.
     */
    private val eidConfig: EidConfig
        get() = (settingsRepository as EidConfigRepository).eidConfig!!

    companion object {
        /**
         * Exposed as a static field for Java callers; it holds whatever activity was last assigned
         * to it.
         */
        @JvmField
        var currentActivity: ComponentActivity? = null
    }
}
