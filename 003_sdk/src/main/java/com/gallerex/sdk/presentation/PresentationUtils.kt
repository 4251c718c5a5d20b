package com.gallerex.sdk.presentation

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.SdkFinisher
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.presentation.theme.ResolvedDesignTokens
import com.gallerex.sdk.data.local.model.AuthorizationCredentials
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.di.ServiceLocator
import com.gallerex.sdk.common.Logger2
import com.scottyab.rootbeer.RootBeer

/**
 * Static presentation helpers (auth, root-detection, error finishing, theme extraction,
 * loading-screen UI).
 */
internal object PresentationUtils {

    /**
     * Reads authorization credentials from the launching intent, falling back to the
     * credentials held by [AppDependencies].
     */
    fun sessionFromIntent(intent: Intent): AuthorizationCredentials? {
        // A missing extra becomes an empty string, so absent and empty tokens take the same path.
        val token = intent.getStringExtra("SDK_AUTHORIZATION_TOKEN").orEmpty()
        // An intent token wins over stored credentials, but only together with a non-empty client
        // id.
        if (token.isNotEmpty()) {
            // A token without a client id yields null rather than falling back to stored
            // credentials.
            val clientId = intent.getStringExtra("COMPLY_CUBE_CLIENT_ID")?.takeIf { it.isNotEmpty() } ?: return null
            return AuthorizationCredentials(clientId = clientId, authorizationToken = token)
        }

        val session = AppDependencies.sessionStore.credentials
        // Both stored fields must be non-empty; otherwise the result is null.
        return session.takeIf { it.clientId.isNotEmpty() && it.authorizationToken.isNotEmpty() }
    }

    /**
     * Stores the supplied [errorCode] / [errorMessage] on the SDK result repository and
     * finishes the flow.
     */
    fun finishWithError2(activity: Activity, errorCode: GalleRexErrorCode, errorMessage: String) {
        // The log entry is written before the result is recorded and the flow finished.
        Logger2.log("GalleRexSDK", "finishWithError() -> $errorCode: $errorMessage")
        // The error must be stored before finishing, so whoever reads the result after the flow
        // ends sees it.
        ServiceLocator.getResultRepository().setError(Result.Error(errorCode, errorMessage))
        SdkFinisher.finishSdkFlow2(activity)
    }

    /** Centred spinner shown while the SDK is initialising. */
    @[Composable Suppress("ModifierNodeInspectableProperties")]
    fun LoadingScreen() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = getLocalSdkColors(MaterialTheme).primary,
                strokeWidth = 4.dp
            )
        }
    }

    /**
     * Refuses to render on rooted devices: when any RootBeer heuristic matches, the flow
     * is finished with [GalleRexErrorCode.JailBroken].
     */
    fun ensureNotRooted(context: MainSdkActivity) {
        val rootDetector = RootBeer(context)
        // The checks short-circuit: the first match stops the rest, so cheaper checks come first.
        if (rootDetector.detectRootManagementApps() ||
            rootDetector.detectPotentiallyDangerousApps() ||
            rootDetector.checkForBinary("su") ||
            RootBeer(context).let {
                it.checkForDangerousProps() ||
                    it.checkForRWPaths() ||
                    it.detectTestKeys()
            } ||
            RootBeer(context).let {
                it.checkSuExists() ||
                    it.checkForRootNative() ||
                    it.checkForMagiskBinary()
            }
        ) {
            // Finishing records JailBroken as the result; callers should not carry on rendering
            // afterwards.
            finishWithError2(context, GalleRexErrorCode.JailBroken, "DEVICE IS ROOTED")
        }
    }

    /**
     * Extracts a [ResolvedDesignTokens] from the intent, handling the
     * API 33 parcelable overload change.
     */
    fun themeFromIntent(intent: Intent): ResolvedDesignTokens? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From API 33 the typed overload is used; the untyped one is deprecated there.
        intent.getParcelableExtra(
            "CC_SESSION_THEME",
            ResolvedDesignTokens::class.java
        )
    } else {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<ResolvedDesignTokens>(
            "CC_SESSION_THEME"
        )
    }
}
