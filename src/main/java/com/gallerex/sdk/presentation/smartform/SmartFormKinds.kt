package com.gallerex.sdk.presentation.smartform

/** Whether an upload question takes one document or several. */
enum class QuestionType { SINGLE, MULTIPLE }

/** The sub-field of a document question that a picker fills. */
enum class FormFieldType { DOCUMENT_TYPE, COUNTRY, PURPOSE_OF_ID }
