package com.gallerex.sdk.domain.eid

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CancellableContinuation
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

interface AuthServiceFactory {
    fun create(activity: ComponentActivity): AuthorizationService
}

class DefaultAuthServiceFactory : AuthServiceFactory {
    /**
     * Each call creates a new AuthorizationService bound to the given activity. No instance is
     * reused.
     */
    override fun create(activity: ComponentActivity) = AuthorizationService(activity)
}

interface ActivityProvider {
    fun getActivity(): ComponentActivity?
}

class ConfigFetchCallback(
    private val cont: CancellableContinuation<AuthorizationServiceConfiguration?>
) : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
    override fun onFetchConfigurationCompleted(
        serviceConfiguration: AuthorizationServiceConfiguration?,
        ex: AuthorizationException?
    ) {
        // Resumes exactly once. An error is rethrown at the await point; otherwise the
        // configuration, which may be null, is returned.
        if (ex != null) cont.resumeWithException(ex) else cont.resume(serviceConfiguration)
    }
}

class DefaultActivityProvider : ActivityProvider {
    /**
     * Reads EidAuthManager.currentActivity on every call, so the result is null whenever no
     * activity is set there.
     */
    override fun getActivity() = EidAuthManager.currentActivity
}

/** Starts the authorization of [scheme] (opening [authUrl] when given) from the auth activity. */
class StartAuthFlowAction(
    private val authManager: EidAuthManager,
    private val scheme: EidScheme,
    private val authUrl: String?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = authManager.startAuthFlow(scheme, authUrl)
}
