/*
 * Sets up and tears down one verification session around this Activity. onCreate runs its steps in
 * a fixed order, and setContent comes last. First it applies the screenshot flag and portrait
 * lock, then resets shared state on a fresh launch and caches the local config. It then opens a
 * private set of Sentry scopes, registers the session id, tags the monitoring user and resolves
 * the locale. onDestroy uses the stored sessionId and monitoringSession to undo only what this
 * instance set up.
 */
package com.gallerex.sdk.presentation

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.gallerex.sdk.PackageNameHolder
import com.gallerex.sdk.analytics.service.AnalyticsServiceHolder
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.permission.PermissionStore
import com.gallerex.sdk.data.local.ConfigLoader
import com.gallerex.sdk.data.local.repository.SessionRepository
import com.gallerex.sdk.data.remote.repository.ContextualizationRepository
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.di.ServiceLocator
import com.gallerex.sdk.domain.usecase.common.PendingFileWiper
import com.gallerex.sdk.monitoring.ScopesHolder
import com.gallerex.sdk.monitoring.SdkSentryMonitor
import com.gallerex.sdk.monitoring.SentryConfig
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.CaptureUiState
import com.gallerex.sdk.presentation.common.utils.LocaleMatcher
import com.gallerex.sdk.presentation.common.utils.LocaleUtils
import io.sentry.Scope
import io.sentry.Scopes
import io.sentry.SentryClient
import io.sentry.protocol.User

