/*
 * Hosts the SDK's Compose screen, preparing everything it needs before any content is set. On
 * creation it applies window and security settings, resets per-session repositories on a fresh
 * start, loads the eid config, starts Sentry, checks for root and fixes the UI language. The
 * content collects the language and theme flows, runs the view model's initialize, fingerprint and
 * authorize steps once, then picks a screen from the view model's screen state. onDestroy shuts
 * down analytics, deletes the temp file and closes Sentry, and the companion drops Sentry events
 * that carry no SDK stack frame.
 */
package com.gallerex.sdk.presentation

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import com.gallerex.sdk.SdkConfig
import com.gallerex.sdk.analytics.service.AnalyticsService
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.local.EidConfigLoader
import com.gallerex.sdk.data.local.repository.EidConfigRepository
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.di.RepositoryProvider
import com.gallerex.sdk.domain.usecase.common.TempFileCleaner
import com.gallerex.sdk.navigation.SdkNavHost
import com.gallerex.sdk.presentation.PresentationUtils.LoadingScreen
import com.gallerex.sdk.presentation.PresentationUtils.finishWithError2
import com.gallerex.sdk.presentation.PresentationUtils.getAuthCredentials
import com.gallerex.sdk.presentation.PresentationUtils.getSessionTheme
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.LanguageFlowProvider
import com.gallerex.sdk.presentation.common.utils.LocalLocale
import com.gallerex.sdk.presentation.common.utils.LocalLocaleTag
import com.gallerex.sdk.presentation.common.utils.LocaleUtils
import com.gallerex.sdk.presentation.common.utils.RegexUtils
import com.gallerex.sdk.presentation.theme.SdkTheme
import com.scottyab.rootbeer.RootBeer
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.replay.maskAllImages
import io.sentry.android.replay.maskAllText
import io.sentry.protocol.SentryStackFrame

class MainSdkActivity : ComponentActivity() {
    private val viewModel: SdkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content view exists, so this call comes
        // ahead of super.onCreate and setContent.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val applicationName = applicationContext.packageName
        //prevent screen from rotating to landscape
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Settings are read once from the flow's current value, so a later change to
        // isScreenCaptureDisabled does not alter the window flag for this activity.
        val eidConfigRepository =
            RepositoryModule.sdkSettingsRepository
        val screenCaptureDisabled =
            eidConfigRepository.settings.value.isScreenCaptureDisabled
        if (screenCaptureDisabled)
            // FLAG_SECURE keeps this window out of screenshots and screen recordings.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )

        // A non-null bundle means the activity is being recreated after its process was killed,
        // and the SDK reports this with the Unknown error code instead of resuming.
        if (savedInstanceState != null) {
            //activity was killed by OS
            finishWithError2(
                this,
                GalleRexErrorCode.Unknown,
                "PRECESS KILLED BY OS"
            )
        }

        //clear session state for every new entry to the compliance SDK
        if (savedInstanceState == null) {
            // Session state is reset only on a fresh entry, not when the activity is recreated
            // from a saved bundle.
            RepositoryProvider.smartFormSessionRepository.value.reset()
        }

        //load eid config
        eidConfigRepository.eidConfig = EidConfigLoader.loadFromMetadata(applicationContext)

        if (savedInstanceState == null) {
            RepositoryModule.contextualizationRepository.clear()
        }

        //initialise Sentry
        SentryAndroid.init(this) { options ->
            configureSentry(applicationName, options)
        }

        // If RootBeer reports the device as rooted, the SDK finishes with the JailBroken error
        // code.
        val rootBeer = RootBeer(this)
        if (rootBeer.isRooted) {
            //device is rooted
            finishWithError2(
                this,
                GalleRexErrorCode.JailBroken,
                "DEVICE IS ROOTED"
            )
        }

        //set language
        LanguageFlowProvider.instance.value =
            RegexUtils.localeToLanguage(
                SdkConfig.language?.locale()
                    ?: LocaleUtils.getDeviceLocale(this@MainSdkActivity),
                LanguageFlowProvider.languages
            )

        //apply locale (language)
        LocaleUtils.applyLocale(
            this@MainSdkActivity,
            LanguageFlowProvider.instance.value.locale
        )

