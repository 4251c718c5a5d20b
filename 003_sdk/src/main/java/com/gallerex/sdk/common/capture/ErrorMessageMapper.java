/*
 * Turns an error code into a CaptureSpec built from two string resource ids. The code is
 * normalised first and then matched exactly against known values.
 */
package com.gallerex.sdk.common.capture;

import com.gallerex.sdk.R;

public abstract class ErrorMessageMapper {
    public static final CaptureSpec toErrorMessage(String errorCode) {
        // Three session-related codes share one pair. Resource-not-found and invalid-request both
        // reuse the please-try-again second string. Any other normalised value falls to the
        // generic something-went-wrong pair.
        switch (ErrorCodeNormalizer.normalize(errorCode)) {
            case "TOKEN_EXPIRED":
            case "UNAUTHORIZED_WORKFLOW_REQUEST":
            case "WORKFLOW_SESSION_INVALID_PROCESSING_STATE":
                return new CaptureSpec(R.string.cc_session_expired, R.string.cc_token_expired_instruction);
            case "IP_BLOCKED":
                return new CaptureSpec(R.string.cc_access_restricted, R.string.cc_ip_blocked_instruction);
            case "RESOURCE_NOT_FOUND":
                return new CaptureSpec(R.string.cc_resource_not_found_message_2, R.string.cc_please_try_again);
            case "CAMERA_NOT_WORKING_NO_FALLBACK":
                return new CaptureSpec(R.string.cc_camera_not_working_message, R.string.cc_camera_not_working_detail_no_fallback);
            case "INVALID_REQUEST":
                return new CaptureSpec(R.string.cc_invalid_request_message_2, R.string.cc_please_try_again);
            default:
                return new CaptureSpec(R.string.cc_something_s_gone_wrong, R.string.cc_please_try_again);
        }
    }
}
