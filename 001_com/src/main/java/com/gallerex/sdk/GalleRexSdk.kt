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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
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
import com.gallerex.sdk.di.DataModule
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.domain.model.SdkSettingModel
import com.gallerex.sdk.navigation.StageNavigator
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

    fun deliverResult(callback: (Result?) -> Unit, it: ActivityResult) {
        val result = SdkResultContract().parseResult(it.resultCode, it.data)
        callback(result)
    }

    fun deliverFragmentResult(callback: (Result?) -> Unit, it: ActivityResult) {
        val result = SdkResultContract().parseResult(it.resultCode, it.data)
        callback(result)
    }

    /**
     * Stores the SDK settings of the flow, resolves the stages to run and returns the session theme.
     */
    internal suspend fun prepareFlowForStart(flow: BaseSdkFlow, token: String, clientId: String): SessionTheme {
        val sdkSettingModel = SdkSettingModel(
            customLogoImageResourceId = flow.customLogoResourceId,
            customImageTextResourceId = flow.brandTextResourceId,
            customImageTextString = flow.brandTextString,
            isDefaultLogoHidden = flow.isGalleRexLogoHidden,
            isEventHandlerEnabled = flow.isEventHandlerEnabled,
            isWhiteLabeled = flow.isWhiteLabeled,
            customEventCallback = { flow.customEventCallback(it as AnalyticsEvent) },
            checkableUploadAttemptsForDocuments = flow.getStages().firstOrNull { it is Stage.CustomStage.Document }
                ?.let { (it as Stage.CustomStage.Document).retryLimit },
            checkableUploadAttemptsForProofOfAddress = flow.getStages().firstOrNull { it is Stage.CustomStage.ProofOfAddress }
                ?.let { (it as Stage.CustomStage.ProofOfAddress).retryLimit },
            checkableUploadAttemptsForSelfiePhoto = flow.getStages().firstOrNull { it is Stage.CustomStage.SelfiePhoto }
                ?.let { (it as Stage.CustomStage.SelfiePhoto).retryLimit },
            checkableUploadAttemptsForSelfieVideo = flow.getStages().firstOrNull { it is Stage.CustomStage.SelfieVideo }
                ?.let { (it as Stage.CustomStage.SelfieVideo).retryLimit },
            isScreenCaptureDisabled = flow.isScreenCaptureDisabled
        )
        // Settings and language are stored before the environment branch, so they apply in
        // preview, local-stage and workflow modes alike.
        RepositoryModule.sdkSettingsRepository.saveSdkSettings(sdkSettingModel)
        SdkConfig.language = flow.getLanguage()

        if (flow.environment == Environment.PREVIEW) {
            val workflowDefinition = flow.workflowDefinition
                ?: throw IllegalArgumentException("Preview mode requires withWorkflowDefinition(json)")
            try {
                // allStages is cleared before parsing so a failed parse does not leave stages from
                // an earlier run. isPreview is set before parsing and is never reset on the
                // non-preview paths in this file.
                StageNavigator.allStages.clear()
                StageNavigator.isPreview = true
                val workflowSession = RepositoryModule.workflowRepository.parseWorkflowDefinition(workflowDefinition)
                StageNavigator.workflowId = "preview"
                validateStages(workflowSession.stages)
                return flow.resolveSessionTheme(workflowSession.designTokens)
            } catch (e: Exception) {
                // Any failure while parsing or validating the preview definition, including
                // DuplicateStages or ConflictingStages, is reported as InvalidWorkflowSession. The
                // original cause is dropped.
                throw BaseSdkFlow.GalleRexSDKException.InvalidWorkflowSession
            }
        }

        // Without a workflow ID the locally configured stages are used and no credentials are
        // stored. Validation errors from validateStages propagate unchanged here.
        if (flow.workflowId == null) {
            validateStages(flow.getStages())
            return flow.resolveSessionTheme()
        }

        try {
            StageNavigator.allStages.clear()
            // Credentials are stored before the session request, which presumably relies on them
            // to authorize the call.
            DataModule.localStore.saveAuthorizationCredentials(AuthorizationCredentials(clientId = clientId, authorizationToken = token))
            StageNavigator.workflowId = flow.workflowId
            val workflowSession = RepositoryModule.workflowRepository.createWorkflowSession(
                WorkflowSessionRequest(workflowId = flow.workflowId!!)
            )
            validateStages(workflowSession.stages)
            return flow.resolveSessionTheme(workflowSession.designTokens)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Network, parsing and validation failures all collapse into InvalidWorkflowSession.
            throw BaseSdkFlow.GalleRexSDKException.InvalidWorkflowSession
        }
    }

    /**
     * The extra keys here must match the keys MainSdkActivity reads. The token and client ID keys
     * are the same strings as CLIENT_JWT_TOKEN and COMPLY_CUBE_CLIENT_ID.
     */
    internal fun createSdkIntent(context: Context, clientAuth: ClientAuth, sessionTheme: SessionTheme): Intent =
        Intent(context, MainSdkActivity::class.java)
            .putExtra("SDK_AUTHORIZATION_TOKEN", clientAuth.token)
            .putExtra("COMPLY_CUBE_CLIENT_ID", clientAuth.clientId)
            .putExtra("CC_SESSION_THEME", sessionTheme)

    /**
     * Rejects a stage list with repeated non-Document stages or with more than one selfie stage.
     * On success it replaces StageNavigator.allStages with the list. An empty list passes and
     * leaves allStages empty.
     */
    fun validateStages(stages: List<Stage>){
        // validate stages
        val localStages = stages.filter { it !is Stage.CustomStage.Document }

        // check duplicate stages
        val localDuplicates = localStages.groupingBy { it }.eachCount()
            .filter { it.value > 1 }
        if (localDuplicates.isNotEmpty()) {
            throw BaseSdkFlow.GalleRexSDKException.DuplicateStages
        }

        // check multiple/duplicate documents
        val documents = stages.filterIsInstance<Stage.CustomStage.Document>()
        if (documents.size >= 2) {
            // Each Document after the first gets its sortOrder raised by its position among the
            // extra ones. For three Documents with sortOrder 2, the results are 2, 3 and 4. This
            // mutates the caller's Stage objects, so validating the same flow twice shifts them
            // again.
            stages.filterIsInstance<Stage.CustomStage.Document>().drop(1).forEachIndexed { index, document ->
                // increment sort order for duplicate Document stages, to avoid duplicates
                document.sortOrder += index + 1
            }
        }

        // check conflicting stages
        val conflicting = stages.filter { it is Stage.CustomStage.SelfiePhoto || it is Stage.CustomStage.SelfieVideo }
        // SelfiePhoto and SelfieVideo cannot both be in one flow. Two SelfiePhoto stages would
        // already have failed the duplicate check above unless they differ by equals, in which
        // case they fail here.
        if (conflicting.size >= 2) {
            throw BaseSdkFlow.GalleRexSDKException.ConflictingStages
        }

        // store the validated stages
        StageNavigator.allStages.clear()
        // Document stages are counted again from the full list so the re-sort below only happens
        // when the sort orders were shifted above; with one or no Document stage the caller's
        // order is kept exactly.
        val localDocuments = stages.filterIsInstance<Stage.CustomStage.Document>()
        if (localDocuments.size >= 2) {
            // sortedBy is stable, so stages with equal sortOrder keep their given order. The
            // shifted Document stages move after any stage whose sortOrder now falls below theirs.
            StageNavigator.allStages.addAll(stages.sortedBy { it.sortOrder })
        } else {
            StageNavigator.allStages.addAll(stages)
        }
    }

    @Composable
    fun RunGalleRexSdk(clientAuth: ClientAuth, callback: (Result?) -> Unit) {
        SetupAndRunGalleRexSdk(clientAuth, { it }, callback)
    }

    @Composable
    fun SetupAndRunGalleRexSdk(clientAuth: ClientAuth, flow: (SdkFlow) -> SdkFlow, callback: (Result?) -> Unit) {
        // Any exception thrown while preparing the flow, including validation errors, reaches the
        // caller as a null result on the main thread.
        val handler = CoroutineExceptionHandler { _, _ -> Handler(Looper.getMainLooper()).post { callback(null) } }
        val coroutineScope = rememberCoroutineScope { Dispatchers.IO + handler }

        // The cast fails unless the composition is hosted directly in an Activity context.
        val activity = LocalContext.current as Activity
        SdkConfig.packageName = activity.packageName
        // The result callback is remembered per callback instance, so a new callback lambda
        // replaces the one given to the launcher.
        val resultCallback = remember(callback) {
            { result: ActivityResult -> deliverResult(callback, result) }
        }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback)

        // restarts whenever the client credentials or the flow change
        LaunchedEffect(clientAuth.clientId, clientAuth.token, flow) {
            coroutineScope.launch(SupervisorJob(coroutineContext.job)) {
                // The cast assumes the flow function returns the BaseSdkFlow it was given, or another
                // BaseSdkFlow; any other SdkFlow throws ClassCastException, which the handler turns
                // into a null result.
                val sdkFlow = flow(BaseSdkFlow()) as BaseSdkFlow
                val sessionTheme = prepareFlowForStart(sdkFlow, clientAuth.token, clientAuth.clientId)
                // The launch happens from the IO dispatcher scope rather than the main thread.
                launcher.launch(createSdkIntent(activity, clientAuth, sessionTheme))
            }
        }
    }

    /**
     * Allows launching the SDK from a ComponentActivity.
     *
     * @param callback The callback to handle the result of the SDK.
     * @return An ActivityResultLauncher that can be used to launch the SDK.
     */
    fun ComponentActivity.galleRexSdkLauncher(callback: (Result?) -> Unit): ActivityResultLauncher<ClientAuth> =
        setupGalleRexSdkLauncher({ it }, callback)

    /**
     * Allows launching the SDK from a ComponentActivity with additional options.
     *
     * @param flow A function that takes a standard SdkFlow and returns an enhanced one.
     * @param callback The callback to handle the result of the SDK.
     * @return An ActivityResultLauncher that can be used to launch the SDK.
     */
    fun ComponentActivity.setupGalleRexSdkLauncher(flow: (SdkFlow) -> SdkFlow, callback: (Result?) -> Unit): ActivityResultLauncher<ClientAuth> {
        // An already set package name is kept, so the first launcher registered decides it. The
        // Builder constructors below overwrite it instead.
        SdkConfig.packageName = SdkConfig.packageName ?: packageName

        fun deliver(it: ActivityResult) {
            deliverResult(callback, it)
        }

        // registerForActivityResult must be called before the activity or fragment is started.
        // These extension functions are meant to run during creation.
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::deliver)

        val

            // Resolved lazily so the context is read when the SDK is launched, not when the
            // launcher is registered.
            launchContextResolver: () -> Context = { this@setupGalleRexSdkLauncher }

        return SdkFlowLauncher(flow, launcher, launchContextResolver)
    }

    /**
     * Allows launching the SDK from a Fragment.
     *
     * @param callback The callback to handle the result of the SDK.
     * @return An ActivityResultLauncher that can be used to launch the SDK.
     */
    fun Fragment.galleRexSdkLauncher(callback: (Result?) -> Unit): ActivityResultLauncher<ClientAuth> =
        setupGalleRexSdkLauncher({ it }, callback)

    /**
     * Allows launching the SDK from a Fragment with additional options.
     *
     * @param flow A function that takes a standard SdkFlow and returns an enhanced one.
     * @param callback The callback to handle the result of the SDK.
     * @return An ActivityResultLauncher that can be used to launch the SDK.
     */
    fun Fragment.setupGalleRexSdkLauncher(flow: (SdkFlow) -> SdkFlow, callback: (Result?) -> Unit): ActivityResultLauncher<ClientAuth> {
        SdkConfig.packageName = SdkConfig.packageName ?: requireContext().packageName

        fun deliver(it: ActivityResult) {
            deliverFragmentResult(callback, it)
        }

        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::deliver)

        val

            // requireContext throws if the fragment is not attached when the launch happens.
            launchContextResolver: () -> Context = { this@setupGalleRexSdkLauncher.requireContext() }

        return SdkFlowLauncher(flow, launcher, launchContextResolver)
    }

    class SdkResultContract : ActivityResultContract<ClientAuth, Result?>() {

        override fun createIntent(context: Context, input: ClientAuth): Intent {
            Log.i("GalleRexSDK", "createIntent()")
            return Intent(
                context,
                MainSdkActivity::class.java
            ).putExtra(CLIENT_JWT_TOKEN, input.token).putExtra(COMPLY_CUBE_CLIENT_ID, input.clientId)
        }

        /**
         * Any result code other than RESULT_OK, including a cancel, yields null. RESULT_OK without
         * an intent or without a "SDK_RESULT" extra also yields null, so callers cannot tell these
         * cases apart.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Result? {
            val result = when (resultCode) {
                Activity.RESULT_OK -> {
                    if (intent == null) {
                        Log.e("GalleRexSDK", "parseResult() -> RESULT_OK: intent is NULL")
                    }
                    val parsedResult = intent?.let {
                        // The typed getParcelableExtra overload exists only from API 33; older
                        // versions use the deprecated untyped call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableExtra(
                                "SDK_RESULT",
                                Result::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION") it.getParcelableExtra<Result>(
                                "SDK_RESULT"
                            )
                        }
                    }
                    if (parsedResult == null) {
                        Log.e("GalleRexSDK", "parseResult() -> RESULT_OK: getResult() returns NULL")
                    } else {
                        Log.i("GalleRexSDK", "parseResult() -> RESULT_OK: getResult() returns $parsedResult")
                    }
                    parsedResult
                }
                else -> {
                    Log.e("GalleRexSDK", "parseResult() -> $resultCode")
                    null
                }
            }
            return result
        }

        companion object {
            const val CLIENT_JWT_TOKEN = "SDK_AUTHORIZATION_TOKEN"
            const val COMPLY_CUBE_CLIENT_ID = "COMPLY_CUBE_CLIENT_ID"
        }
    }

    class Builder : GalleRexSdkBuilder {

        /**
         * Creates a new instance of GalleRexSdk with the given ComponentActivity and callback.
         *
         * @param componentActivity This needs to be an activity that extends ComponentActivity.
         * @param callback This is the callback that will be called when the SDK is closed.
         */
        constructor(
            componentActivity: ComponentActivity,
            callback: (Result?) -> Unit
        ) {
            // Registration happens in the constructor, so the Builder must be created before the
            // activity or fragment reaches the started state.
            launcher =
                componentActivity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    deliverResult(callback, it)
                }
            this.callback = callback
            launchContextProvider = { componentActivity }
            SdkConfig.packageName = componentActivity.packageName
            Log.i("GalleRexSdk", "packageName: ${SdkConfig.packageName}")
        }

        /**
         * Creates a new instance of GalleRexSdk with the given Fragment and callback.
         *
         * @param fragment This needs to be a fragment that extends Fragment.
         * @param callback This is the callback that will be called when the SDK is closed.
         */
        constructor(
            fragment: Fragment,
            callback: (Result?) -> Unit
        ) {
            launcher =
                fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    deliverFragmentResult(callback, it)
                }
            this.callback = callback
            launchContextProvider = { fragment.requireContext() }
            // requireContext throws if the fragment is not attached yet when the Builder is
            // created.
            SdkConfig.packageName = fragment.requireContext().packageName
            Log.i("GalleRexSdk", "packageName: ${SdkConfig.packageName}")
        }

        internal val sdkFlow = BaseSdkFlow()

        internal val launcher: ActivityResultLauncher<Intent>

        internal val callback: (Result?) -> Unit

        internal val launchContextProvider: () -> Context

        /**
         * Sets the workflow template ID for the GalleRex SDK builder.
         *
         * @param workflowId The workflow template ID for the builder.
         */
        override fun withWorkflowTemplateId(workflowId: String): GalleRexSdkBuilder = apply {
            sdkFlow.setWorkflowTemplateId(workflowId)
        }

        /**
         * Sets the workflow definition for the GalleRex SDK builder.
         *
         * @param workflowDefinition The workflow definition for the builder.
         */
        override fun withWorkflowDefinition(workflowDefinition: String): GalleRexSdkBuilder = apply {
            sdkFlow.workflowDefinition = workflowDefinition
        }

        /**
         * Same as [withWorkflowTemplateId].
         */
        fun withWorkflowId(workflowId: String): GalleRexSdkBuilder =
            withWorkflowTemplateId(workflowId)

        /**
         * Sets the stages for the GalleRex SDK builder.
         *
         * @param stage The first stage for the builder.
         * @param stages Zero optional additional stages for the builder.
         */
        override fun withStages(stage: Stage, vararg stages: Stage): GalleRexSdkBuilder =
            apply {
                sdkFlow.setStages(stage, *stages)
            }

        /**
         * Sets the countries for the GalleRex SDK builder.
         *
         * @param countries The countries for the builder.
         */
        override fun withCountries(vararg countries: Country): GalleRexSdkBuilder =
            apply {
                sdkFlow.setCountries(*countries)
            }

        /**
         * Enables or disables the ML assistant in the GalleRex SDK.
         *
         * @param enable Flag to disable or enable ML assistant.
         */
        override fun withMlAssistant(enable: Boolean): GalleRexSdkBuilder = apply {
            sdkFlow.enableMlAssistant(enable)
        }

        /**
         * Enables or disables the guidance in the GalleRex SDK.
         *
         * @param enable Flag to disable or enable guidance.
         */
        override fun withGuidance(enable: Boolean): GalleRexSdkBuilder = apply {
            sdkFlow.showGuidance(enable)
        }

        /**
         * Sets the retry limit for the GalleRex SDK builder.
         *
         * @param count The retry limit for the builder.
         */
        override fun withRetryLimit(count: Int): GalleRexSdkBuilder = apply {
            sdkFlow.retryLimit(count)
        }

        /**
         * Enables or disables the live capture feature in the GalleRex SDK.
         *
         * @param enable Flag to disable or enable liveCapture.
         */
        override fun withLiveCapture(enable: Boolean): GalleRexSdkBuilder = apply {
            sdkFlow.liveCapture(enable)
        }

        override fun withEventHandler(enable: Boolean, eventCallback: (AnalyticsEvent?) -> Unit): GalleRexSdkBuilder = apply {
            sdkFlow.withEventHandler(enable, eventCallback)
        }

        /**
         * Has no effect; the JWT token options decide the visibility of the GalleRex logo.
         *
         * @param hide Ignored.
         */
        @Deprecated(message = "JWT token options are authoritative for GalleRex logo visibility. This method has no effect.", replaceWith = ReplaceWith("this"))
        override fun withHiddenGalleRexLogo(hide: Boolean): GalleRexSdkBuilder =
            apply {

            }

        /**
         * Has no effect; the JWT token options decide the white labeling.
         *
         * @param enable Ignored.
         */
        @Deprecated(message = "JWT token options are authoritative for white-labeling. This method has no effect.", replaceWith = ReplaceWith("this"))
        override fun withWhitelabel(enable: Boolean): GalleRexSdkBuilder = apply {

        }

        /**
         * Sets the resource ID of the brand logo for the GalleRex SDK builder.
         *
         * @param resourceId The resource ID of the brand logo.
         */
        override fun withBrandLogo(resourceId: Int): GalleRexSdkBuilder = apply {
            sdkFlow.setBrandLogo(resourceId)
        }

        /**
         * Sets the resource ID of the brand text for the GalleRex SDK builder.
         *
         * @param resourceId The resource ID of the brand text.
         */
        override fun withBrandText(resourceId: Int): GalleRexSdkBuilder = apply {
            sdkFlow.setBrandText(resourceId)
        }

        override fun withBrandText(brandString: String): GalleRexSdkBuilder = apply {
            sdkFlow.setBrandText(brandString)
        }

        /**
         * Sets the custom colors for the GalleRex SDK builder.
         *
         * @param customColors The custom colors to be used in the GalleRex SDK.
         */
        override fun withCustomColors(customColors: SdkColors): GalleRexSdkBuilder = apply {
            sdkFlow.setCustomColors(customColors)
        }

        /**
         * Sets the design tokens (colors, typography, spacing, etc.) for the GalleRex SDK
         * builder.
         *
         * @param designTokens The typed design tokens.
         */
        override fun withDesignTokens(designTokens: DesignTokens): GalleRexSdkBuilder = apply {
            sdkFlow.setDesignTokens(designTokens)
        }

        override fun withDesignTokens(designTokensJson: String): GalleRexSdkBuilder = apply {
            sdkFlow.setDesignTokens(designTokensJson)
        }

        /**
         * Sets the custom language for the GalleRex SDK builder.
         *
         * @param sdkLanguage The custom language to be used in the GalleRex SDK.
         */
        override fun withCustomLanguage(sdkLanguage: SdkLanguage): GalleRexSdkBuilder = apply {
            sdkFlow.setLanguage(sdkLanguage)
        }

        /**
         * Sets the look and feel for the GalleRex SDK builder.
         *
         * @param lookAndFeel The look and feel to be used in the GalleRex SDK.
         */
        override fun withLookAndFeel(lookAndFeel: LookAndFeel): GalleRexSdkBuilder = apply {
            sdkFlow.setLookAndFeel(lookAndFeel)
        }

        /**
         * Sets the screen capture for the GalleRex SDK.
         *
         * @param disable A Boolean value indicating whether to disable screen capture.
         */
        override fun withScreenCaptureDisabled(disable: Boolean): GalleRexSdkBuilder =
            apply {
                sdkFlow.withScreenCaptureDisabled(disable)
            }

        /**
         * Sets the environment for the GalleRex SDK builder.
         *
         * @param environment The environment to use.
         */
        override fun withEnvironment(environment: Environment): GalleRexSdkBuilder = apply {
            sdkFlow.environment = environment
        }

        /**
         * Starts the SDK with the provided client authentication.
         *
         * @param clientAuth The client authentication for the SDK.
         */
        override fun start(clientAuth: ClientAuth) {
            // The scope is not tied to any lifecycle, so the launch may happen after the host is
            // gone. Exceptions from prepareFlowForStart, such as InvalidWorkflowSession, reach the
            // callback as a null result on the main thread.
            val handler = CoroutineExceptionHandler { _, _ -> Handler(Looper.getMainLooper()).post { callback(null) } }
            CoroutineScope(Dispatchers.IO + handler).launch {
                val sessionTheme = prepareFlowForStart(sdkFlow, clientAuth.token, clientAuth.clientId)
                // The context is resolved at launch time, after the session preparation finishes.
                launcher.launch(createSdkIntent(launchContextProvider(), clientAuth, sessionTheme))
            }
        }
    }
}
