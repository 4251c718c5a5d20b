package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.analytics.service.AnalyticsEvent

/** Reports that the guidance between two document stages was shown. */
internal fun TrackMultiDocumentGuidance(viewModel: DocumentTitleViewModel) =
    viewModel.trackAnalyticsEvent(AnalyticsEvent.MULTI_DOCUMENT_STAGE_CAPTURE_GUIDANCE)
