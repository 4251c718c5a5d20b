package com.gallerex.sdk.presentation.smartform.governmentid

/** The government ID kinds a smart form document question can capture or reuse. */
enum class GovIdDocumentKind { PASSPORT, DRIVING_LICENSE, NATIONAL_IDENTITY_CARD, RESIDENCE_PERMIT }
