package com.gallerex.sdk.presentation.document

/** Phase of the document and country selector screen. */
enum class DocumentStage { LOADING, COUNTRY_AND_DOCTYPE_SELECTION, FIXED_CHOICE_CONFIRMATION }
