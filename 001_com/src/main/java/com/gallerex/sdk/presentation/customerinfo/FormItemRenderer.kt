/*
 * Draws one form question as a Compose input picked by its component type string, reading the
 * current text from values and the error state from flags, both keyed by the question's
 * persistence field name. Each input's change callback calls a FieldInput handler with the view
 * model, the item and the form, so edits go back through the view model rather than being kept
 * here. Tax-number short answers take their label, required flag and hint from the TaxFieldConfig
 * that answersState holds under the question id. Choice and country fields build option lists, and
 * labels made only of digits are read as string resource ids through context.
 */
package com.gallerex.sdk.presentation.customerinfo

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.domain.model.TaxFieldConfig
import com.gallerex.sdk.presentation.customerinfo.util.IdNumberLabels
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel
import com.gallerex.sdk.presentation.smartform.components.MultiLineTextField
import com.gallerex.sdk.presentation.smartform.components.PhoneNumberWithCountryCode
import com.gallerex.sdk.presentation.smartform.components.Selectable
import com.gallerex.sdk.presentation.smartform.components.SingleLineTextField
import com.gallerex.sdk.presentation.smartform.components.DateTimePicker

/**
 * values and flags are keyed by persistenceRule.field, while answersState is keyed by questionId,
 * so the two kinds of lookup use different keys for the same question.
 */
