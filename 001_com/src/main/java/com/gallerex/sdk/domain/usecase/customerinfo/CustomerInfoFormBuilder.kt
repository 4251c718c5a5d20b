/*
 * Turns a customer-info stage configuration into a CustomerInfoModel questionnaire. buildForm
 * walks the stage's field list in order and, for each entry, appends a QuestionItem through the
 * addQuestion extension. The component type, length or date format, option list and required flag
 * for each question come from a fixed table keyed on the field kind or the detail field's name.
 * Labels, placeholders and descriptions come from the injected CustomerInfoStringResolver, while
 * constraints are copied from the stage config. Each question carries a persistence path made of a
 * group and a field name, so answers land under "CustomerInfo", "CompanyInfo", "PersonalInfo" or
 * "metadata".
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.CustomerInfoDetail
import com.gallerex.sdk.common.data.CustomerInfoField
import com.gallerex.sdk.common.data.IncorporationType
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.PersistenceRule
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.presentation.customerinfo.CustomerInfoStringResolver

/**
 * Holds no state besides the resolver, so one instance can build forms for several stages; each
 * buildForm call fills its own local list.
 */
internal class CustomerInfoFormBuilder(
    private val labels: CustomerInfoStringResolver,
) {
    /**
     * Builds a model whose questions keep the order of customerInfoFields, and for Company or
     * Person details the order of that detail's own fields list. A null field list adds nothing,
     * so a stage with no fields still yields a model with its title and an empty question list.
     * questionnaireId, description and numberOfSections are null in every result.
     */
    fun buildForm(
        customerInfo: Stage.CustomStage.CustomerInfo
    ): CustomerInfoModel {
        // Filled only through addQuestion below and passed to the model at the end.
        val questions = arrayListOf<QuestionItem>()
        // The title is required: a stage with a null title throws NullPointerException here,
        // before any question is built.
        val title = customerInfo.title!!

        // Email, ExternalId, JoinedDate, Mobile and Telephone are matched as single objects and
        // add one question each, while Details and Metadata are matched by type.
        customerInfo.customerInfoFields?.forEach { field ->
            when (field) {
                is CustomerInfoField.Details -> {
                    // Only Company and Person details produce questions; any other detail kind
                    // reaches the else branch and adds nothing.
                    when (val detail = field.detail) {
                        is CustomerInfoDetail.Company -> {
                            // Each detail field is matched by its name string against the
                            // companion constants; a name with no match adds no question, and a
                            // name listed twice adds two questions.
                            detail.fields?.forEach { detailsField ->
                                when (detailsField.name) {
                                    // Company name is free text capped by a MAXCHAR format with
                                    // validation "100". It is required whatever the config says
                                    // and is stored at "CompanyInfo.name".
                                    NAME -> {
                                        questions.addQuestion(
                                            id = "q2",
                                            title = labels.getFieldLabel(CustomerInfoField2.COMPANY_NAME),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.COMPANY_NAME),
                                            fieldName = "name",
                                            groupName = COMPANY_GROUP,
                                            componentType = ComponentType.SHORT_ANSWER,
                                            format = QuestionItemComponentFormat(
                                                type = ComponentFormat.MAXCHAR,
                                                validation = "100"
                                            ),
                                            required = true,
                                            description = labels.getFieldTitle(CustomerInfoField2.COMPANY_NAME),
                                            constraint = detailsField.constraint
                                        )
                                    }

                                    // Matches the config name "registration_number" but persists
                                    // under the camel-case key, giving
                                    // "CompanyInfo.registrationNumber".
                                    REGISTRATION_NUMBER -> {
                                        questions.addQuestion(
                                            id = "q2",
                                            title = labels.getFieldLabel(CustomerInfoField2.REGISTRATION_NUMBER),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.REGISTRATION_NUMBER),
                                            fieldName = "registrationNumber",
                                            groupName = COMPANY_GROUP,
                                            componentType = ComponentType.SHORT_ANSWER,
                                            format = QuestionItemComponentFormat(
                                                type = ComponentFormat.MAXCHAR,
                                                validation = "100"
                                            ),
                                            required = true,
                                            description = labels.getFieldTitle(CustomerInfoField2.REGISTRATION_NUMBER),
                                            constraint = detailsField.constraint
                                        )
                                    }

                                    // Website is also forced to required and gets the same
                                    // 100-character cap as the other company text fields.
                                    WEBSITE -> {
                                        questions.addQuestion(
                                            id = "q2",
                                            title = labels.getFieldLabel(CustomerInfoField2.COMPANY_WEBSITE),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.COMPANY_WEBSITE),
                                            fieldName = "website",
                                            groupName = COMPANY_GROUP,
                                            componentType = ComponentType.SHORT_ANSWER,
                                            format = QuestionItemComponentFormat(
                                                type = ComponentFormat.MAXCHAR,
                                                validation = "100"
                                            ),
                                            required = true,
                                            description = labels.getFieldTitle(CustomerInfoField2.COMPANY_WEBSITE),
                                            constraint = detailsField.constraint
                                        )
                                    }

                                    // A single choice over every Country entry, built fresh by
                                    // getCountryOptions on each call; unlike metadata questions,
                                    // this list is never narrowed to a country subset.
                                    INCORPORATION_COUNTRY -> {
                                        questions.addQuestion(
                                            id = "q2",
                                            title = labels.getFieldLabel(CustomerInfoField2.INCORPORATION_COUNTRY),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.INCORPORATION_COUNTRY),
                                            fieldName = "incorporationCountry",
                                            groupName = COMPANY_GROUP,
                                            componentType = ComponentType.SINGLE_CHOICE,
                                            options = getCountryOptions(),
                                            required = true,
                                            description = labels.getFieldTitle(CustomerInfoField2.INCORPORATION_COUNTRY),
                                            constraint = detailsField.constraint
                                        )
                                    }

                                    // The only company field that is hardcoded as optional; its
                                    // options come from the IncorporationType entries in
                                    // declaration order.
                                    INCORPORATION_TYPE -> {
                                        questions.addQuestion(
                                            id = "q10",
                                            title = labels.getFieldLabel(CustomerInfoField2.INCORPORATION_TYPE),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.INCORPORATION_TYPE),
                                            fieldName = "incorporationType",
                                            groupName = COMPANY_GROUP,
                                            componentType = ComponentType.SINGLE_CHOICE,
                                            options = IncorporationType.entries.map {
                                                // value is the enum name, which is what gets stored;
                                                // label is the enum's own label property, not a
                                                // string from the resolver.
                                                QuestionOptionsItem(
                                                    value = it.name,
                                                    label = it.label
                                                )
                                            },
                                            required = false,
                                            description = labels.getFieldTitle(CustomerInfoField2.INCORPORATION_TYPE),
                                            constraint = detailsField.constraint
                                        )
                                    }
                                }
                            }
                        }
                        is CustomerInfoDetail.Person -> {
                            // Uses the same name-matching scheme as the company branch, with every
                            // answer persisted under "PersonalInfo".
                            detail.fields?.forEach { detailsField ->
                                when (detailsField.name) {
                                    // Required is hardcoded for the name, birth, nationality and
                                    // gender fields, so detailsField.required has no effect on
                                    // them; it is read only by the identity number fields further
                                    // down.
                                    FIRST_NAME -> {
                                        questions.addQuestion(
                                            id = "q2",
                                            title = labels.getFieldLabel(CustomerInfoField2.FIRST_NAME),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.FIRST_NAME),
                                            fieldName = "firstName",
                                            groupName = PERSON_GROUP,
                                            componentType = ComponentType.SHORT_ANSWER,
                                            format = QuestionItemComponentFormat(
                                                type = ComponentFormat.MAXCHAR,
                                                validation = "100"
                                            ),
                                            required = true,
                                            description = labels.getFieldTitle(CustomerInfoField2.FIRST_NAME),
                                            constraint = detailsField.constraint
                                        )
                                    }

                                    // Example: a config field named "last_name" becomes question
                                    // "q4" persisted at "PersonalInfo.lastName".
                                    LAST_NAME -> {
                                        questions.addQuestion(
                                            id = "q4",
                                            title = labels.getFieldLabel(CustomerInfoField2.LAST_NAME),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.LAST_NAME),
                                            fieldName = "lastName",
                                            groupName = PERSON_GROUP,
                                            componentType = ComponentType.SHORT_ANSWER,
                                            format = QuestionItemComponentFormat(
                                                type = ComponentFormat.MAXCHAR,
                                                validation = "100"
                                            ),
                                            required = true,
                                            description = labels.getFieldTitle(CustomerInfoField2.LAST_NAME),
                                            constraint = detailsField.constraint
                                        )
                                    }

                                    // Middle name is the only person text field hardcoded as
                                    // optional.
                                    MIDDLE_NAME -> {
                                        questions.addQuestion(
                                            id = "q3",
                                            title = labels.getFieldLabel(CustomerInfoField2.MIDDLE_NAME),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.MIDDLE_NAME),
                                            fieldName = "middleName",
                                            groupName = PERSON_GROUP,
                                            componentType = ComponentType.SHORT_ANSWER,
                                            format = QuestionItemComponentFormat(
                                                type = ComponentFormat.MAXCHAR,
                                                validation = "100"
                                            ),
                                            required = false,
                                            description = labels.getFieldTitle(CustomerInfoField2.MIDDLE_NAME),
                                            constraint = detailsField.constraint
                                        )

                                    }

                                    // Uses the DATE component with a DATE format and no validation
                                    // string; it is required and persisted at
                                    // "PersonalInfo.dateOfBirth".
                                    DATE_OF_BIRTH -> {
                                        questions.addQuestion(
                                            id = "q6",
                                            title = labels.getFieldLabel(CustomerInfoField2.DATE_OF_BIRTH),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.DATE_OF_BIRTH),
                                            fieldName = "dateOfBirth",
                                            groupName = PERSON_GROUP,
                                            componentType = ComponentType.DATE,
                                            format = QuestionItemComponentFormat(
                                                type = ComponentFormat.DATE,
                                                validation = null
                                            ),
                                            required = true,
                                            description = labels.getFieldTitle(CustomerInfoField2.DATE_OF_BIRTH),
                                            constraint = detailsField.constraint
                                        )
                                    }

                                    // Nationality and birth country below both show the full
                                    // country list, and each gets its own list from a separate
                                    // getCountryOptions call.
                                    NATIONALITY -> {
                                        questions.addQuestion(
                                            id = "q7",
                                            title = labels.getFieldLabel(CustomerInfoField2.NATIONALITY),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.NATIONALITY),
                                            fieldName = "nationality",
                                            groupName = PERSON_GROUP,
                                            componentType = ComponentType.SINGLE_CHOICE,
                                            options = getCountryOptions(),
                                            required = true,
                                            description = labels.getFieldTitle(CustomerInfoField2.NATIONALITY),
                                            constraint = detailsField.constraint
                                        )
                                    }

                                    // The config name "birth_country" maps to the resolver key
                                    // COUNTRY_OF_BIRTH and the persisted key "birthCountry", so
                                    // the three names differ.
                                    BIRTH_COUNTRY -> {
                                        questions.addQuestion(
                                            id = "q10",
                                            title = labels.getFieldLabel(CustomerInfoField2.COUNTRY_OF_BIRTH),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.COUNTRY_OF_BIRTH),
                                            fieldName = "birthCountry",
                                            groupName = PERSON_GROUP,
                                            componentType = ComponentType.SINGLE_CHOICE,
                                            options = getCountryOptions(),
                                            required = true,
                                            description = labels.getFieldTitle(CustomerInfoField2.COUNTRY_OF_BIRTH),
                                            constraint = detailsField.constraint
                                        )
                                    }

                                    // Offers three fixed choices whose stored values are the
                                    // lowercase strings "male", "female" and "other". Only the
                                    // shown labels come from the resolver, so a change of language
                                    // changes the labels but not the stored values.
                                    GENDER -> {
                                        questions.addQuestion(
                                            id = "q11",
                                            title = labels.getFieldLabel(CustomerInfoField2.GENDER),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.GENDER),
                                            fieldName = "gender",
                                            groupName = PERSON_GROUP,
                                            componentType = ComponentType.SINGLE_CHOICE,
                                            options = listOf(
                                                QuestionOptionsItem(
                                                    label = labels.getGenderLabel(GenderOption.MALE),
                                                    value = "male",
                                                ),
                                                QuestionOptionsItem(
                                                    label = labels.getGenderLabel(GenderOption.FEMALE),
                                                    value = "female"
                                                ),
                                                QuestionOptionsItem(
                                                    label = labels.getGenderLabel(GenderOption.OTHER),
                                                    value = "other"
                                                )
                                            ),
                                            required = true,
                                            description = labels.getFieldTitle(CustomerInfoField2.GENDER),
                                            constraint = detailsField.constraint
                                        )
                                    }

                                    // From here on, the identity number fields take required from
                                    // detailsField.required instead of a fixed value. All of them
                                    // use the TAX_NUMBER format with no validation string.
                                    NATIONAL_ID -> {
                                        questions.addQuestion(
                                            id = "q16",
                                            title = labels.getFieldLabel(CustomerInfoField2.NIN),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.NIN),
                                            fieldName = "nationalIdentityNumber",
                                            groupName = PERSON_GROUP,
                                            componentType = ComponentType.SHORT_ANSWER,
                                            format = QuestionItemComponentFormat(
                                                type = ComponentFormat.TAX_NUMBER,
                                                validation = null
                                            ),
                                            required = detailsField.required,
                                            description = labels.getFieldTitle(CustomerInfoField2.NIN),
                                            constraint = detailsField.constraint
                                        )
                                    }

                                    // Persisted as "PersonalInfo.taxIdentificationNumber" and
                                    // labelled through the resolver's TIN key.
                                    TAX_IDENTIFICATION_NUMBER -> {
                                        questions.addQuestion(
                                            id = "q17",
                                            title = labels.getFieldLabel(CustomerInfoField2.TIN),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.TIN),
                                            fieldName = "taxIdentificationNumber",
                                            groupName = PERSON_GROUP,
                                            componentType = ComponentType.SHORT_ANSWER,
                                            format = QuestionItemComponentFormat(
                                                type = ComponentFormat.TAX_NUMBER,
                                                validation = null
                                            ),
                                            required = detailsField.required,
                                            description = labels.getFieldTitle(CustomerInfoField2.TIN),
                                            constraint = detailsField.constraint
                                        )
                                    }

                                    // The config name "social_insurance_number" is labelled
                                    // through the resolver's SIN key and persisted as
                                    // "socialInsuranceNumber".
                                    SOCIAL_INSURANCE_NUMBER -> {
                                        questions.addQuestion(
                                            id = "q15",
                                            title = labels.getFieldLabel(CustomerInfoField2.SIN),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.SIN),
                                            fieldName = "socialInsuranceNumber",
                                            groupName = PERSON_GROUP,
                                            componentType = ComponentType.SHORT_ANSWER,
                                            format = QuestionItemComponentFormat(
                                                type = ComponentFormat.TAX_NUMBER,
                                                validation = null
                                            ),
                                            required = detailsField.required,
                                            description = labels.getFieldTitle(CustomerInfoField2.SIN),
                                            constraint = detailsField.constraint
                                        )
                                    }

                                    // SSN uses the same short name in the config, as the resolver
                                    // key and in the persisted path "PersonalInfo.ssn".
                                    SSN -> {
                                        questions.addQuestion(
                                            id = "q14",
                                            title = labels.getFieldLabel(CustomerInfoField2.SSN),
                                            placeholder = labels.getFieldPlaceholder(CustomerInfoField2.SSN),
                                            fieldName = "ssn",
                                            groupName = PERSON_GROUP,
                                            componentType = ComponentType.SHORT_ANSWER,
                                            format = QuestionItemComponentFormat(
                                                type = ComponentFormat.TAX_NUMBER,
                                                validation = null
                                            ),
                                            required = detailsField.required,
                                            description = labels.getFieldTitle(CustomerInfoField2.SSN),
                                            constraint = detailsField.constraint
                                        )
                                    }

                                    // Unlike every other detail field, this one takes no strings
                                    // from the resolver: title and placeholder are passed as empty
                                    // text and description as null. Required and constraint still
                                    // come from the config.
                                    TAX_NUMBER -> {
                                        questions.addQuestion(
                                            id = "qTaxNumber",
                                            title = "",
                                            placeholder = "",
                                            fieldName = "taxNumber",
                                            groupName = PERSON_GROUP,
                                            componentType = ComponentType.SHORT_ANSWER,
                                            format = QuestionItemComponentFormat(
                                                type = ComponentFormat.TAX_NUMBER,
                                                validation = null
                                            ),
                                            required = detailsField.required,
                                            description = null,
                                            constraint = detailsField.constraint
                                        )
                                    }
                                }
                            }
                        }
                        else -> Unit
                    }
                }

                is CustomerInfoField.Metadata -> {
                    // A country list restricts the options to those countries; otherwise the given options are used
                    val options = field.countryList?.let { countryList ->
                        getCountryOptions().filter { countryItem ->
                            countryList.any {
                                // Compares each Country enum name with the name of each entry in
                                // countryList. If countryList holds two countries, only those two
                                // options survive, in Country declaration order rather than list
                                // order. An empty countryList keeps no options and does not fall
                                // back to field.options, because the fallback applies only when
                                // countryList is null.
                                it.name == countryItem.value
                            }
                        }
                    } ?: field.options
                    // Metadata questions are driven fully by the config. The key serves as both
                    // question id and field name, so a key "k" persists at "metadata.k". Required,
                    // component type, format, description and constraint pass through unchanged;
                    // only the placeholder is derived, from the question text via the resolver.
                    questions.addQuestion(
                        id = field.key,
                        title = field.question,
                        placeholder = labels.getMetadataPlaceholder(field.question),
                        fieldName = field.key,
                        groupName = METAGROUP,
                        required = field.required,
                        componentType = field.componentType,
                        format = field.format,
                        description = field.description,
                        options = options,
                        constraint = field.constraint,
                    )
                }

                // Email is always required and has no format or options; it persists at
                // "CustomerInfo.emailAddress".
                CustomerInfoField.Email -> {
                    questions.addQuestion(
                        id = "q1",
                        title = labels.getFieldLabel(CustomerInfoField2.EMAIL),
                        placeholder = labels.getFieldPlaceholder(CustomerInfoField2.EMAIL),
                        fieldName = "emailAddress",
                        groupName = CLIENTROOT,
                        componentType = ComponentType.EMAIL,
                        required = true,
                        description = labels.getFieldTitle(CustomerInfoField2.EMAIL),
                    )
                }

                // Required is not passed, so the addQuestion default of false applies; the answer
                // is capped at 100 characters and stored at "CustomerInfo.externalId".
                CustomerInfoField.ExternalId -> {
                    questions.addQuestion(
                        id = "q22",
                        title = labels.getFieldLabel(CustomerInfoField2.EXTERNAL_ID),
                        placeholder = labels.getFieldPlaceholder(CustomerInfoField2.EXTERNAL_ID),
                        fieldName = "externalId",
                        groupName = CLIENTROOT,
                        componentType = ComponentType.SHORT_ANSWER,
                        format = QuestionItemComponentFormat(
                            type = ComponentFormat.MAXCHAR,
                            validation = "100"
                        ),
                        description = labels.getFieldTitle(CustomerInfoField2.EXTERNAL_ID),
                    )
                }

                // Also optional through the default; it uses a DATE component and format and is
                // stored at "CustomerInfo.joinedDate".
                CustomerInfoField.JoinedDate -> {
                    questions.addQuestion(
                        id = "q21",
                        title = labels.getFieldLabel(CustomerInfoField2.JOIN_DATE),
                        placeholder = labels.getFieldPlaceholder(CustomerInfoField2.JOIN_DATE),
                        fieldName = "joinedDate",
                        groupName = CLIENTROOT,
                        componentType = ComponentType.DATE,
                        format = QuestionItemComponentFormat(
                            type = ComponentFormat.DATE,
                            validation = null
                        ),
                        description = labels.getFieldTitle(CustomerInfoField2.JOIN_DATE),
                    )
                }

                // Mobile and telephone both use PHONE_NUMBER and are both optional; they differ
                // only in id, resolver key and persisted key.
                CustomerInfoField.Mobile -> {
                    questions.addQuestion(
                        id = "q9",
                        title = labels.getFieldLabel(CustomerInfoField2.MOBILE),
                        placeholder = labels.getFieldPlaceholder(CustomerInfoField2.MOBILE),
                        fieldName = "mobile",
                        groupName = CLIENTROOT,
                        componentType = ComponentType.PHONE_NUMBER,
                        required = false,
                        description = labels.getFieldTitle(CustomerInfoField2.MOBILE),
                    )
                }

                // Persisted at "CustomerInfo.telephone". None of the five stage-level fields
                // passes a constraint, so each gets the default null.
                CustomerInfoField.Telephone -> {
                    questions.addQuestion(
                        id = "q8",
                        title = labels.getFieldLabel(CustomerInfoField2.TELEPHONE),
                        placeholder = labels.getFieldPlaceholder(CustomerInfoField2.TELEPHONE),
                        fieldName = "telephone",
                        groupName = CLIENTROOT,
                        componentType = ComponentType.PHONE_NUMBER,
                        required = false,
                        description = labels.getFieldTitle(CustomerInfoField2.TELEPHONE),
                    )
                }
            }
        }

        // The question order callers see is the order of the appends above.
        return CustomerInfoModel(
            questionnaireId = null, description = null, numberOfSections = null, title = title,
            questions = questions
        )
    }

    /**
     * The group constants form the first segment of every persistence path; the name constants are
     * the config field names that buildForm matches against.
     */
    companion object {
        /**
         * Prefix for stage-level fields such as email and phone numbers, for example
         * "CustomerInfo.mobile".
         */
        private const val CLIENTROOT = "CustomerInfo"
        /**
         * Prefix for answers from company detail fields.
         */
        private const val COMPANY_GROUP = "CompanyInfo"
        /**
         * Prefix for answers from person detail fields.
         */
        private const val PERSON_GROUP = "PersonalInfo"
        /**
         * Prefix for answers to config-driven metadata questions.
         */
        private const val METAGROUP = "metadata"

        // Form item names
        private const val NAME = "name"
        /**
         * Matched only inside the company branch; a person field with this name adds nothing.
         */
        private const val WEBSITE = "website"
        /**
         * Config names are snake case and compared exactly, so a name in different case or
         * spelling is not recognised.
         */
        private const val REGISTRATION_NUMBER = "registration_number"
        private const val INCORPORATION_COUNTRY = "incorporation_country"
        private const val INCORPORATION_TYPE = "incorporation_type"
        /**
         * From here, the names are matched only inside the person branch.
         */
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"
        private const val MIDDLE_NAME = "middle_name"
        private const val DATE_OF_BIRTH = "date_of_birth"
        private const val NATIONALITY = "nationality"
        private const val BIRTH_COUNTRY = "birth_country"
        private const val GENDER = "gender"
        private const val NATIONAL_ID = "national_id"
        private const val TAX_IDENTIFICATION_NUMBER = "tax_identification_number"
        private const val SOCIAL_INSURANCE_NUMBER = "social_insurance_number"
        private const val SSN = "ssn"
        /**
         * Matched only for person details; a company field named "tax_number" adds no question.
         */
        private const val TAX_NUMBER = "tax_number"

        /**
         * Builds one option per Country entry in declaration order and stores the enum name as the
         * value, which the metadata filter in buildForm relies on. The label holds the country's
         * name resource id as a decimal string rather than the resolved name.
         */
        private fun getCountryOptions() = Country.entries.map {
            QuestionOptionsItem(
                value = it.name,
                label = it.nameResourceId.toString()
            )
        }

        /**
         * Gives every question the same shape: the component gets type, placeholder, format and
         * options, and the item gets the rest. An omitted required means false, and an omitted
         * format, options or constraint means null. Description has no default, so every call site
         * passes it, even when it is null.
         */
        private fun ArrayList<QuestionItem>.addQuestion(
            id: String,
            title: String,
            placeholder: String,
            fieldName: String,
            groupName: String,
            componentType: ComponentType,
            format: QuestionItemComponentFormat? = null,
            options: List<QuestionOptionsItem>? = null,
            required: Boolean = false,
            description: String?,
            constraint: Constraint? = null
        ) {
            // The persistence field joins the group and field name with a dot; for example,
            // groupName "CompanyInfo" and fieldName "website" give "CompanyInfo.website". The
            // string is built as is, with no check on either part.
            add(
                QuestionItem(
                    questionId = id,
                    title = title,
                    component = QuestionItemComponent(
                        componentType = componentType,
                        placeholder = placeholder,
                        format = format,
                        options = options
                    ),
                    description = description,
                    required = required,
                    constraint = constraint,
                    persistenceRule = PersistenceRule(field = "$groupName.$fieldName")
                )
            )
        }
    }
}
