/*
 * Renders the Aadhaar entry step: AadhaarVerificationScreen reads the loading flag and the Aadhaar
 * input state from EidViewModel and passes them to UserActionScreenView, with
 * AadhaarMiddleAreaContent in its trailing slot. Edits flow from the text field through
 * updateAadhaarNumber into the view model, which emits a new AadhaarState that is collected and
 * passed back down, so the field only ever shows what the view model holds. Both actions go
 * through onEvent: the screen's onClick sends SubmitAction and the primary button sends
 * EidReadyData.instance. BulletedTextList draws the consent acknowledgement points as one bulleted
 * text block.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.CommonTexts
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.eid.viewdata.AadhaarState
import com.gallerex.sdk.presentation.eid.viewdata.EidReadyData
import com.gallerex.sdk.presentation.eid.viewdata.SubmitAction
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel
import com.gallerex.sdk.presentation.smartform.components.Label
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Screen that asks the user for their Aadhaar number and shows the consent text
 * together with a continue button.
 */
@Composable
internal fun AadhaarVerificationScreen(
    viewModel: EidViewModel = viewModel()
) {
    // Read the current screen state and collect the Aadhaar input state
    val screenState by viewModel.uiState
    // screenState is read through a State delegate and only supplies isLoading for the button.
    // aadhaarInput is collected from the view model's state flow, so each new AadhaarState
    // recomposes the trailing content with the latest number, selection and error flag. The title
    // slot is left empty because the heading is drawn inside AadhaarMiddleAreaContent.
    val aadhaarInput by viewModel.aadhaarInput.collectAsState()

    // Define the content of the consent screen
    UserActionScreenView(
        title = "",
        onClick = { viewModel.onEvent(SubmitAction) },
        leadingContent = null,
        trailingContent = {
            AadhaarMiddleAreaContent(aadhaarInput) { viewModel.updateAadhaarNumber(it) }
        },
        primaryButton = ButtonSettings(
            buttonTextResId = R.string.cc_continue,
            isLoading = screenState.isLoading,
            onClick = { viewModel.onEvent(EidReadyData.instance) }
        )
    )
}

