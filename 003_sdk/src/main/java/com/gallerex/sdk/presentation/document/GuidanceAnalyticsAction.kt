/*
 * A callable that records the MULTI_DOCUMENT_STAGE_CAPTURE_GUIDANCE analytics event through
 * BaseViewModel's shared trackEvent each time it is invoked.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.presentation.common.BaseViewModel

class GuidanceAnalyticsAction(
    private val navigator: MultiDocumentStageCaptureGuidanceViewModel,
) {
    operator fun invoke() {
        BaseViewModel.trackEvent(AnalyticsEvent.MULTI_DOCUMENT_STAGE_CAPTURE_GUIDANCE)
    }
}
