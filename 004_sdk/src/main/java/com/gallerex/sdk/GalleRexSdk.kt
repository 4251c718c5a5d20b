/*
 * Starts the SDK's verification activity and returns its result, offering a Builder for activities
 * and fragments, Compose functions, and launcher extensions. Each entry point registers a
 * StartActivityForResult launcher, records the host package name in SdkRuntimeConfig, and feeds
 * results through SdkResultContract.parseResult into the caller's callback. The Builder and
 * Compose paths run prepareFlowForStart on an IO coroutine before launching MainSdkActivity with
 * the intent from createSdkIntent. prepareFlowForStart writes the settings repository and
 * SdkRuntimeConfig.language, then fills the shared StageNavigator2 stage list through
 * normalizeStages, so those globals are set before the activity starts. A failure during
 * preparation reaches the caller as a null result posted to the main thread.
 */
package com.gallerex.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.data.BaseSdkFlow
import com.gallerex.sdk.common.data.ClientAuth
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Environment
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.SdkFlow
import com.gallerex.sdk.common.data.SdkLanguage
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.local.model.AuthorizationCredentials
import com.gallerex.sdk.data.remote.model.request.WorkflowSessionRequest
import com.gallerex.sdk.di.LocalModule
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.domain.model.SdkSettingModel
import com.gallerex.sdk.navigation.StageNavigator2
import com.gallerex.sdk.presentation.MainSdkActivity
import com.gallerex.sdk.presentation.theme.DesignTokens
import com.gallerex.sdk.presentation.theme.LookAndFeel
import com.gallerex.sdk.presentation.theme.SdkColors
import com.gallerex.sdk.presentation.theme.SessionTheme
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

object GalleRexSdk {
    
    /**
     * Builder-style API for launching the Comply Cube SDK
     */
    class Builder : GalleRexSdkBuilder {
        /**
         * Registered in the constructor because AndroidX requires registerForActivityResult to run
         * before the host reaches STARTED, so a Builder must be created during the host's
         * initialization.
         */
        private val resultLauncher: ActivityResultLauncher<Intent>
        private val callback: (Result?) -> Unit
        /**
         * A lambda so the context is resolved when start launches the intent rather than when the
         * Builder is built; for a fragment, requireContext throws if the fragment is detached at
         * that moment.
         */
        private val launchContextProvider: () -> Context

        /**
         * Collects every with* setting; start reads this same instance, so settings made before
         * start are the ones prepareFlowForStart sees.
         */
        private val flow: BaseSdkFlow = BaseSdkFlow()

        constructor(componentActivity: ComponentActivity, callback: (Result?) -> Unit) {
            resultLauncher = componentActivity.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                callback(SdkResultContract().parseResult(result.resultCode, result.data))
            }
            this.callback = callback
            launchContextProvider = { componentActivity }
            // Overwrites any earlier value, unlike the launcher extensions below, which keep a
            // package name already set.
            SdkRuntimeConfig.packageName = componentActivity.packageName
            Log.i("GalleRexSdk", "packageName: ${SdkRuntimeConfig.packageName}")
        }

