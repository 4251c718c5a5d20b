/*
 * Turns a list of smart form questions into lazy list items, one per question, and picks an input
 * component from the question's component type string. Each component reads the current answer and
 * validity flag by the question's persistence field, the same key it later sends back. Edits
 * travel to the view model as intents: OnFieldValueChanged for text, tax, phone and date inputs,
 * and OnFieldMultipleChoiceSelected for choice and country selectors, each carrying the customer
 * info model. The function only reads answers, validationStates and questionStates and changes
 * none of them, so what the fields show after an edit depends on the values the caller passes on
 * the next composition. Tax number short answers also take their label, hints, required flag and
 * input mask from questionStates.
 */
package com.gallerex.sdk.presentation.customerinfo

import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.domain.model.QuestionValidation
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel
import com.gallerex.sdk.presentation.smartform.components.DateTimeInput
import com.gallerex.sdk.presentation.smartform.components.EmailInputField
import com.gallerex.sdk.presentation.smartform.components.ParagraphField
import com.gallerex.sdk.presentation.smartform.components.PhoneInputField
import com.gallerex.sdk.presentation.smartform.components.ChoiceSelectorField
import kotlin.text.Regex

/**
 * This function is used to generate smart form questions on the screen for the [CustomerInfoViewModel].
 *
 * @param questionItems List of questions that exist in the smart flow.
 * @param answers Map of current question and it's corresponding answers.
 * @param validationStates Map of current question for answer validation state (valid/invalid).
 * @param questionStates State holding the tax id settings of each question, keyed by question id.
 * @param viewModel [CustomerInfoViewModel] reference.
 * @param placeholder Placeholder string.
 * @param context [Context] reference.
 * @param customerInfo [CustomerInfoModel] reference.
 */
