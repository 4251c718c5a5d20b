/*
 * Composable body of the smart form screen: it builds the picker and sheet callbacks, lays out the
 * scaffold with its next-step button, and adds the document upload sheet and the government ID
 * capture sheet when their state is present. The three callbacks are remembered in the composition
 * and all share the activePicker, pendingContext and documentContext states. A non-null
 * pendingContext is what shows the upload sheet; the picker callbacks move it into documentContext
 * and clear it before a picker opens. Both the button's loading flag and the loading screen follow
 * commonConfig.isLoading.
 */
package com.gallerex.sdk.presentation.smartform

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.common.CaptureUiState
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.ScreenScaffold
import com.gallerex.sdk.presentation.smartform.governmentid.GovIdCaptureSheet
import com.gallerex.sdk.presentation.smartform.governmentid.GovernmentIdState2
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

/**
 * Receives the host's open-picker function as its first argument on each composition; every other
 * input is fixed when this body is created.
 */
internal class SmartFormContentLambda(
    private val onReset: () -> Unit,
    private val viewModel: SmartFormViewModel,
    private val commonConfig: CaptureUiState,
    private val basePath: String,
    private val activePicker: MutableState<ActivePickerContext?>,
    private val pendingContext: MutableState<DocumentUploadSheetContext?>,
    private val documentContext: MutableState<DocumentUploadSheetContext?>,
    private val activity: Activity,
    private val pickers: ArrayList<Picker>,
    private val collectedValues: State<Any?>,
    private val validationErrors: State<Any?>,
    private val sheetUiState: State<Any?>,
    private val selectedRule: MutableState<Any?>,
    private val pendingRule: MutableState<Any?>,
    private val pickerState: State<Any?>,
    private val captureState: State<Any?>,
    private val supportedItems: State<Any?>,
    private val valueMap: State<Map<String, Any?>>,
    private val errorMap: State<Map<String, Any?>>,
    private val dialogState: State<Any?>,
    private val renderPicker: Function4<*, *, *, *, *>
) : Function3<Function1<Picker, Unit>, Composer, Int, Unit> {
  override fun invoke(hostOpenPicker: Function1<Picker, Unit>, composer: Composer, changed: Int) {
    // Compose change flags, extended with the state of the picker callback
    var dirty: Int = changed
    // Only when the caller gave no information about hostOpenPicker is it compared with the
    // previous instance: 4 marks it changed, 2 unchanged. For example, changed 0 with a new
    // function gives dirty 4.
    if ((changed and 14) == 0) {
      dirty = dirty or if (composer.changedInstance(hostOpenPicker)) 4 else 2
    }
    // Skips the body only when dirty masked by 91 equals 18 and the composer allows skipping;
    // dirty 18 passes the mask unchanged, while dirty 20 masks to 16 and the body runs.
    if ((dirty and 91) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Trace events are emitted only while a trace is active; the matching end call is at the
      // bottom of the body.
      if (isTraceInProgress()) {
        traceEventStart(
          -1924373757,
          dirty,
          -1,
          "com.gallerex.sdk.presentation.smartform.SmartFormView.<anonymous> (SmartFormView.kt:245)"
        )
      }
      composer.startReplaceGroup(906098417)
      val pickerFlags: Int = dirty and 14
      // The question callback is rebuilt when hostOpenPicker changed or onReset differs from the
      // last composition, so it uses the current host function and reset action.
      val invalid: Boolean =
        (pickerFlags == 4) or composer.changed(onReset)
      var localPickerQuestion: Any? = composer.rememberedValue()
      // Empty means nothing has been remembered yet, as on the first composition.
      if (invalid || localPickerQuestion === Composer.Companion.Empty) {
        val created: Any =
          PickerQuestionLambda(
            onReset = onReset,
            onPick = hostOpenPicker,
            activePicker = activePicker,
            pendingContext = pendingContext,
            documentContext = documentContext
          )
        composer.updateRememberedValue(created)
        localPickerQuestion = created
      }
      val localPickerQuestion_1: Function3<Picker, String, QuestionItem, Unit> =
        localPickerQuestion as Function3<Picker, String, QuestionItem, Unit>
      composer.endReplaceGroup()
      composer.startReplaceGroup(906124192)
      // Uses the same keys as the question callback, so both picker callbacks are replaced
      // together.
      val invalidWithCallback: Boolean =
        (pickerFlags == 4) or composer.changed(onReset)
      var localPickerWithCallback: Any? = composer.rememberedValue()
      if (invalidWithCallback || localPickerWithCallback === Composer.Companion.Empty) {
        val createdWithCallback: Any =
          PickerOnPickLambda(
            onReset = onReset,
            openPicker = hostOpenPicker,
            activePicker = activePicker,
            pendingContext = pendingContext,
            documentContext = documentContext
          )
        composer.updateRememberedValue(createdWithCallback)
        localPickerWithCallback = createdWithCallback
      }
      val localPickerWithCallback_1: Function2<Picker, Function1<Picker, Unit>, Unit> =
        localPickerWithCallback as Function2<Picker, Function1<Picker, Unit>, Unit>
      composer.endReplaceGroup()
      composer.startReplaceGroup(906143494)
      // The setter does not use the host picker function, so only a change of onReset replaces it.
      val onDocumentSelected: Boolean = composer.changed(onReset)
      var setDocumentContext: Any? = composer.rememberedValue()
      if (onDocumentSelected || setDocumentContext === Composer.Companion.Empty) {
        // Targets pendingContext, so choosing a document question shows the upload sheet further
        // down.
        val createdSetter: Any = SheetContextSetterLambda(onReset, pendingContext)
        composer.updateRememberedValue(createdSetter)
        setDocumentContext = createdSetter
      }
      val setDocumentContext_1: Function1<DocumentUploadSheetContext, Unit> =
        setDocumentContext as Function1<DocumentUploadSheetContext, Unit>
      composer.endReplaceGroup()
      val formTitle: String = viewModel.formTitle
      val uiState: CaptureUiState = commonConfig
      val isLoading: Boolean = uiState.isLoading
      // The button label comes from basePath, and its loading flag comes from commonConfig. A
      // click runs NextStepAction with the pickers, collected values, validation errors, sheet
      // state and both rule states.
      val result: ButtonSettings =
        ButtonSettings(
          buttonText = basePath,
          isLoadingButton = true,
          isLoading = isLoading,
          addImePadding = false,
          onClick =
            NextStepAction(
              viewModel = viewModel,
              activity = activity,
              pickers = pickers,
              collectedValues = collectedValues,
              validationErrors = validationErrors,
              sheetUiState = sheetUiState,
              selectedRule = selectedRule,
              pendingRule = pendingRule
            )
        )
      // The screen content is a remembered composable lambda that passes the question, picker and
      // document callbacks to UserActionScreenContent; back navigation goes through
      // PreviousStepAction.
      ScreenScaffold(
        title = formTitle,
        navigation = PreviousStepAction(viewModel = viewModel),
        titleText = null,
        content =
          rememberComposableLambda(
            1126565873,
            true,
            UserActionScreenContent(
              uiState = commonConfig,
              viewModel = viewModel,
              pickerState = pickerState,
              captureState = captureState,
              supportedItems = supportedItems,
              valueMap = valueMap,
              errorMap = errorMap,
              dialogState = dialogState,
              pickers = pickers,
              onQuestionClick = localPickerQuestion_1,
              onPickerClick = localPickerWithCallback_1,
              onDocumentSelected = setDocumentContext_1
            ),
            composer,
            54
          ),
        shouldApplyBottomPaddings = false,
        actionBarSettings = result,
        errorMessage = null,
        errorText = null,
        enableAutoDialog = false,
        isLoadingScreen = isLoading,
        isFlashNavigation = false,
        isInfo = false,
        isDismissible = false,
        composer,
        3456,
        6,
        6608
      )
      // This is read after the scaffold, so the upload sheet is composed after the screen whenever
      // a context is pending.
      val sheetContext: DocumentUploadSheetContext? = pendingContext.value
      composer.startReplaceGroup(906224841)
      if (sheetContext != null) {
        // The current error and value maps are read here, so the sheet recomposes when they
        // change.
        val updateErrors: Map<String, Any?> = errorMap.value
        val updateValues: Map<String, Any?> = valueMap.value
        composer.startReplaceGroup(736668229)
        var clearDocumentContext: Any? = composer.rememberedValue()
        // Remembered without keys, so the first instance, which holds pendingContext, is reused
        // for as long as this group stays in the composition.
        if (clearDocumentContext === Composer.Companion.Empty) {
          val createdClear: Any = ClearValueAction(pendingContext = pendingContext)
          composer.updateRememberedValue(createdClear)
          clearDocumentContext = createdClear
        }
        val clearDocumentContext_1: Function0<Unit> =
          clearDocumentContext as Function0<Unit>
        composer.endReplaceGroup()
        // The sheet gets the same picker callbacks as the screen, so a picker opened from inside
        // it also sets aside the pending context in documentContext.
        SmartFormDocumentUploadSheet(
          sheetContext,
          viewModel,
          updateErrors,
          updateValues,
          renderPicker,
          localPickerQuestion_1,
          localPickerWithCallback_1,
          clearDocumentContext_1,
          composer,
          12587592
        )
      }
      composer.endReplaceGroup()
      // The flow is collected starting from null, so no capture sheet appears until the view model
      // emits a government ID state.
      val govIdState: GovernmentIdState2? =
        viewModel.activityFlow.collectAsState(null, composer, 8, 1).value as GovernmentIdState2?
      if (govIdState != null) {
        // Capture results go to GovernmentIdResultHandler together with the state that opened the
        // sheet; errors go to ClearErrorAction.
        GovIdCaptureSheet(
          persistenceRule = govIdState.settings.persistenceRule,
          captureSettings = govIdState.settings.captureSettings,
          onResult = GovernmentIdResultHandler(viewModel, govIdState),
          onError = ClearErrorAction(viewModel = viewModel),
          composer,
          0
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