class FormItemRenderer(
    private val items: List<QuestionItem>,
    private val values: Map<String, String?>,
    private val flags: Map<String, Pair<Int, Boolean>>,
    private val answersState: State<Map<String, TaxFieldConfig>>,
    private val viewModel: CustomerInfoViewModel,
    private val errorText: String?,
    private val context: android.content.Context,
    private val form: CustomerInfoModel
) {

    /**
     * Renders each field in the Lazy List Scope
     * */
    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within items, or the list access throws.
        val item = items[index]
        val componentType = item.component.componentType.type
        // A missing or null stored value becomes an empty string, so most inputs get non-null
        // text.
        val value = values[item.persistenceRule.field].orEmpty()
        // The error shows only when a flag pair exists and its Boolean is true; the Int half of
        // the pair is not read here.
        val showError = flags[item.persistenceRule.field]?.second == true

        // Unlisted types fall to the else branch and draw nothing. Phone input changes the view
        // model's countryCode directly, while the number text goes through handlePhoneNumber. Date
        // pickers show the time picker only for dateTime and show "Select a date" when no value is
        // stored, since they read values without orEmpty.
        when (componentType) {

            "phoneNumber" -> PhoneNumberWithCountryCode(
                title = item.title,
                text = value, countryCode = viewModel.countryCode.value,
                subtitle = errorText, isError = showError, countryCodeSelectable = true,
                onValueChange = { new -> FieldInput.handlePhoneNumber(viewModel, item, form, new) },
                updateCountryCode = { newCode -> viewModel.countryCode.value = newCode },
            )

            "email" -> {
                // Email shows the view model's shared error message, not errorText.
                val msg = viewModel.errorMessage.value
                SingleLineTextField(
                    title = item.title, isRequired = item.required, text = value, hint = null,
                    componentDetails = item.component, errorMessage = msg,
                    isError = showError, unusedLong = 0L, tint = null,
                    onValueChange = { new -> FieldInput.handleText(viewModel, item, form, new) }
                )
            }

            "shortAnswer" -> {
                val isTax = item.component.format?.type == ComponentFormat.TAX_NUMBER
                if (isTax) {
                    val cfg = answersState.value[item.questionId]
                    // The label comes from three sources in order. First, contextualLabel is used
                    // as a string resource name if it matches the lowercase identifier pattern and
                    // getIdentifier finds it, and getIdentifier returns 0 when no such resource
                    // exists. Next comes labelKey as a resource id, and last the default id-number
                    // label. For example, "abc_label" with no matching resource falls through to
                    // labelKey.
                    val label = cfg?.contextualLabel
                        ?.takeIf { it.matches(Regex("^[a-z_][a-z0-9_]*$")) }
                        ?.let { key ->
                            val id = context.resources.getIdentifier(key, "string", context.packageName)
                            if (id != 0) context.getString(id) else null
                        }
                        ?: cfg?.labelKey?.let { stringResource(it) }
                        ?: stringResource(IdNumberLabels.defaultLabelRes)
                    // A present config's required flag overrides the question's own flag.
                    val required = cfg?.required ?: item.required
                    // Examples ["A", "B"] give the hint "A / B"; an empty list or blank text gives
                    // no hint.
                    val hint = cfg?.placeholderExamples
                        ?.joinToString(separator = " / ")
                        ?.takeIf { it.isNotBlank() }
                    // This reads the same stored value as the outer value.
                    val value = values[item.persistenceRule.field].orEmpty()
                    // When the config's short attribute is "ssn", the copied component keeps its
                    // format but switches the format type to SSN; in every other case the copy has
                    // its format set to null.
                    val renderComponent = if (cfg?.shortClientAttribute == "ssn") {
                        val originalFormat = item.component.format
                        item.component.copy(
                            format = originalFormat.copy(
                                type = ComponentFormat.SSN
                            )
                        )
                    } else item.component.copy(format = null)
                    SingleLineTextField(
                        title = label,
                        isRequired = required,
                        text = value,
                        componentDetails = renderComponent,
                        isError = showError, unusedLong = 0L, tint = null,
                        onValueChange = { new -> FieldInput.handleUserInput(viewModel, item, form, new) },
                        hint = hint
                    )
                } else {
                    // Plain short answers go to handleTextInput, while tax numbers above go to
                    // handleUserInput.
                    SingleLineTextField(
                        title = item.title, isRequired = item.required, text = value, hint = null,
                        componentDetails = item.component, isError = showError, unusedLong = 0L, tint = null,
                        onValueChange = { new -> FieldInput.handleTextInput(viewModel, item, form, new) }
                    )
                }
            }

            "paragraph" -> MultiLineTextField(
                title = item.title, required = item.required, text = value, description = null,
                componentDetails = item.component,
                onValueChange = { new -> FieldInput.handleTextInputArea(viewModel, item, form, new) },
                enabled = showError
            )

            "date", "dateTime" -> DateTimePicker(
                headerText = item.title, placeHolder = null,
                isMandatory = item.required,
                selectedDate = values[item.persistenceRule.field] ?: "Select a date",
                onDateValueChange = { dateSelected -> FieldInput.handleDate(viewModel, item, form, item.questionId, dateSelected) },
                onTimeValueChange = { timeSelected -> FieldInput.handleTimeSelection(viewModel, item, form, item.questionId, timeSelected) },
                displayTimePick = componentType == "dateTime",
                errorInput = showError
            )

            "country", "multiSelectCountry", "singleChoice", "multipleChoice" -> {
                // Country types use the component's options, or every Country entry named by its
                // resource string when there are none. Choice types need options present.
                val options: MutableList<QuestionOptionsItem>
                if (componentType == "country" || componentType == "multiSelectCountry") {
                    val componentOptions = item.component.options
                    options = if (componentOptions.isNullOrEmpty()) {
                        // Fallback to all countries if the component has no options
                        Country.entries.map {
                            QuestionOptionsItem(value = it.name, label = stringResource(it.nameResourceId))
                        }.toMutableList()
                    } else {
                        // Option labels are string resource ids of the country names
                        componentOptions.map { option ->
                            val countryName = context.getString(option.label.toInt())
                            QuestionOptionsItem(option.value, countryName)
                        }.toMutableList()
                    }
                } else {
                    // The first option's label alone decides whether every label is treated as a
                    // string resource id and turned into text.
                    val componentOptions = item.component.options!!
                    options = if (TextUtils.isDigitsOnly(componentOptions[0].label)) {
                        componentOptions.map {
                            QuestionOptionsItem(
                                it.value,
                                context.getString(it.label.toInt())
                            )
                        }.toMutableList()
                    } else {
                        componentOptions.toMutableList()
                    }
                }
                // Single selection applies to singleChoice and country. In multi-select mode, a
                // toggle parses the stored comma-separated value and drops empty pieces before
                // handing the new set to handleSelectionChange. For example, with "A,B" stored,
                // toggling "B" gives {A} and toggling "C" gives {A, B, C}.
                Selectable(
                    values = options, selectedValues = values[item.persistenceRule.field], hasError = showError,
                    hint = null,
                    label = item.title,
                    singleSelect = (componentType == "singleChoice" || componentType == "country")
                            && componentType != "multiSelectCountry",
                    required = item.required,
                    onSingleItemSelected = { selected -> FieldInput.handleSelection(viewModel, item, form, selected) },
                    onCheckedChanged = { selected -> FieldInput.handleSelectionChange(viewModel, item, form, values[item.persistenceRule.field].orEmpty().split(",").filter { it.isNotEmpty() }.toSet().let { if (selected in it) it - selected else it + selected }) }
                )
            }

            else -> Unit
        }
    }
}