internal fun LazyListScope.CustomerInfoListContent(
    questionItems: List<QuestionItem>,
    answers: Map<String, String>,
    validationStates: Map<String, Pair<String, Boolean>>,
    questionStates: State<Map<String, QuestionValidation>>,
    viewModel: CustomerInfoViewModel,
    placeholder: String,
    context: Context,
    customerInfo: CustomerInfoModel
) {
    // The when works on the raw type string, so the spelling and case must match exactly. A
    // question whose type matches nothing still gets an item slot, but that item draws nothing.
    items(questionItems) { type ->
        when (type.component.componentType.type) {
            "shortAnswer", "paragraph" -> {
                // shortAnswer and paragraph share a branch only to be split here. Short answers
                // render through EmailInputField, while paragraphs render through ParagraphField.
                if (type.component.componentType.type == "shortAnswer") {
                    // Handle TAX_NUMBER format
                    if (type.component.format?.type == ComponentFormat.TAX_NUMBER) {
                        // Reading questionStates.value during composition ties this item to that
                        // State, so a change to the tax id settings recomposes it. With no entry
                        // for the question id, state is null, and each use below then falls back
                        // to the question's own values or to the defaults.
                        val state = questionStates.value[type.questionId]
                        
                        // Get base label from state, falling back to the default tax id label
                        val baseLabel = if (state?.labelKey != null &&
                            Regex("^[a-z_][a-z0-9_]*$").matches(state.labelKey) &&
                            context.resources.getIdentifier(state.labelKey, "string", context.packageName) != 0) {
                            // The label key is used only if it passes the lowercase identifier
                            // pattern and getIdentifier finds a string with that name in the app
                            // package, which it reports as a nonzero id. For example, tax_label
                            // qualifies, while TaxLabel fails the pattern and falls through to
                            // labelResId.
                            context.getString(context.resources.getIdentifier(state.labelKey, "string", context.packageName))
                        } else {
                            // This is the second choice, the state's resource id. When it is null,
                            // or state itself is null, the elvis operator below supplies
                            // TaxIdLabels.defaultLabelResId.
                            state?.labelResId?.let { stringResource(it) }
                        } ?: stringResource(com.gallerex.sdk.presentation.customerinfo.util.TaxIdLabels.defaultLabelResId)
                        
                        // Hints are joined with " / ", so ["9 digits", "no dashes"] becomes "9
                        // digits / no dashes". A null hint list or an empty one leaves helpText
                        // null, so no help text is passed.
                        val helpText = state?.hints?.joinToString(" / ")?.takeIf { it.isNotBlank() }
                        
                        // Clone component with the SSN format for its input mask, otherwise without any format
                        val adjustedComponent = if (state?.taxIdType == "ssn") {
                            // The outer check required format type TAX_NUMBER, so format is
                            // non-null here. Only its type changes to SSN, and every other
                            // property of the format and the component stays as it was.
                            type.component.copy(
                                format = type.component.format?.copy(
                                    type = ComponentFormat.SSN
                                )
                            )
                        } else {
                            // Any other taxIdType, including a null one or a missing state,
                            // removes the format entirely. EmailInputField then receives a
                            // component with no format for this question.
                            type.component.copy(format = null)
                        }
                        
                        // isRequired parses as state?.required ?: (type?.required == true), so a
                        // stored required flag wins, and otherwise the question's flag counts only
                        // when it is true. The question argument handed to onClicked, not the
                        // enclosing item, chooses the field to update. A null question dispatches
                        // nothing.
                        EmailInputField(
                            label = baseLabel,
                            hint = null,
                            inputFieldValue = answers[type.persistenceRule.field] ?: "",
                            component = adjustedComponent,
                            isRequired = state?.required ?: type?.required == true,
                            isValid = validationStates[type.persistenceRule.field]?.second == true,
                            helpText = helpText,
                            onClicked = { _, _, question, value ->
                                question?.let { q ->
                                    viewModel.dispatchCustomerInfoIntent(
                                        CustomerInfoIntent.OnFieldValueChanged(
                                            questionField = q.persistenceRule.field,
                                            value = value,
                                            customerInfoModel = customerInfo
                                        )
                                    )
                                }
                            }
                        )
                    } else {
                        // Ordinary short answers get the question title as label and the component
                        // unchanged. Any format other than TAX_NUMBER therefore reaches the field
                        // exactly as the question defines it.
                        EmailInputField(
                            label = type?.title,
                            hint = null,
                            inputFieldValue = answers[type.persistenceRule.field] ?: "",
                            component = type.component,
                            isRequired = type.required,
                            isValid = validationStates[type.persistenceRule.field]?.second == true,
                            onClicked = { _, _, question, value ->
                                question?.let {
                                    // The intent is keyed by the reported question's persistence
                                    // field, the same key this function uses to look up answers
                                    // and validation states.
                                    viewModel.dispatchCustomerInfoIntent(
                                        CustomerInfoIntent.OnFieldValueChanged(
                                            questionField = it.persistenceRule.field,
                                            value = value,
                                            customerInfoModel = customerInfo
                                        )
                                    )
                                }
                            }
                        )
                    }
                } else {
                    // Paragraphs take the same inputs as plain short answers. When no answer is
                    // stored for the field, the field shows an empty string.
                    ParagraphField(
                        label = type?.title,
                        hint = null,
                        inputFieldValue = answers[type.persistenceRule.field] ?: "",
                        component = type.component,
                        isRequired = type.required,
                        isValid = validationStates[type.persistenceRule.field]?.second == true,
                        onClicked = { _, _, question, value ->
                            question?.let {
                                // Paragraph edits dispatch the same intent as short answers, so
                                // the view model cannot tell the two input kinds apart by intent
                                // type.
                                viewModel.dispatchCustomerInfoIntent(
                                    CustomerInfoIntent.OnFieldValueChanged(
                                        questionField = it.persistenceRule.field,
                                        value = value,
                                        customerInfoModel = customerInfo
                                    )
                                )
                            }
                        }
                    )
                }
            }

            "phoneNumber" -> {
                // Phone fields are the only ones that get the shared placeholder and a focus
                // handler. fieldFocusHandler() is called during composition, and its result is
                // passed as onFocus. A null required flag counts as not required.
                PhoneInputField(
                    label = type?.title,
                    inputFieldValue = answers[type.persistenceRule.field] ?: "",
                    placeholder = placeholder,
                    isRequired = type?.required ?: false,
                    isValid = validationStates[type?.persistenceRule?.field]?.second == true,// current field validation state
                    onFocus = viewModel.fieldFocusHandler(),
                    onClicked = { _, _, field, value ->
                        field?.let {
                            // The intent is keyed by the reported field's persistence field, with
                            // the value exactly as the phone input supplies it.
                            viewModel.dispatchCustomerInfoIntent(
                                CustomerInfoIntent.OnFieldValueChanged(
                                    questionField = it.persistenceRule.field,
                                    value = value,
                                    customerInfoModel = customerInfo
                                )
                            )
                        }
                    }
                )
            }

            "email" -> {
                // Only email fields pass isError, and they take it from
                // viewModel.answerState.value. That single value is shared by every email
                // question, not looked up per field, so all email items show the same error flag.
                EmailInputField(
                    label = type?.title,
                    inputFieldValue = answers[type.persistenceRule.field] ?: "",
                    component = type.component,
                    isRequired = type.required,
                    isValid = validationStates[type.persistenceRule.field]?.second == true,
                    isError = viewModel.answerState.value,
                    onClicked = { _, _, question, value ->
                        question?.let {
                            // A null question dispatches nothing, just as in the other text
                            // inputs.
                            viewModel.dispatchCustomerInfoIntent(
                                CustomerInfoIntent.OnFieldValueChanged(
                                    questionField = it.persistenceRule.field,
                                    value = value,
                                    customerInfoModel = customerInfo
                                )
                            )
                        }
                    }
                )
            }

            "date", "dateTime" -> {
                // isDateTime is true only for the dateTime type, so date questions get no time
                // selection flag. Without a stored answer, the literal text "Select a date" is
                // passed as defaultDateTime.
                DateTimeInput(
                    title = type?.title,
                    isRequired = type?.required ?: false,
                    isDateTime = type?.component?.componentType?.type == "dateTime",
                    isValid = validationStates[type.persistenceRule.field]?.second == true,
                    defaultDateTime = answers[type.persistenceRule.field] ?: "Select a date",
                    onDateSelected = { isActiveEvent, title, question, value ->
                        question?.let {
                            // The date picker and the time picker both send OnFieldValueChanged
                            // for the same persistence field. The isActiveEvent and title
                            // arguments are ignored.
                            viewModel.dispatchCustomerInfoIntent(
                                CustomerInfoIntent.OnFieldValueChanged(
                                    questionField = it.persistenceRule.field,
                                    value = value,
                                    customerInfoModel = customerInfo
                                )
                            )
                        }
                    },
                    onTimeSelected = { isActiveEvent, title, question, value ->
                        question?.let {
                            // A picked time goes to the same field as the date, and only the value
                            // supplied by the time picker is sent.
                            viewModel.dispatchCustomerInfoIntent(
                                CustomerInfoIntent.OnFieldValueChanged(
                                    questionField = it.persistenceRule.field,
                                    value = value,
                                    customerInfoModel = customerInfo
                                )
                            )
                        }

                    }
                )
            }

            "singleChoice", "multipleChoice", "country", "multiSelectCountry" -> {
                // A fresh option list is built on each composition of the item. Once it is filled,
                // singleChoice and country render as single select and every other type in this
                // branch renders as multi select. A single-choice pick also sends its value as
                // countryCode, while multi-choice picks leave countryCode out.
                val formattedOptions = mutableListOf<QuestionOptionsItem>()

                // Process options based on type
                when {
                    // Country questions use their own options when any exist. Otherwise they use
                    // every Country entry, with the enum name as the value and the localized name
                    // from nameResourceId as the label.
                    type?.component?.componentType?.type == "country" || type?.component?.componentType?.type == "multiSelectCountry" -> {
                        // In this branch every option label is treated as a string resource id
                        // with no digit check. Each label is parsed with toInt and resolved
                        // through context.getString, while the option values stay as given.
                        if (!type.component.options.isNullOrEmpty()) {
                            // Use existing options with localized labels
                            type.component.options!!.forEach { option ->
                                formattedOptions.add(
                                    QuestionOptionsItem(
                                        option.value,
                                        context.getString(option.label.toInt())
                                    )
                                )
                            }
                        } else {
                            // Use all available countries if no options provided
                            Country.entries.forEach { item ->
                                formattedOptions.add(
                                    QuestionOptionsItem(
                                        item.name,
                                        stringResource(item.nameResourceId)
                                    )
                                )
                            }
                        }
                    }

                    else -> {
                        // Handle regular options, checking if labels are numeric resource IDs
                        if (!type!!.component.options.isNullOrEmpty() && TextUtils.isDigitsOnly(type.component.options!![0].label)) {
                            // Only the first option's label is checked; all labels are then
                            // assumed to be resource ids. An empty or null options list yields
                            // no options.
                            type.component.options!!.forEach { option ->
                                formattedOptions.add(
                                    QuestionOptionsItem(
                                        option.value,
                                        context.getString(option.label.toInt())
                                    )
                                )
                            }
                        } else {
                            // When the first label is not all digits, every option is kept as
                            // given, so a label such as "Yes" is shown as "Yes". A null options
                            // list adds nothing and leaves the selector with no options.
                            formattedOptions.addAll(type.component.options.orEmpty())
                        }
                    }
                }

                // Determine if multi-select based on component type
                val isMultiChoice =
                    type.component.componentType.type != "singleChoice" && type.component.componentType.type != "country"
                // multiSelectCountry is always multi-select
                || type.component.componentType.type == "multiSelectCountry"

                // Create the choice selector field
                ChoiceSelectorField(
                    label = type.title,
                    isRequired = type.required ?: false,
                    isValid = validationStates[type.persistenceRule.field]?.second == true,
                    isSelectable = !isMultiChoice,
                    options = formattedOptions,
                    selectedValue = answers[type.persistenceRule.field],
                    onSingleChoiceSelected = { title, question, value ->
                        question?.let { q ->
                            viewModel.dispatchCustomerInfoIntent(
                                CustomerInfoIntent.OnFieldMultipleChoiceSelected(
                                    questionField = q.persistenceRule.field,
                                    value = value,
                                    countryCode = value,
                                    customerInfoModel = customerInfo
                                )
                            )
                        }
                    },
                    onMultipleChoiceSelected = { title, question, value ->
                        question?.let { q ->
                            viewModel.dispatchCustomerInfoIntent(
                                CustomerInfoIntent.OnFieldMultipleChoiceSelected(
                                    questionField = q.persistenceRule.field,
                                    value = value,
                                    customerInfoModel = customerInfo
                                )
                            )
                        }
                    }
                )
            }

            else -> {
                // Unsupported component types render nothing
            }
        }
    }
}