/**
 * The opt-in is needed for testTagsAsResourceId, which is marked ExperimentalComposeUiApi.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun AadhaarMiddleAreaContent(
    aadhaarState: AadhaarState,
    updateAadhaarNumber: (TextFieldValue) -> Unit
) {
    // The pointerInput block below uses this focus manager so that tapping the page drops focus
    // from the text field.
    val focusManager = LocalFocusManager.current

    // Modifier order matters here: padding comes before scroll and background, so the background
    // fills only the padded, scrollable content and not the horizontal margins.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = SpacingSize.Medium.value.dp)
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.getLocalSdkColors().backgroundColor)
            .pointerInput(Unit) {
                // With Unit as the key, the gesture handler is started once and is not restarted
                // on recomposition. It keeps the focus manager captured on first composition.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Screen Title
        CommonTexts.CommonTitleText(
            text = stringResource(id = R.string.cc_verify_your_aadhaar_number),
            textAlign = TextAlign.Start
        )

        // Middle Area Text 1
        Text(
            text = stringResource(id = R.string.cc_otp_request_subtitle),
            modifier = Modifier
                .wrapContentSize(),
            color = MaterialTheme.getLocalSdkColors().bodyTextColor,
            textAlign = TextAlign.Start,
            style = MaterialTheme.appTypography.subtitle
        )

        // Separates the subtitle from the labelled input group by SpacingSize.Medium.
        Spacer(modifier = Modifier.height(SpacingSize.Medium.value.dp))

        // This reads the same composition local as focusManager above and is used only by the
        // field's onDone handler.
        val fieldFocusManager = LocalFocusManager.current

        // Groups the label, field and optional error text so they stack with no spacing between
        // them. The field's value is rebuilt on each recomposition from aadhaarState's number and
        // stored selection. onValueChange forwards the whole TextFieldValue, so the cursor
        // position survives the round trip through the view model.
        Column(modifier = Modifier.fillMaxWidth()) {
            // The label is marked required with an empty hint. The two trailing positional flags
            // are both passed as false.
            Label(
                modifier = Modifier.testTag("aadhaar_number_label"),
                text = stringResource(R.string.cc_aadhaar_number),
                hint = "",
                required = true,
                false,
                false
            )

            // This is the actual input field
            OutlinedTextField(
                value = TextFieldValue(
                    aadhaarState.aadhaarNumber,
                    selection = aadhaarState.textFieldValueState
                ),
                onValueChange = { updateAadhaarNumber(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        // Exposes the test tags as resource ids so that UI Automator tests can
                        // find the field by the "aadhaar_input_field" tag.
                        testTagsAsResourceId = true
                    }
                    .testTag("aadhaar_input_field")
                    .clip(AppShapes.shapes().medium),
                textStyle = LocalTextStyle.current.copy(fontSize = 18.sp),
                placeholder = { Text(text = stringResource(id = R.string.cc_aadhaar_number)) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onDone = { fieldFocusManager.clearFocus() }),
                isError = aadhaarState.textColorError,
                singleLine = true,
                shape = AppShapes.shapes().medium,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = MaterialTheme.getLocalSdkColors().backgroundColor,
                    focusedBorderColor = MaterialTheme.getLocalSdkColors().accentColor,
                    unfocusedBorderColor = MaterialTheme.getLocalSdkColors().borderColor,
                    disabledBorderColor = MaterialTheme.getLocalSdkColors().borderColor,
                    errorBorderColor = MaterialTheme.getLocalSdkColors().errorColor,
                    cursorColor = MaterialTheme.getLocalSdkColors().accentColor,
                    textColor = MaterialTheme.getLocalSdkColors().textColor
                )
            )

            // Show the error message while the entered number is flagged as invalid
            if (aadhaarState.textColorError) {
                // This is shown only while textColorError is true, the same flag that drives
                // isError, so the red border and the message appear together. A null
                // validationError still renders this padded row, with empty text.
                CommonTexts.SmallBodyText(
                    modifier = Modifier
                        .padding(
                            horizontal = AppShapes.dimension(5),
                            vertical = AppShapes.dimension(5)
                        )
                        .testTag("aadhaar_error_text"),
                    color = MaterialTheme.getLocalSdkColors().errorTextColor,
                    text = aadhaarState.validationError ?: ""
                )
            }
        }

        // This and the following spacers separate each consent paragraph by SpacingSize.Medium.
        AccessRestrictionSpacer(SpacingSize.Medium.value, Modifier)

        // Middle Area Text 2
        Text(
            text = stringResource(id = R.string.cc_aadhaar_consent_statement),
            modifier = Modifier
                .wrapContentSize(),
            color = MaterialTheme.getLocalSdkColors().bodyTextColor,
            textAlign = TextAlign.Start,
            style = MaterialTheme.appTypography.body
        )

        AccessRestrictionSpacer(SpacingSize.Medium.value, Modifier)

        // Middle Area Text 3
        Text(
            text = stringResource(id = R.string.cc_aadhaar_consent_intro),
            modifier = Modifier
                .wrapContentSize(),
            color = MaterialTheme.getLocalSdkColors().bodyTextColor,
            textAlign = TextAlign.Start,
            style = MaterialTheme.appTypography.body
        )

        AccessRestrictionSpacer(SpacingSize.Medium.value, Modifier)

        // Middle Area Text 4
        Text(
            text = stringResource(id = R.string.cc_you_acknowledge_that),
            modifier = Modifier
                .wrapContentSize(),
            color = MaterialTheme.getLocalSdkColors().bodyTextColor,
            textAlign = TextAlign.Start,
            style = MaterialTheme.appTypography.subtitle
        )

        // The three acknowledgement points come last and are passed as one list, so they render as
        // a single Text rather than three.
        AccessRestrictionSpacer(SpacingSize.Medium.value, Modifier)

        // Middle Area Bulleted Text List
        BulletedTextList(
            listOf(
                stringResource(id = R.string.cc_providing_your_aadhaar_number_is_voluntary),
                stringResource(id = R.string.cc_aadhaar_consent_acknowledgement_point_two),
                stringResource(id = R.string.cc_aadhaar_consent_acknowledgement_point_three),
            )
        )
    }
}

/**
 * Joins the lines into one annotated string, putting a bullet and a space before each line and a
 * newline only between lines. For example, ["A", "B"] becomes "• A\n• B". An empty list gives
 * empty text. Because this is one Text, wrapped lines restart at the left edge with no hanging
 * indent.
 */
@Composable
internal fun BulletedTextList(lines: List<String>, modifier: Modifier = Modifier) {
    // This is the bullet character written as a Unicode escape.
    val bullet = "\u2022"
    val annotatedString = buildAnnotatedString {
        lines.forEachIndexed { index, point ->
            withStyle(
                style = SpanStyle()
            ) {
                // SpanStyle() sets no attributes, so the bullet and its text inherit the colour
                // and typography passed to the Text below.
                append("$bullet ")
                append(point)
            }
            // Skipping the newline after the last index keeps a blank line from appearing under
            // the list.
            if (index != lines.lastIndex) {
                append("\n")
            }
        }
    }

    // Unlike the paragraphs above, the list uses secondaryTextColor and bodySmall. The caller's
    // modifier is applied as given, and the caller here passes none.
    Text(
        text = annotatedString,
        modifier = modifier,
        color = MaterialTheme.getLocalSdkColors().secondaryTextColor,
        textAlign = TextAlign.Start,
        style = MaterialTheme.appTypography.bodySmall
    )
}
