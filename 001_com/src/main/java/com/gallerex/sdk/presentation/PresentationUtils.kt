/*
 * Static helpers for the SDK's main activity. finishWithError logs the error, records it in the
 * result repository and only then finishes the flow; finishWithError2 just delegates to it.
 * LoadingScreen draws a centred progress indicator in the SDK colours. The two intent readers pull
 * the session theme and the authorization credentials from intent extras, and return null when an
 * extra is missing.
 */
package com.gallerex.sdk.presentation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.SdkFlowFinisher
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.local.model.AuthorizationCredentials
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.presentation.theme.ResolvedDesignTokens
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Helpers for the SDK's main activity: finishing with an error, the loading screen
 * and reading the session extras from the intent.
 */
object PresentationUtils {
    /**
     * Terminates the SDK flow with an error.
     *
     * Logs the error, stores it as the SDK result and finishes the SDK flow.
     */
    @JvmStatic
    fun finishWithError(
        activity: Activity,
        errorCode: GalleRexErrorCode,
        errorMessage: String,
    ) {
        Log.e("GalleRexSDK", "finishWithError() -> $errorCode: $errorMessage")

        val sdkResultRepository =
            RepositoryModule.sdkResultRepository
        // Stored before finishSdkFlow, so the error is already recorded by the time the flow ends.
        sdkResultRepository.setError(
            Result.Error(errorCode, errorMessage),
        )
        SdkFlowFinisher.finishSdkFlow(activity)
    }

    @JvmStatic
    fun finishWithError2(activity: Activity, errorCode: GalleRexErrorCode, errorMessage: String) =
        finishWithError(activity, errorCode, errorMessage)

    @JvmStatic
    @Composable
    fun LoadingScreen() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                color = MaterialTheme.getLocalSdkColors().loadingIndicator,
                strokeWidth = 4.dp,
            )
        }
    }

    /**
     * On API 33 and up this uses the class-checked getParcelableExtra overload, and on older
     * versions the deprecated untyped one; both return null when the extra is absent.
     */
    @JvmStatic
    fun getSessionTheme(intent: Intent): ResolvedDesignTokens? =
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "CC_SESSION_THEME",
                ResolvedDesignTokens::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<ResolvedDesignTokens>("CC_SESSION_THEME")
        }

    @JvmStatic
    fun getAuthCredentials(intent: Intent): AuthorizationCredentials? {
        val sdkAuthorizationToken = intent.getStringExtra("SDK_AUTHORIZATION_TOKEN")
        val galleRexClientId = intent.getStringExtra("COMPLY_CUBE_CLIENT_ID")

        // Both extras must be present; if either is missing no credentials are built, and
        // SdkViewModel.authorize turns null into a NotAuthorized error.
        return if (galleRexClientId != null && sdkAuthorizationToken != null) {
            AuthorizationCredentials(galleRexClientId, sdkAuthorizationToken)
        } else {
            null
        }
    }
}