        // The language was applied above before this call, so the first composition already
        // resolves resources in the chosen locale.
        setContent {
            val language = LanguageFlowProvider.state.collectAsState()

            val theme = viewModel.themeFlow.collectAsState()

            // Keyed on the view model, so it runs once rather than on each recomposition. A theme
            // passed in the intent overrides the flow and is stored in saved state under
            // "CC_SESSION_THEME".
            LaunchedEffect(viewModel) {
                val theme = getSessionTheme(intent)
                if (theme != null) {
                    viewModel.mutableThemeFlow.value = theme
                    viewModel.savedState["CC_SESSION_THEME"] = theme
                }
            }
            // Keyed on the locale, so applyLocale runs again only when the collected language
            // actually changes.
            remember(language.value.locale) {
                LocaleUtils.applyLocale(this@MainSdkActivity, language.value.locale)
            }
            // Descendants read layout direction, language and locale tag from these locals, so a
            // language switch flips right-to-left layouts without restarting the activity.
            CompositionLocalProvider(
                LocalLayoutDirection provides LocaleUtils.getLayoutDirection(language.value.locale),
                LocalLocale provides language.value,
                LocalLocaleTag provides language.value.locale
            ) {
                // These three steps are called in this order inside one effect, so authorize is
                // called only after initialize and fingerprinting have been started.
                LaunchedEffect(viewModel) {
                    viewModel.initialize(this@MainSdkActivity)
                    viewModel.startDeviceFingerprint(this@MainSdkActivity)
                    //store credentials from the intent and fetch settings (reports an auth error if missing)
                    viewModel.authorize(this@MainSdkActivity, getAuthCredentials(intent))
                }
                when (viewModel.screenState.value) {
                    AuthorizedState -> {
                        // Keyed on the view model, so this runs once while authorized, not on
                        // every recomposition; a missing client id is passed as an empty string.
                        LaunchedEffect(viewModel) {
                            viewModel.loadSession(
                                getAuthCredentials(intent)?.clientId ?: ""
                            )
                        }
                        SdkTheme(theme.value) {
                            SdkNavHost()
                        }
                    }

                    is ErrorState -> {
                        Log.i("MainSdkActivity", "onCreate: ${(viewModel.screenState.value as ErrorState).errorMessage}")
                        val screenState = (viewModel.screenState.value as ErrorState)
                        // Only the "ERROR UPDATE SETTINGS" message keeps the user in the SDK on a
                        // settings error screen. Any other error finishes the activity with the
                        // state's code and message.
                        if (screenState.errorMessage == "ERROR UPDATE SETTINGS") SdkTheme(theme.value) {
                            SettingsErrorScreen()
                        }
                        else finishWithError2(
                            this@MainSdkActivity,
                            (viewModel.screenState.value as ErrorState).errorCode,
                            (viewModel.screenState.value as ErrorState).errorMessage
                        )
                    }

                    is LoadingState -> {
                        SdkTheme(theme.value) {
                            LoadingScreen()
                        }
                    }
                    else -> {
                    }
                }
            }

        }
    }

    override fun onDestroy() {
        // The also block runs even when analytics is null, so the client reference is always
        // cleared here.
        BaseViewModel.analytics?.shutdown().also { AnalyticsService.analytics = null } // a later start builds a new client
        //clear any files leftover
        try {
            // Failures are swallowed so a missing or locked temp file cannot stop the Sentry
            // shutdown and super.onDestroy below.
            TempFileCleaner.tempFile.delete()
        } catch (_: Exception) {
        }

        // Best-effort: end session and close Sentry.
        try {
            // The session is ended before the client closes. If either call throws, the exception
            // is captured and logged, and the finally block closes the client either way.
            Sentry.endSession()
            Sentry.close()
        } catch (t: Exception) {
            Sentry.captureException(t)
            Log.d("GalleRexSDK", "MainSdkActivity -> onDestroy(): Sentry did not close")
        } finally {
            Sentry.close()
        }

        // Called last, after the SDK's own cleanup has run.
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    companion object {
        //Detect Sdk Frames per event
        private fun containsSdkFrame(frames: List<SentryStackFrame>?): Boolean {
            if (frames.isNullOrEmpty()) return false
            for (sf in frames) {
                if (sf.isInApp == true) return true
                val module: String? = sf.module
                if (module != null && module.startsWith("com.gallerex")) return true
            }
            return false
        }

        //Prevent the event from being sent unless it has a reference to sdk code
        private fun filterSentryEvent(event: SentryEvent, hint: Hint?): SentryEvent? {
            // drop DEBUG‑level logs completely
            if (event.level == SentryLevel.DEBUG) return null

            val hasInAppException: Boolean =
                event.exceptions?.any { ex -> containsSdkFrame(ex.stacktrace?.frames) } ?: false

            // Thread stacks are checked as well as exception stacks, so events such as ANRs that
            // have no SDK exception frame can still pass.
            val hasInAppThread: Boolean =
                event.threads?.any { th -> containsSdkFrame(th.stacktrace?.frames) } ?: false

            if (!(hasInAppException || hasInAppThread)) return null

            return event
        }

        private fun configureSentry(
            applicationName: String,
            options: SentryAndroidOptions
        ) {
            options.dsn =
                "YOUR_SENTRY_DSN".takeIf { "://" in it } ?: ""
            options.environment = "production"
            options.setTag("gallerex.sdk.version", "1.5.7.328")
            options.setTag("Application Name", applicationName)

            // ANR events carry a dump of all threads, which gives filterSentryEvent thread stacks
            // to search for SDK frames.
            options.isAttachAnrThreadDump = true
            // Frames in the SDK package are marked in-app, which sets the isInApp flag that
            // containsSdkFrame checks first.
            options.addInAppInclude("com.gallerex")
            // Replays are kept for every session that hits an error, and 10% of all other sessions
            // are sampled.
            options.sessionReplay.onErrorSampleRate = 1.0
            options.sessionReplay.sessionSampleRate = 0.1
            // All text and images are masked in replays so screen content is not captured.
            options.sessionReplay.maskAllText = true
            options.sessionReplay.maskAllImages = true

            // Filter events to only send those that reference the SDK
            options.setBeforeSend(SentryOptions.BeforeSendCallback { event, hint ->
                filterSentryEvent(event, hint)
            })
        }
    }

}