// Hosts the SDK verification flow as Compose content.
class MainSdkActivity : ComponentActivity() {
    /**
     * Obtained through viewModels, so the same instance survives configuration changes and is the
     * one MainContent reads.
     */
    val viewModel by viewModels<SessionViewModel>()
    // Session registered by this Activity; onDestroy resets the stored credentials only if it still matches.
    private var sessionId: Long = 0L
    // Opened in onCreate, closed in onDestroy.
    private var monitoringSession: ScopesHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val settingsRepository = ServiceLocator.session
        // FLAG_SECURE is set only when the setting is exactly true. Both false and null clear it,
        // which allows screenshots of the window.
        if (((settingsRepository as SessionRepository).settings.value).isTakeScreenshotsDisabled == true) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        val activityPackageName = applicationContext.packageName
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // A non-null saved state means the Activity is being recreated, and it is ended with an
        // Unknown error code.
        if (savedInstanceState != null) {
            PresentationUtils.finishWithError(this, GalleRexErrorCode.Unknown, "PRECESS KILLED BY OS")
        }
        // On a fresh launch, reset the in-memory smart form session and permission state.
        if (savedInstanceState == null) {
            ServiceLocator.memory.clear()
            PermissionStore.resetAllSubscribers()
        }
        val realApplicationContext = applicationContext
        val localConfigTokenConfig = ConfigLoader.readLocalConfig(applicationContext)
        val repo = (settingsRepository as SessionRepository)
        repo.cachedModel = localConfigTokenConfig
        // Disposed only on a fresh launch, like the memory and permission reset above.
        if (savedInstanceState == null) (ServiceLocator.dispatcher as ContextualizationRepository).dispose()
        monitoringSession = createMonitoringSession(
            applicationContext,
            realApplicationContext,
            activityPackageName,
        )
        sessionId = enforceSingleSessionAndResolveSessionId()
        // Must come after monitoringSession is assigned, because attachMonitoringUser returns
        // early when it is null.
        attachMonitoringUser()
        PresentationUtils.ensureNotRooted(this)
        val loc = CaptureUiState.localeState
        // The SDK language chosen by the host wins over the device locale.
        val deviceLocale = com.gallerex.sdk.presentation.common.utils.LocaleUtils.deviceLocale(this)
        val startLocale = PackageNameHolder.language?.locale() ?: deviceLocale
        // The host's chosen language, or else the device locale, is matched against the SDK
        // locale. The result is stored in shared state before setContent, so the first composition
        // already uses it.
        loc.value = LocaleMatcher.resolveLocale(
            deviceLocale = startLocale,
            galleRexLocale = CaptureUiState.galleRexLocale,
        )
        val activityLocaleHolder = loc.value
        // Applied to this Activity before content is set, so its resources resolve in the matched
        // locale.
        LocaleUtils.applyLocale(this, activityLocaleHolder.locale)
        setContent {ActivityContentLambda(
            activity = this@MainSdkActivity,
        )()}
    }

    override fun onResume() {
        super.onResume()
        // The root check runs again on every resume, not only at creation.
        PresentationUtils.ensureNotRooted(this)
    }

    // Releases analytics, pending files, this session's credentials, monitoring and the face landmarker.
    override fun onDestroy() {
        BaseViewModel.analytics?.shutdown()
        BaseViewModel.analytics = null
        AnalyticsServiceHolder.instance = null
        PendingFileWiper.deletePendingFile()
        AppDependencies.localStorage.resetIfMatching(this.sessionId)
        monitoringSession?.let {
            // The session is ended while the scopes are still open, then the scopes are closed.
            it.scopes.endSession()
            it.scopes.close()
        }
        monitoringSession = null
        super.onDestroy()
        val engine = DependencyContainer.detectorService
        // closed is set first. Then, under the lock, the generation is bumped and the field is
        // nulled before close. Code that reads landmarker under the same lock therefore gets null
        // and never a closed instance.
        engine.closed.set(true)
        synchronized(engine.lock) {
            engine.generation.incrementAndGet()
            val landmarker = engine.landmarker
            engine.landmarker = null
            landmarker?.close()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun createMonitoringSession(
        applicationContext: android.content.Context,
        realApplicationContext: android.content.Context,
        packageName: String,
    ): ScopesHolder? {
        // Builds its own global, isolation and current Scope objects, with a new SentryClient
        // bound to the global one, instead of using Sentry's static entry points.
        val sentryOptions = SentryConfig.createOptions(realApplicationContext, packageName)
        // Returns null when building a scope or client throws IllegalArgumentException. It also
        // returns null when starting the monitor, session or replay throws RuntimeException, and
        // in that case the scopes are closed first. Both failures are reported, and the Activity
        // then runs without monitoring.
        return try {
            val globalScope = Scope(sentryOptions)
            val isolationScope = Scope(sentryOptions)
            val currentScope = Scope(sentryOptions)
            globalScope.bindClient(SentryClient(sentryOptions))
            val scopes = Scopes(currentScope, isolationScope, globalScope, "sample-android-sdk")
            try {
                SdkSentryMonitor.start(applicationContext, sentryOptions, scopes)
                scopes.startSession()
                sentryOptions.replayController.start()
                ScopesHolder(scopes)
            } catch (t: RuntimeException) {
                scopes.close()
                SdkSentryMonitor.reportStartFailure(t)
                null
            }
        } catch (e: IllegalArgumentException) {
            SdkSentryMonitor.reportStartFailure(e)
            null
        }
    }

    /**
     * Returns 0 when the intent has no session. A new id is registered when the intent has a
     * non-empty SDK_AUTHORIZATION_TOKEN extra or storage holds no session. For example, with no
     * explicit token and an existing session, the stored current id is reused, and onDestroy's
     * resetIfMatching then compares against that shared id.
     */
    private fun enforceSingleSessionAndResolveSessionId(): Long {
        val localStorage = AppDependencies.localStorage
        val token = intent.sessionFromIntent() ?: return 0L
        val providedExplicitToken =
            !intent.getStringExtra("SDK_AUTHORIZATION_TOKEN").isNullOrEmpty()
        val requestedSessionId = if (providedExplicitToken || !localStorage.hasSession) {
            localStorage.registerNewSession(token)
        } else {
            localStorage.currentSessionId
        }
        return requestedSessionId
    }

    private fun attachMonitoringUser() {
        val holder = monitoringSession ?: return
        val token = intent.sessionFromIntent()?.authorizationToken
        // Missing, blank and undecodable tokens, and tokens without a subject, all map to
        // "unknown".
        val userId = if (token.isNullOrBlank()) {
            "unknown"
        } else {
            try {
                JWT(token).subject ?: "unknown"
            } catch (e: DecodeException) {
                "unknown"
            }
        }
        holder.scopes.setUser(
            User().apply { this.id = userId },
        )
    }
}
