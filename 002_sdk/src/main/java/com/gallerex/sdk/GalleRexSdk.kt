/*
 * Prepares and launches the SDK capture activity from Compose, an activity, a fragment or a
 * builder, and turns the activity's result into a Result for the caller. In the Compose and
 * builder paths, a BaseSdkFlow holds the caller's settings, and prepareFlowForStart copies them
 * into the capture repository and registers credentials. It then picks one of three preparations:
 * preview from a JSON definition, a session fetched for a workflow ID, or the locally configured
 * stages. Each one validates the stages, writes them into NavigationState and resolves the theme.
 * The resulting PreparedFlow reaches MainSdkActivity as an intent extra, and
 * SdkResultContract.parseResult reads the result back. NavigationState and SdkConfig are shared
 * mutable state, so each preparation overwrites what an earlier launch left there.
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
import com.gallerex.sdk.data.local.repository.CaptureStateRepository
import com.gallerex.sdk.data.remote.model.request.SessionRequest
import com.gallerex.sdk.data.remote.repository.DataRepository
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.di.Providers
import com.gallerex.sdk.di.ServiceLocator
import com.gallerex.sdk.domain.model.CaptureUiState
import com.gallerex.sdk.domain.usecase.common.SessionUseCase
import com.gallerex.sdk.navigation.NavigationState
import com.gallerex.sdk.presentation.MainSdkActivity
import com.gallerex.sdk.presentation.theme.DesignTokens
import com.gallerex.sdk.presentation.theme.LookAndFeel
import com.gallerex.sdk.presentation.theme.PreparedFlow
import com.gallerex.sdk.presentation.theme.SdkColors
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

object GalleRexSdk {
    /**
     * Joins the raw intent launcher, a context supplier and the caller's flow transform into a
     * launcher that takes ClientAuth; the activity and fragment extension functions return this
     * instead of the raw launcher.
     */
    private fun wrapLauncherWithFlow(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        contextProvider: () -> Context,
        flow: (SdkFlow) -> SdkFlow,
    ): ActivityResultLauncher<ClientAuth> = FlowActivityResultLauncher(flow, activityResultLauncher, contextProvider)

    /**
     * A missing definition throws IllegalArgumentException before the try, so it reaches the
     * caller unchanged. Any Exception raised inside the try, including stage validation errors
     * from updateStageList, is replaced by InvalidWorkflowSession.
     */
    private fun resolvePreviewFlow(baseSdkFlow: BaseSdkFlow): PreparedFlow {
        val workflowDefinitionJson = baseSdkFlow.getWorkflowDefinition()
            ?: throw IllegalArgumentException("Preview mode requires withWorkflowDefinition(json)")
        return try {
            (NavigationState.stages as MutableList<Stage>).clear()
            val workflowRepository =
                ServiceLocator.workflowRepository.value as DataRepository
            val workflowSession =
                workflowRepository.parseWorkflowDefinition(workflowDefinitionJson)
            // Preview sessions get a fixed workflow ID, because no server session exists for them.
            NavigationState.workflowId = "preview"
            updateStageList(workflowSession.stages)
            baseSdkFlow.resolveSessionTheme(workflowSession.theme)
        } catch (e: Exception) {
            throw BaseSdkFlow.GalleRexSDKException.InvalidWorkflowSession
        }
    }

    /**
     * Fetches the session for the workflow ID, stores its stages and saves the session before
     * building the theme. Any failure other than cancellation becomes InvalidWorkflowSession.
     */
    private suspend fun resolveWorkflowFlow(baseSdkFlow: BaseSdkFlow, workflowId: String): PreparedFlow =
        try {
            (NavigationState.stages as MutableList<Stage>).clear()
            // The ID is stored before the fetch because saveSession below reads it back from
            // NavigationState instead of taking the parameter.
            NavigationState.workflowId = workflowId
            val workflowRepository =
                ServiceLocator.workflowRepository.value as DataRepository
            val workflowSession = workflowRepository.getSession(
                sessionRequest = SessionRequest(null, workflowId, null),
            )
            // DuplicateStages or ConflictingStages thrown here is also turned into
            // InvalidWorkflowSession by the catch below.
            updateStageList(workflowSession.stages)
            val sessionUseCase = AppDependencies.sessionUseCase.value as SessionUseCase
            sessionUseCase.saveSession(NavigationState.workflowId)
            baseSdkFlow.resolveSessionTheme(workflowSession.theme)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw BaseSdkFlow.GalleRexSDKException.InvalidWorkflowSession
        }

    /**
     * Unlike the other two branches, this one does not clear NavigationState.stages first. If
     * validation fails, updateStageList throws before its own clear, so the previous list stays in
     * place.
     */
    private fun resolveDefaultFlow(baseSdkFlow: BaseSdkFlow): PreparedFlow {
        updateStageList(baseSdkFlow.getStages())
        return baseSdkFlow.resolveSessionTheme()
    }

    /**
     * This intent carries only the client ID and the prepared flow, with no token. The token was
     * handed to the credentials holder during prepareFlowForStart.
     */
    internal fun createSdkIntent(
        context: Context,
        input: ClientAuth,
        resolvedDesignTokens: PreparedFlow,
    ): Intent =
        Intent(context, MainSdkActivity::class.java)
            .putExtra(SdkResultContract.COMPLY_CUBE_CLIENT_ID, input.clientId)
            .putExtra("CC_SESSION_THEME", resolvedDesignTokens)

    /**
     * Validates the stages and replaces NavigationState.stages with them. The sortOrder values of
     * the given stage objects are changed in place, and they stay changed even if a later check
     * throws.
     */
    private fun updateStageList(stages: List<Stage>) {
        val stageList = NavigationState.stages as MutableList<Stage>
        // Document stages are left out of the duplicate check because several documents are
        // allowed; every other stage may appear at most once by equality.
        if (containsDuplicates(stages.filter { it !is Stage.CustomStage.Document })) {
            throw BaseSdkFlow.GalleRexSDKException.DuplicateStages
        }

        // Later documents are spaced out so they sort after the first one. For example, with NFC
        // enabled on the first document and documents at 1, 3 and 5, NFC gets 2, the second
        // document 0+2+3=5 and the third 1+2+5=8. Without NFC they become 1, 3+1=4 and 5+2=7.
        if (containsMoreThanOneDocumentStage(stages)) {
            val docStages = stages.filterIsInstance<Stage.CustomStage.Document>()
            if (docStages.first().isNFCEnabled == true) {
                stages.firstOrNull { it is Stage.CustomStage.NFC }?.apply {
                    sortOrder = docStages.first().sortOrder + 1
                }
                docStages.drop(1).forEachIndexed { index, stage ->
                    stage.sortOrder = index + 2 + stage.sortOrder
                }
            } else {
                docStages.drop(1).forEachIndexed { index, stage ->
                    stage.sortOrder = stage.sortOrder + (index + 1)
                }
            }
        }
        // One SelfiePhoto together with one SelfieVideo already counts as two, so a flow may
        // contain only one selfie stage of either kind.
        if (containsMoreThanOneSelfieStage(stages)) {
            throw BaseSdkFlow.GalleRexSDKException.ConflictingStages
        }
        // The shared list is cleared only after every check has passed.
        stageList.clear()
        // Only lists with several documents are reordered by StageSortOrderComparator; otherwise
        // the caller's order is kept as given.
        if (containsMoreThanOneDocumentStage(stages)) {
            stageList.addAll(stages.sortedWith(StageSortOrderComparator()))
        } else {
            stageList.addAll(stages)
        }
    }

    /**
     * Pushes the branding, event, retry and screen-capture settings into the capture repository.
     * Retry limits come from the locally configured stages, so in the workflow and preview
     * branches they do not reflect the stages loaded from the session.
     */
    private fun updateSdkSettings(baseSdkFlow: BaseSdkFlow) {
        val captureRepository = ServiceLocator.captureRepository.value as CaptureStateRepository
        val captureUiState =
            CaptureUiState(
                customLogoResourceId = baseSdkFlow.getCustomLogoResourceId(),
                brandTextResourceId = baseSdkFlow.getBrandTextResourceId(),
                brandTextString = baseSdkFlow.getBrandTextString(),
                isGalleRexLogoHidden = baseSdkFlow.isGalleRexLogoHidden(),
                isEventHandlerEnabled = baseSdkFlow.isEventHandlerEnabled(),
                isWhiteLabeled = baseSdkFlow.isWhiteLabeled(),
                customEventCallback = baseSdkFlow.getCustomEventCallback(),
                documentRetryLimit = getRetryLimit<Stage.CustomStage.Document>(baseSdkFlow),
                proofOfAddressRetryLimit = getRetryLimit<Stage.CustomStage.ProofOfAddress>(baseSdkFlow),
                selfiePhotoRetryLimit = getRetryLimit<Stage.CustomStage.SelfiePhoto>(baseSdkFlow),
                selfieVideoRetryLimit = getRetryLimit<Stage.CustomStage.SelfieVideo>(baseSdkFlow),
                isScreenCaptureDisabled = baseSdkFlow.isScreenCaptureDisabled(),
            )
        captureRepository.setUiState(captureUiState)
    }

    /**
     * Returns the retryLimit of the first configured stage of type T, or null if there is no such
     * stage. For example, Document stages with limits 3 and 5 yield 3.
     */
    private inline fun <reified T : Stage.CustomStage> getRetryLimit(baseSdkFlow: BaseSdkFlow): Int? =
        baseSdkFlow
            .getStages()
            .firstOrNull { it is T }
            ?.let { (it as Stage.CustomStage).retryLimit }

    /// Compound Validation methods
    private fun containsMoreThanOneSelfieStage(stages: List<Stage>): Boolean {
        // Photo and video selfies are counted together, so one of each gives a size of 2 and the
        // check returns true.
        val selfieIssues =
            stages.filter {
                it is Stage.CustomStage.SelfiePhoto || it is Stage.CustomStage.SelfieVideo
            }
        return selfieIssues.size >= 2
    }

    /**
     * Groups the items by equals and hashCode. For example, [a, b, a] gives a count of 2 for a, so
     * the result is true; an empty list gives false.
     */
    private fun <T> containsDuplicates(fields: List<T>): Boolean = fields.groupingBy { it }.eachCount().any { it.value > 1 }

    /**
     * True once there are two or more Document stages; the result selects both the sortOrder
     * spacing and the sorted insert in updateStageList.
     */
    private fun containsMoreThanOneDocumentStage(stages: List<Stage>): Boolean = stages.filterIsInstance<Stage.CustomStage.Document>().size >= 2

    /**
     * This is the entry point for the SDK.
     * It sets up launcher for the SDK and calls the callback method with result.
     *
     * @param clientAuth The client ID and JWT token for authentication.
     * @param callback The callback to be invoked with the SDK result.
     */
    @Composable
    fun RunGalleRexSdk(
        clientAuth: ClientAuth,
        callback: (Result?) -> Unit,
    ) {
        // The identity transform runs the SDK with the BaseSdkFlow defaults and no extra
        // configuration.
        SetupAndRunGalleRexSdk(clientAuth, { it }, callback)
    }

    /**
     * Sets up an activity-result launcher and, whenever the auth values or the flow transform
     * change, prepares the flow on the IO dispatcher and launches MainSdkActivity. The result, or
     * null on failure, is delivered to the callback.
     */
    @Composable
    fun SetupAndRunGalleRexSdk(
        clientAuth: ClientAuth,
        flow: (SdkFlow) -> SdkFlow,
        callback: (Result?) -> Unit,
    ) {
        // Any exception thrown while preparing the flow reaches the caller as a null result on the
        // main thread.
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> Handler(Looper.getMainLooper()).post { callback(null) } }
        // The handler is added to the scope context, so every coroutine launched from this scope
        // reports failures through it.
        val coroutineScope = rememberCoroutineScope { Dispatchers.IO + exceptionHandler }
        val context = LocalContext.current
        // The composition's context must be an Activity itself, otherwise this cast throws. Unlike
        // the extension functions, this overwrites any packageName that is already set.
        SdkConfig.packageName = (context as Activity).packageName
        val launcher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), remember(callback) { ResultCallbackAdapter(callback) })
        // A change to the client ID, the token or the identity of the flow lambda restarts this
        // effect and runs preparation again.
        LaunchedEffect(clientAuth.clientId, clientAuth.token, flow) {
            // The SupervisorJob is a child of the effect's job. Leaving composition or changing a
            // key cancels preparation, while a failure in it goes to the scope's exception handler
            // instead of cancelling the effect.
            coroutineScope.launch(SupervisorJob(coroutineContext.job)) {
                // The transform must return a BaseSdkFlow; anything else fails this cast and the
                // callback receives null.
                val sdkFlow = flow(BaseSdkFlow()) as BaseSdkFlow
                val preparedFlow = prepareFlowForStart(sdkFlow, clientAuth.clientId, clientAuth.token)
                // The launcher is called from the IO dispatcher with the context captured during
                // composition.
                launcher.launch(createSdkIntent(context, clientAuth, preparedFlow))
            }
        }
    }

    fun ComponentActivity.galleRexSdkLauncher(callback: (Result?) -> Unit): ActivityResultLauncher<ClientAuth> =
        setupGalleRexSdkLauncher({ it }, callback)

    /**
     * Registers for an activity result, so it has to run while the activity can still register,
     * which means before it reaches STARTED.
     */
    fun ComponentActivity.setupGalleRexSdkLauncher(
        flow: (SdkFlow) -> SdkFlow,
        callback: (Result?) -> Unit,
    ): ActivityResultLauncher<ClientAuth> {
        // The first packageName recorded is kept; it is set here only when it is still null.
        SdkConfig.packageName = SdkConfig.packageName ?: packageName
        val rawLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { callback(SdkResultContract().parseResult(it.resultCode, it.data)) }
        return wrapLauncherWithFlow(rawLauncher, ActivityContextSupplier(this), flow)
    }

    fun Fragment.galleRexSdkLauncher(callback: (Result?) -> Unit): ActivityResultLauncher<ClientAuth> =
        setupGalleRexSdkLauncher({ it }, callback)

    fun Fragment.setupGalleRexSdkLauncher(
        flow: (SdkFlow) -> SdkFlow,
        callback: (Result?) -> Unit,
    ): ActivityResultLauncher<ClientAuth> {
        // requireContext throws if the fragment is not attached, so this must run after attachment
        // and within the fragment's result-registration window.
        SdkConfig.packageName = SdkConfig.packageName ?: requireContext().packageName
        val rawLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                callback(SdkResultContract().parseResult(it.resultCode, it.data))
            }
        return wrapLauncherWithFlow(rawLauncher, FragmentContextSupplier(this), flow)
    }

    /**
     * Applies settings and language, registers credentials, then builds the PreparedFlow. The
     * version returned by setCredentials lets a failure clear exactly the credentials this call
     * registered.
     */
    internal suspend fun prepareFlowForStart(
        baseSdkFlow: BaseSdkFlow,
        clientId: String,
        authToken: String,
    ): PreparedFlow {
        // The settings run before credentials are registered, so a failure here has nothing to
        // release.
        updateSdkSettings(baseSdkFlow)
        SdkConfig.language = baseSdkFlow.getLanguage()
        val credentialsVersion =
            Providers.credentialsHolder.setCredentials(AuthorizationCredentials(clientId, authToken))
        try {
            val workflowId = baseSdkFlow.getWorkflowId()
            // previewMode is set before branching and stays set even if preparation then fails.
            NavigationState.previewMode = baseSdkFlow.getEnvironment() == Environment.PREVIEW
            return when {
                // Preview is checked first, so in preview mode a workflow ID is ignored.
                baseSdkFlow.getEnvironment() == Environment.PREVIEW -> resolvePreviewFlow(baseSdkFlow)
                workflowId == null -> resolveDefaultFlow(baseSdkFlow)
                else -> resolveWorkflowFlow(baseSdkFlow, workflowId)
            }
        } catch (e: Throwable) {
            // Release the credentials registered above when preparation fails
            Providers.credentialsHolder.clearCredentials(credentialsVersion)
            // The original throwable is rethrown after cleanup; callers' exception handlers turn
            // it into a null result.
            throw e
        }
    }

    /**
     * Collects configuration into one BaseSdkFlow, which every start call on this builder reuses.
     * Both constructors register a result launcher, so the builder has to be created while the
     * activity or fragment can still register.
     */
    class Builder : GalleRexSdkBuilder {
        private val baseSdkFlow = BaseSdkFlow()
        private val activityResultLauncher: ActivityResultLauncher<Intent>
        private val callback: (Result?) -> Unit
        private val launchContextProvider: () -> Context

        constructor(componentActivity: ComponentActivity, callback: (Result?) -> Unit) {
            activityResultLauncher =
                componentActivity.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                ) {
                    callback(SdkResultContract().parseResult(it.resultCode, it.data))
                }
            this.callback = callback
            launchContextProvider = ActivityContextProvider(componentActivity)
            // Unlike the extension functions, this constructor always overwrites the recorded
            // packageName.
            SdkConfig.packageName = componentActivity.packageName
            Log.i("GalleRexSdk", "packageName: ${SdkConfig.packageName}")
        }

        constructor(fragment: Fragment, callback: (Result?) -> Unit) {
            activityResultLauncher =
                (fragment).registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    callback(SdkResultContract().parseResult(it.resultCode, it.data))
                }
            this.callback = callback
            launchContextProvider = FragmentContextProvider(fragment)
            // requireContext throws if the fragment is not yet attached.
            SdkConfig.packageName = fragment.requireContext().packageName
            Log.i("GalleRexSdk", "packageName: ${SdkConfig.packageName}")
        }

        override fun withWorkflowTemplateId(workflowTemplateId: String): GalleRexSdkBuilder {
            baseSdkFlow.setWorkflowTemplateId(workflowTemplateId)
            return this
        }

        override fun withWorkflowDefinition(workflowDefinition: String): GalleRexSdkBuilder {
            baseSdkFlow.setWorkflowDefinition(workflowDefinition)
            return this
        }

        /**
         * Workflow IDs and workflow template IDs are stored in the same field.
         */
        fun withWorkflowId(workflowId: String): GalleRexSdkBuilder =
            withWorkflowTemplateId(workflowId)

        override fun withStages(
            stage: Stage,
            vararg stages: Stage,
        ): GalleRexSdkBuilder {
            baseSdkFlow.setStages(stage, *stages)
            return this
        }

        override fun withCountries(vararg countries: Country): GalleRexSdkBuilder {
            baseSdkFlow.setCountries(*countries)
            return this
        }

        override fun withMlAssistant(enable: Boolean): GalleRexSdkBuilder {
            baseSdkFlow.enableMlAssistant(enable)
            return this
        }

        override fun withGuidance(enable: Boolean): GalleRexSdkBuilder {
            baseSdkFlow.showGuidance(enable)
            return this
        }

        override fun withRetryLimit(count: Int): GalleRexSdkBuilder {
            baseSdkFlow.retryLimit(count)
            return this
        }

        override fun withLiveCapture(enable: Boolean): GalleRexSdkBuilder {
            baseSdkFlow.liveCapture(enable)
            return this
        }

        override fun withEventHandler(
            enable: Boolean,
            eventCallback: (AnalyticsEvent) -> Unit,
        ): GalleRexSdkBuilder {
            baseSdkFlow.withEventHandler(enable, eventCallback)
            return this
        }

        @Deprecated(
            message = "JWT token options are authoritative for GalleRex logo visibility. This method has no effect.",
            replaceWith = ReplaceWith("this"),
        )
        override fun withHiddenGalleRexLogo(hide: Boolean): GalleRexSdkBuilder {
            return this
        }

        @Deprecated(
            message = "JWT token options are authoritative for white-labeling. This method has no effect.",
            replaceWith = ReplaceWith("this"),
        )
        override fun withWhitelabel(enable: Boolean): GalleRexSdkBuilder {
            return this
        }

        override fun withBrandLogo(
            @DrawableRes resourceId: Int,
        ): GalleRexSdkBuilder {
            baseSdkFlow.setBrandLogo(resourceId)
            return this
        }

        override fun withBrandText(
            @StringRes resourceId: Int,
        ): GalleRexSdkBuilder {
            baseSdkFlow.setBrandText(resourceId)
            return this
        }

        override fun withBrandText(brandString: String): GalleRexSdkBuilder {
            baseSdkFlow.setBrandText(brandString)
            return this
        }

        override fun withCustomColors(customColors: SdkColors): GalleRexSdkBuilder {
            baseSdkFlow.setCustomColors(customColors)
            return this
        }

        override fun withDesignTokens(designTokens: DesignTokens): GalleRexSdkBuilder {
            baseSdkFlow.setDesignTokens(designTokens)
            return this
        }

        override fun withDesignTokens(designTokensJson: String): GalleRexSdkBuilder {
            baseSdkFlow.setDesignTokens(designTokensJson)
            return this
        }

        override fun withCustomLanguage(sdkLanguage: SdkLanguage): GalleRexSdkBuilder {
            baseSdkFlow.setLanguage(sdkLanguage)
            return this
        }

        override fun withLookAndFeel(lookAndFeel: LookAndFeel): GalleRexSdkBuilder {
            baseSdkFlow.setLookAndFeel(lookAndFeel)
            return this
        }

        override fun withScreenCaptureDisabled(disable: Boolean): GalleRexSdkBuilder {
            baseSdkFlow.withScreenCaptureDisabled(disable)
            return this
        }

        override fun withEnvironment(environment: Environment): GalleRexSdkBuilder {
            baseSdkFlow.setEnvironment(environment)
            return this
        }

        override fun start(clientAuth: ClientAuth) {
            // Preparation runs off the main thread because the workflow branch suspends on a
            // network session request. Exceptions here reach the callback as a null result on the
            // main thread.
            val exceptionHandler = CoroutineExceptionHandler { _, _ -> Handler(Looper.getMainLooper()).post { callback(null) } }
            // A new scope is created on each call and nothing else holds it, so a started
            // preparation cannot be cancelled from here.
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val preparedFlow =
                    GalleRexSdk.prepareFlowForStart(baseSdkFlow, clientAuth.clientId, clientAuth.token)
                // This launch happens from the IO dispatcher, and the context is read from the
                // provider only at this point.
                activityResultLauncher.launch(
                    GalleRexSdk.createSdkIntent(launchContextProvider(), clientAuth, preparedFlow),
                )
            }
        }
    }

    /**
     * Unlike createSdkIntent, this contract puts the token itself into the intent and turns off
     * preview mode whenever it builds an intent.
     */
    class SdkResultContract : ActivityResultContract<ClientAuth, Result?>() {
        override fun createIntent(
            context: Context,
            input: ClientAuth,
        ): Intent {
            Log.i("GalleRexSDK", "createIntent()")
            // Resetting this shared flag means a launch through this contract never runs in
            // preview, whatever an earlier preparation set.
            NavigationState.previewMode = false
            return Intent(context, MainSdkActivity::class.java)
                .putExtra(CLIENT_JWT_TOKEN, input.token)
                .putExtra(COMPLY_CUBE_CLIENT_ID, input.clientId)
        }

        /**
         * Only RESULT_OK together with an intent that has a Result under the result key yields a
         * value. A cancelled activity, another result code or a missing extra all return null.
         */
        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ): Result? {
            var result: Result? = null
            when (resultCode) {
                Activity.RESULT_OK -> {
                    intent ?: Log.e("GalleRexSDK", "parseResult() -> RESULT_OK: intent is NULL")
                    result = intent?.let { getResult(it) }

                    if (result == null) {
                        Log.e("GalleRexSDK", "parseResult() -> RESULT_OK: getResult() returns NULL")
                    } else {
                        Log.i("GalleRexSDK", "parseResult() -> RESULT_OK: getResult() returns $result")
                    }
                }

                else -> Log.e("GalleRexSDK", "parseResult() -> $resultCode")
            }
            return result
        }

        /**
         * On API 33 and later the typed overload is used, and older versions fall back to the
         * untyped call.
         */
        private fun getResult(intent: Intent): Result? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(SDK_RESULT, Result::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(SDK_RESULT)
            }

        companion object {
            const val CLIENT_JWT_TOKEN = "SDK_AUTHORIZATION_TOKEN"
            const val COMPLY_CUBE_CLIENT_ID = "COMPLY_CUBE_CLIENT_ID"

            var resultDeliveredTo: WeakReference<Activity>? = null

            private const val SDK_RESULT = "SDK_RESULT"
            private const val WORK_FLOW_ID = "WORK_FLOW_ID"
        }
    }
}
