/*
 * Runs an eID sign-in in an activity and returns the outcome to its caller. onCreate reads the
 * scheme and an optional URL from the extras, then runs StartAuthFlowAction on the manager's IO
 * dispatcher. Results come back as later intents: either an OIDC_COMPLETE or OIDC_CANCEL action,
 * or a data URI that is passed to awaitAuthCode. Each of these paths ends in setResult plus
 * finish, with "extra_result" or "extra_error". Three flags are shared by the lifecycle callbacks,
 * so onResume can cancel the flow when the user comes back without a result.
 */
package com.gallerex.sdk.presentation.eid

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.eid.EidAuthManager
import com.gallerex.sdk.domain.eid.EidScheme
import com.gallerex.sdk.domain.eid.StartAuthFlowAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

class EidAuthActivity : ComponentActivity() {

    private val authManager = EidAuthManager()

    // Tracks whether the auth flow is active
    private var authInProgress = false

    // Tracks if a result has been delivered
    private var resultDelivered = false

    // Tracks if the user has left the app
    private var leftForBrowser = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the launching intent already holds a result (an OIDC action or a data URI), it is
        // consumed here and no new flow is started.
        if (handleIntent(intent)) return

        val scheme = intent.getSerializableExtra("extra_eid_scheme") as? EidScheme
        val ftnUrl = intent.getStringExtra("extra_ftn_url")

        // Without a scheme the flow cannot start, so the caller gets RESULT_CANCELED with an error
        // message.
        if (scheme == null) {
            finishWithError("Missing eID scheme")
            return
        }

        // The instance is published on EidAuthManager's static, and authInProgress is set before
        // launching, so the onResume check sees an active flow from the start.
        EidAuthManager.currentActivity = this
        authInProgress = true

        lifecycleScope.launch {
            try {
                // StartAuthFlowAction runs as the block on the manager's IO dispatcher; any
                // exception it throws comes back here and becomes an error result.
                withContext(authManager.ioDispatcher, StartAuthFlowAction(authManager, scheme, ftnUrl))
            } catch (e: Exception) {
                // One exact onboarding-incomplete message is replaced with a localized string
                // resource. Other messages are passed through, with a default when the message is
                // null.
                val messageToShow =
                    if (e.message == "eID setup is incomplete. Please contact Acme support to finish eID onboarding.") {
                        getString(R.string.cc_eid_option_unavailable_message)
                    } else {
                        e.message ?: "Failed to start authentication"
                    }
                finishWithError(messageToShow)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is stored so that later reads of intent see it, not the original launch
        // intent.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onUserLeaveHint() {
        leftForBrowser = true
        super.onUserLeaveHint()
    }

    override fun onResume() {
        super.onResume()
        // The check runs only when the flow is still running, the user left, and nothing was
        // delivered. The 600 ms delay lets a redirect that arrives just after resume update the
        // flags first.
        if (authInProgress && leftForBrowser && !resultDelivered) {
            // Check again after a short delay whether the user cancelled
            window?.decorView?.postDelayed({
                cancelIfUserLeft(this)
            }, 600)
        }
    }

    /**
     * Every error path ends here; the message goes to the caller under "extra_error".
     */
    private fun finishWithError(message: String) {
        authInProgress = false
        resultDelivered = true // Always set resultDelivered before finish
        setResult(Activity.RESULT_CANCELED, Intent().putExtra("extra_error", message))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager's authService is released and cleared when the activity is destroyed.
        authManager.authService?.dispose()
        authManager.authService = null
    }

    /**
     * Returns true when the intent was consumed as a result or cancellation, and false when the
     * caller should go on and start a flow.
     */
    private fun handleIntent(intent: Intent?): Boolean {
        when (intent?.action) {
            "OIDC_COMPLETE" -> {
                val response = AuthorizationResponse.fromIntent(intent!!)
                val error = AuthorizationException.fromIntent(intent)
                // The error is checked first, so an exception in the intent wins even if a
                // response is also present.
                when {
                    error != null -> {
                        finishWithError(error.error ?: "Authentication cancelled")
                        return true
                    }

                    response != null -> {
                        val code = response.authorizationCode
                        // A null or blank code is treated as a failure, not a success.
                        if (!code.isNullOrBlank()) {
                            authInProgress = false
                            resultDelivered = true
                            finishWithResult(this@EidAuthActivity, code)
                        } else {
                            finishWithError("Missing authorization code")
                        }
                        return true
                    }
                }
            }

            "OIDC_CANCEL" -> {
                finishWithError("eID authentication cancelled by user")
                return true
            }
        }

        // Any intent carrying a data URI is taken as the redirect. leftForBrowser is cleared so
        // the delayed cancel check no longer fires while awaitAuthCode suspends.
        val data = intent?.data
        if (intent != null && data != null) {
            leftForBrowser = false
            lifecycleScope.launch {
                try {
                    val code = authManager.awaitAuthCode(data)
                    authInProgress = false
                    resultDelivered = true
                    finishWithResult(this@EidAuthActivity, code)
                } catch (e: Exception) {
                    finishWithError(e.message ?: "Authentication failed")
                }
            }
            return true
        }

        return false
    }

    /**
     * Sets the flags on this instance even though the result goes to the activity that is passed
     * in.
     */
    private fun finishWithResult(activity: Activity, result: String) {
        authInProgress = false
        resultDelivered = true // Always set resultDelivered before finish
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra_result", result))
        activity.finish()
    }

    companion object {
        var requestCode = 0

        /**
         * Rechecks the same three flags because they may have changed during the delay. It also
         * skips an activity that is already finishing or destroyed, so no second result is set.
         */
        fun cancelIfUserLeft(activity: EidAuthActivity) {
            if (activity.authInProgress && activity.leftForBrowser && !activity.resultDelivered) {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.finishWithError("eID authentication cancelled by user")
                }
            }
        }
    }
}
