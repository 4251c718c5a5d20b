/*
 * Builds the customer-info screen: CustomerInfoView collects the view model's state flows and
 * hands them, with submit and close actions, to a scaffold whose body is CustomerInfoContent. A
 * shared in-progress flag links the two: the submit action receives it, and the content reads it
 * to scroll to the first invalid field and clears it through onScrollHandled. CustomerInfoContent
 * runs three keyed effects, for visibility, scrolling and question constraints, and draws the
 * question list only once a model is present.
 */
package com.gallerex.sdk.presentation.customerinfo

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import com.gallerex.sdk.R
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.ScreenScaffold
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

@Composable
internal fun CustomerInfoView(
    viewModel: CustomerInfoViewModel = viewModel()
) {
    val uiState = viewModel.uiState.value
    val countryPhoneCode by viewModel.countryPhoneCode.collectAsState()
    val currentTextAnswers = viewModel.inputValues.collectAsState()
    val currentTextErrors = viewModel.inputErrors.collectAsState()
    // Remembered across recompositions and starts false; onScrollHandled below resets it to false.
    val inProgress = remember { mutableStateOf(false) }
    // The screen must be composed inside an Activity context, since this cast fails for any other
    // LocalContext.
    val activity = LocalContext.current as Activity

    val pageTitle = stringResource(R.string.cc_customer_info_title)

    ScreenScaffold(
        title = pageTitle,
        onCloseClick = CustomerInfoDismissAction(viewModel),
        content = {
            CustomerInfoContent(
                model = uiState.answer,
                inputValues = currentTextAnswers.value,
                inputErrors = currentTextErrors.value,
                countryPhoneCode = countryPhoneCode,
                viewModel = viewModel,
                scrollToFirstInvalid = inProgress.value,
                onScrollHandled = { inProgress.value = false },
                evaluateVisibilityConditions = VisibilityConditionFunction { constraint ->
                    evaluateVisibility(constraint = constraint, inputValues = viewModel.inputValues.value)
                }
            )
        },
        primaryButtonSettings = ButtonSettings(
            buttonTextResId = R.string.cc_submit,
            isLoadingButton = true,
            addImePadding = uiState.shouldAddImePadding,
            onClick = CustomerInfoSubmitAction(
                state = uiState,
                viewModel = viewModel,
                activity = activity,
                submitting = inProgress
            )
        ),
        addImePadding = uiState.shouldAddImePadding
    )
}

@Composable
internal fun CustomerInfoContent(
    model: CustomerInfoModel?,
    inputValues: Map<String, String>,
    inputErrors: Map<String, String>,
    countryPhoneCode: String,
    viewModel: CustomerInfoViewModel,
    scrollToFirstInvalid: Boolean,
    onScrollHandled: () -> Unit,
    evaluateVisibilityConditions: VisibilityConditionFunction,
) {

    val context = LocalContext.current
    val listState = rememberLazyListState()
    val phoneInput = viewModel.phoneInput.collectAsState()
    val genderPickerErrors by viewModel.genderPickerErrors.collectAsState()

    // Keyed on model, so visibility is recomputed only when a new model arrives; input changes do
    // not restart this effect.
    LaunchedEffect(model) {
        ApplyVisibilityRules(model, viewModel, evaluateVisibilityConditions).apply()
    }

    val formSettings = viewModel.formSettings
    // Restarts whenever the flag flips; onScrollHandled sets it false, which relaunches this
    // effect once more with false, and inputErrors is the map captured when the effect launched.
    LaunchedEffect(scrollToFirstInvalid) {
        ScrollToFirstInvalidField(
            scrollToFirstInvalid,
            viewModel,
            formSettings,
            listState,
            onScrollHandled,
            inputErrors
        ).apply()
    }

    // Restarts on every change to the input map or to gender picker errors, so constraints are
    // re-applied after each edit.
    LaunchedEffect(inputValues, genderPickerErrors) {
        ApplyQuestionConstraints(model, viewModel, evaluateVisibilityConditions).apply()
    }

    // With a null model only the effects above run and no list is drawn.
    if (model != null) {
        val focusManager = LocalFocusManager.current
        // derivedStateOf caches the result, so readers recompose only when it changes and not on
        // every scroll offset change.
        val isListInvalid by remember { derivedStateOf(ListIsAtTop(listState)) }
        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .padding(bottom = SpacingSize.Large.size().dp)
                .pointerInput(Unit, DetectTapDismissFocus(focusManager)),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            userScrollEnabled = true,
            content = CustomerInfoListContent(
                formSettings = formSettings,
                answers = inputValues,
                errors = inputErrors,
                phoneInput = phoneInput,
                viewModel = viewModel,
                countryPhoneCode = countryPhoneCode,
                context = context,
                model = model
            )
        )
    }
}