        /**
         * Constructor for Fragment-based architecture.
         *
         * @param fragment The Fragment instance.
         * @param callback The callback function to handle SDK results.
         */
        constructor(fragment: Fragment, callback: (Result?) -> Unit) {
            resultLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                callback(SdkResultContract().parseResult(result.resultCode, result.data))
            }
            this.callback = callback
            // Resolved at launch time, unlike the packageName line below, which needs the fragment
            // attached at construction.
            launchContextProvider = { fragment.requireContext() }
            SdkRuntimeConfig.packageName = fragment.requireContext().packageName
            Log.i("GalleRexSdk", "packageName: ${SdkRuntimeConfig.packageName}")
        }


        override fun withWorkflowTemplateId(workflowTemplateId: String): GalleRexSdkBuilder {
            flow.setWorkflowTemplateId(workflowTemplateId)
            return this
        }

        override fun withWorkflowDefinition(workflowDefinition: String): GalleRexSdkBuilder {
            flow.setWorkflowDefinition(workflowDefinition)
            return this
        }

        /**
         * Not declared on GalleRexSdkBuilder, so it is only reachable through a Builder-typed
         * reference; it sets the same value as withWorkflowTemplateId.
         */
        fun withWorkflowId(workflowId: String): GalleRexSdkBuilder {
            return withWorkflowTemplateId(workflowId)
        }

        /**
         * The separate first parameter makes at least one stage mandatory at compile time.
         */
        override fun withStages(
            stage: Stage,
            vararg stages: Stage
        ): GalleRexSdkBuilder {
            flow.setStages(stage, *stages)
            return this
        }

        override fun withCountries(vararg countries: Country): GalleRexSdkBuilder {
            flow.setCountries(*countries)
            return this
        }

        override fun withMlAssistant(enable: Boolean): GalleRexSdkBuilder {
            flow.enableMlAssistant(enable)
            return this
        }

        override fun withGuidance(enable: Boolean): GalleRexSdkBuilder {
            flow.showGuidance(enable)
            return this
        }

        override fun withRetryLimit(count: Int): GalleRexSdkBuilder {
            flow.retryLimit(count)
            return this
        }

        override fun withLiveCapture(enable: Boolean): GalleRexSdkBuilder {
            flow.liveCapture(enable)
            return this
        }

        override fun withEventHandler(
            enable: Boolean,
            eventCallback: (event: AnalyticsEvent) -> Unit
        ): GalleRexSdkBuilder {
            flow.withEventHandler(enable, eventCallback)
            return this
        }

        @Deprecated(
            "JWT token options are authoritative for GalleRex logo visibility. This method has no effect.",
            ReplaceWith("this")
        )
        override fun withHiddenGalleRexLogo(hide: Boolean): GalleRexSdkBuilder {
            return this
        }

        @Deprecated(
            "JWT token options are authoritative for white-labeling. This method has no effect.",
            ReplaceWith("this")
        )
        override fun withWhitelabel(enable: Boolean): GalleRexSdkBuilder {
            return this
        }

        /**
         * Read back in prepareFlowForStart through getCustomLogoResourceId and copied into the
         * stored SdkSettingModel.
         */
        override fun withBrandLogo(@DrawableRes resourceId: Int): GalleRexSdkBuilder {
            flow.setBrandLogo(resourceId)
            return this
        }

        override fun withBrandText(
            @StringRes resourceId: Int
        ): GalleRexSdkBuilder {
            flow.setBrandText(resourceId)
            return this
        }

        /**
         * Stored apart from the resource-id variant; both brandTextResourceId and brandTextString
         * are copied into SdkSettingModel, leaving the choice between them to the settings'
         * reader.
         */
        override fun withBrandText(brandString: String): GalleRexSdkBuilder {
            flow.setBrandText(brandString)
            return this
        }

        override fun withCustomColors(customColors: SdkColors): GalleRexSdkBuilder {
            flow.setCustomColors(customColors)
            return this
        }

        override fun withDesignTokens(designTokens: DesignTokens): GalleRexSdkBuilder {
            flow.setDesignTokens(designTokens)
            return this
        }

        override fun withDesignTokens(designTokensJson: String): GalleRexSdkBuilder {
            flow.setDesignTokens(designTokensJson)
            return this
        }

        override fun withCustomLanguage(sdkLanguage: SdkLanguage): GalleRexSdkBuilder {
            flow.setLanguage(sdkLanguage)
            return this
        }

        override fun withLookAndFeel(lookAndFeel: LookAndFeel): GalleRexSdkBuilder {
            flow.setLookAndFeel(lookAndFeel)
            return this
        }

        /**
         * Copied to SdkSettingModel.isScreenCaptureDisabled when the flow is prepared.
         */
        override fun withScreenCaptureDisabled(disable: Boolean): GalleRexSdkBuilder {
            flow.withScreenCaptureDisabled(disable)
            return this
        }

        /**
         * PREVIEW selects the inline-definition path in prepareFlowForStart, which throws
         * IllegalArgumentException unless withWorkflowDefinition was also called.
         */
        override fun withEnvironment(environment: Environment): GalleRexSdkBuilder {
            flow.setEnvironment(environment)
            return this
        }

        override fun start(clientAuth: ClientAuth) {
            // Preparing the flow may fetch the workflow session, so it runs off the main thread.
            // Exceptions here reach the callback as a null result on the main thread.
            val exceptionHandler = CoroutineExceptionHandler { _, _ -> Handler(Looper.getMainLooper()).post { callback(null) } }
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                // The returned theme is only carried to MainSdkActivity as an intent extra; if
                // preparation throws, the launch below is skipped and the handler posts null.
                val sessionTheme = prepareFlowForStart(flow, clientAuth.getClientId(), clientAuth.getToken())
                resultLauncher.launch(createSdkIntent(launchContextProvider(), clientAuth, sessionTheme))
            }
        }
    }


    // --- start: Compose interface -----------------------------------------------------------------------

    @Composable
    fun RunGalleRexSdk(
        clientAuth: ClientAuth,
        callback: (Result?) -> Unit
    ) {
        // The identity transform leaves the fresh BaseSdkFlow unconfigured, so any stages or
        // workflow id come only from BaseSdkFlow's own defaults.
        SetupAndRunGalleRexSdk(
            clientAuth = clientAuth,
            flow = { it },
            callback = callback
        )
    }


    @Composable
    fun SetupAndRunGalleRexSdk(
        clientAuth: ClientAuth,
        flow: Function1<SdkFlow, SdkFlow>,
        callback: (Result?) -> Unit
    ) {
        // Any exception thrown while preparing the flow reaches the caller as a null result on the
        // main thread.
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> Handler(Looper.getMainLooper()).post { callback(null) } }
        // The scope is cancelled when this composable leaves the composition, which also cancels
        // an in-flight preparation.
        val coroutineScope = rememberCoroutineScope { Dispatchers.IO + exceptionHandler }
        val context = LocalContext.current
        // Runs on every recomposition; the cast requires the composition to be hosted directly by
        // an Activity context.
        SdkRuntimeConfig.packageName = (context as Activity).packageName
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                callback(SdkResultContract().parseResult(result.resultCode, result.data))
            }
        )
        // The effect restarts when the client id, token or flow lambda instance changes, so a
        // caller passing a new lambda on each recomposition starts a new preparation each time.
        LaunchedEffect(clientAuth.getClientId(), clientAuth.getToken(), flow) {
            // The SupervisorJob is parented to the effect's job, so a restart or disposal of the
            // effect cancels this work, while the scope's IO dispatcher and exception handler
            // still apply to it.
            coroutineScope.launch(SupervisorJob(coroutineContext.job)) {
                // The cast requires the caller's transform to return a BaseSdkFlow; the identity
                // transform returns the new instance itself.
                val sdkFlow = flow(BaseSdkFlow()) as BaseSdkFlow
                val sessionTheme = prepareFlowForStart(sdkFlow, clientAuth.getClientId(), clientAuth.getToken())
                launcher.launch(createSdkIntent(context, clientAuth, sessionTheme))
            }
        }
    }

    // --- end: Compose interface --------------------------------------------------------------------------

    class SdkResultContract : ActivityResultContract<ClientAuth, Result?>() {
        /**
         * Unlike createSdkIntent, this intent carries no session theme extra.
         */
        override fun createIntent(context: Context, input: ClientAuth): Intent {
            Log.i("GalleRexSDK", "createIntent()")
            return Intent(context, MainSdkActivity::class.java)
                .putExtra(CLIENT_JWT_TOKEN, input.getToken())
                .putExtra(COMPLY_CUBE_CLIENT_ID, input.getClientId())
        }

        /**
         * Used by every launcher registered in this object, so all entry points share one rule:
         * only RESULT_OK with a parcelable under "SDK_RESULT" yields a Result. Any other code, for
         * example RESULT_CANCELED (0), yields null, as does RESULT_OK with no intent or no extra,
         * so the callback cannot tell these cases apart.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Result? {
            val sdkResult: Result? =
                if (resultCode == Activity.RESULT_OK) {
                    if (intent == null)
                        Log.e("GalleRexSDK", "parseResult() -> RESULT_OK: intent is NULL")
                    val res = intent?.let {
                        // API 33 (TIRAMISU) added the typed overload; earlier versions only have
                        // the deprecated untyped call.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            @Suppress("DEPRECATION")
                            it.getParcelableExtra<Result>("SDK_RESULT")
                        } else {
                            it.getParcelableExtra(
                                "SDK_RESULT",
                                Result::class.java
                            )
                        }
                    }
                    if (res == null)
                        Log.e("GalleRexSDK", "parseResult() -> RESULT_OK: getResult() returns NULL")
                    else
                        Log.i("GalleRexSDK", "parseResult() -> RESULT_OK: getResult() returns $res")
                    res
                } else {
                    Log.e("GalleRexSDK", "parseResult() -> $resultCode")
                    null
                }
            return sdkResult
        }

        companion object {
            /**
             * Extra keys written by both createIntent and createSdkIntent; the token key's string
             * value differs from its constant's name.
             */
            const val COMPLY_CUBE_CLIENT_ID = "COMPLY_CUBE_CLIENT_ID"
            const val CLIENT_JWT_TOKEN = "SDK_AUTHORIZATION_TOKEN"
        }
    }


    /**
     * Returns the theme passed to MainSdkActivity. It has three paths: preview (parses an inline
     * definition), no workflow id (uses locally configured stages) and workflow id (fetches the
     * session with the client's credentials). Any failure in the preview or fetch path, other than
     * cancellation of the fetch, becomes InvalidWorkflowSession, so the original exception is not
     * passed on.
     */
    private suspend fun prepareFlowForStart(flow: BaseSdkFlow, clientId: String, token: String): SessionTheme {
        // Written before the path is chosen, so the settings are updated even when a later step
        // throws. Each retry limit comes from the first stage of that type only: two Document
        // stages with limits 3 and 5 give documentRetryLimit 3, and no Document stage gives null.
        RepositoryModule.settingsRepository.updateSdkSetting(
            SdkSettingModel(
                customLogoResourceId = flow.getCustomLogoResourceId(),
                brandTextResourceId = flow.getBrandTextResourceId(),
                brandTextString = flow.getBrandTextString(),
                isGalleRexLogoHidden = flow.isGalleRexLogoHidden(),
                isEventHandlerEnabled = flow.isEventHandlerEnabled(),
                isWhiteLabeled = flow.isWhiteLabeled(),
                customEventCallback = flow.getCustomEventCallback(),
                documentRetryLimit = flow.getStages()
                    .firstOrNull { it is Stage.CustomStage.Document }
                    ?.let { (it as Stage.CustomStage.Document).getRetryLimit() },
                proofOfAddressRetryLimit = flow.getStages()
                    .firstOrNull { it is Stage.CustomStage.ProofOfAddress }
                    ?.let { (it as Stage.CustomStage.ProofOfAddress).getRetryLimit() },
                selfiePhotoRetryLimit = flow.getStages()
                    .firstOrNull { it is Stage.CustomStage.SelfiePhoto }
                    ?.let { (it as Stage.CustomStage.SelfiePhoto).getRetryLimit() },
                selfieVideoRetryLimit = flow.getStages()
                    .firstOrNull { it is Stage.CustomStage.SelfieVideo }
                    ?.let { (it as Stage.CustomStage.SelfieVideo).getRetryLimit() },
                isScreenCaptureDisabled = flow.isScreenCaptureDisabled()
            )
        )
        // Set globally rather than passed in the intent, so a later start overwrites it for any
        // running session.
        SdkRuntimeConfig.language = flow.getLanguage()
        if (flow.getEnvironment() == Environment.PREVIEW) {
            val workflowDefinition = flow.getWorkflowDefinition()
                ?: throw IllegalArgumentException("Preview mode requires withWorkflowDefinition(json)")
            return try {
                (StageNavigator2.stages as MutableList<Stage>).clear()
                StageNavigator2.isPreview = true
                val session = RepositoryModule.workflowRepository.parseWorkflowDefinition(workflowDefinition)
                StageNavigator2.workflowId = "preview"
                // DuplicateStages or ConflictingStages thrown here are turned into
                // InvalidWorkflowSession by the catch below.
                normalizeStages(session.stages)
                flow.resolveSessionTheme(session.theme)
            } catch (e: Exception) {
                throw BaseSdkFlow.GalleRexSDKException.InvalidWorkflowSession
            }
        }
        // With no workflow id, the configured stages are used directly; here normalizeStages
        // errors propagate with their own types, and StageNavigator2.workflowId and the stage list
        // are not cleared before normalizing.
        if (flow.getWorkflowId() == null) {
            normalizeStages(flow.getStages())
            return flow.resolveSessionTheme()
        }
        return try {
            (StageNavigator2.stages as MutableList<Stage>).clear()
            // Credentials are saved to the authorization store before the session request is made.
            LocalModule.authorizationStore.updateCredentials(AuthorizationCredentials(clientId, token))
            StageNavigator2.workflowId = flow.getWorkflowId()
            val session = RepositoryModule.workflowRepository.getWorkflowSession(
                WorkflowSessionRequest(workflowId = flow.getWorkflowId()!!)
            )
            normalizeStages(session.stages)
            flow.resolveSessionTheme(session.theme)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw BaseSdkFlow.GalleRexSDKException.InvalidWorkflowSession
        }
    }

    /**
     * The SessionTheme extra requires the type to be Parcelable or Serializable for this putExtra
     * overload to apply.
     */
    private fun createSdkIntent(context: Context, clientAuth: ClientAuth, sessionTheme: SessionTheme): Intent {
        return Intent(context, MainSdkActivity::class.java)
            .putExtra(SdkResultContract.CLIENT_JWT_TOKEN, clientAuth.getToken())
            .putExtra(SdkResultContract.COMPLY_CUBE_CLIENT_ID, clientAuth.getClientId())
            .putExtra("CC_SESSION_THEME", sessionTheme)
    }

    /**
     * Validates the stages, adjusts Document sort orders, then replaces StageNavigator2.stages.
     * Checks throw before the shared list is cleared, so on error it keeps whatever it held. Sort
     * orders are changed on the stage objects themselves, so the caller's stages keep the shifted
     * values and a second pass over the same objects shifts them again.
     */
    private fun normalizeStages(stages: List<Stage>) {
        val stageNav = StageNavigator2.stages as MutableList<Stage>
        // Document stages are left out, so repeated Document stages are allowed while two equal
        // stages of any other type throw DuplicateStages.
        val otherStages = stages.filter { it !is Stage.CustomStage.Document }
        // Duplicate check (document stages may repeat)
        val dupes = otherStages.groupingBy { it }.eachCount().filter { it.value > 1 }
        if (dupes.isNotEmpty()) throw com.gallerex.sdk.common.data.BaseSdkFlow.GalleRexSDKException.DuplicateStages
        // Shift sort orders of additional document stages, leaving room for NFC after the first one
        val documents = stages.filterIsInstance<Stage.CustomStage.Document>()
        // Worked example with three Documents all at sort order 2: without NFC on the first, the
        // second becomes 2+0+1=3 and the third 2+1+1=4. With NFC on the first, the NFC stage
        // becomes 3, the second 2+0+2=4 and the third 2+1+2=5.
        if (documents.size >= 2) {
            val first = documents.first()
            if (first.isNFCEnabled() == true) {
                // Only the first NFC stage is moved; if there is none, the gap left after the
                // first Document stays empty.
                stages.firstOrNull { it is Stage.CustomStage.NFC }?.setSortOrder(first.getSortOrder() + 1)
                documents.drop(1).forEachIndexed { idx, doc -> doc.setSortOrder(doc.getSortOrder() + idx + 2) }
            } else {
                // Increment sequentially
                documents.drop(1).forEachIndexed { idx, doc -> doc.setSortOrder(doc.getSortOrder() + idx + 1) }
            }
        }
        // Conflict detection: at most one selfie stage (photo or video)
        val selfieStages = stages.filter { it is Stage.CustomStage.SelfiePhoto || it is Stage.CustomStage.SelfieVideo }
        // Any two selfie stages conflict, photo with video or two of one kind; two equal selfie
        // stages are caught earlier as duplicates.
        if (selfieStages.size >= 2) throw com.gallerex.sdk.common.data.BaseSdkFlow.GalleRexSDKException.ConflictingStages
        stageNav.clear()
        // Sort by order only when there are several Document stages
        val docCount = stages.filterIsInstance<Stage.CustomStage.Document>().size
        // sortedBy is stable, so stages with equal sort orders keep their given order; with fewer
        // than two Documents, sort orders are ignored and the given order is kept.
        if (docCount >= 2)
            stageNav.addAll(stages.sortedBy { it.getSortOrder() })
        else
            stageNav.addAll(stages)
    }

    /**
     * Registers the launcher at call time, so the same rule applies: call it before the activity
     * reaches STARTED.
     */
    fun ComponentActivity.galleRexSdkLauncher(callback: (Result?) -> Unit): ActivityResultLauncher<ClientAuth> =
        setupGalleRexSdkLauncher({ it }, callback)


    fun ComponentActivity.setupGalleRexSdkLauncher(
        flow: Function1<SdkFlow, SdkFlow>,
        callback: (Result?) -> Unit
    ): ActivityResultLauncher<ClientAuth> {
        // Keeps an existing package name, so the first registration wins here, while the Builder
        // constructors always overwrite it.
        SdkRuntimeConfig.packageName = SdkRuntimeConfig.packageName ?: packageName
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            callback(SdkResultContract().parseResult(result.resultCode, result.data))
        }
        // The trailing lambda supplies the activity as the launch context at launch time.
        return SdkLauncher(flow, launcher) { this@setupGalleRexSdkLauncher }
    }
    
    fun Fragment.galleRexSdkLauncher(callback: (Result?) -> Unit): ActivityResultLauncher<ClientAuth> =
        setupGalleRexSdkLauncher({ it }, callback)


    fun Fragment.setupGalleRexSdkLauncher(
        flow: Function1<SdkFlow, SdkFlow>,
        callback: (Result?) -> Unit
    ): ActivityResultLauncher<ClientAuth> {
        // requireContext needs the fragment attached at call time, even though the launch context
        // below is resolved later.
        SdkRuntimeConfig.packageName = SdkRuntimeConfig.packageName ?: requireContext().packageName
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            callback(SdkResultContract().parseResult(result.resultCode, result.data))
        }
        // The context is looked up at launch, so the fragment must still be attached when the
        // launcher is used.
        return SdkLauncher(flow, launcher) { requireContext() }
    }
}
