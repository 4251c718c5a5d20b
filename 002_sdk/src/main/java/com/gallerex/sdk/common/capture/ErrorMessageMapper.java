/*
 * Turns an error code string into an ErrorUiMessage made of two string resources: a message and an
 * instruction. Callers get a fixed pair for each known code and a generic pair for any other code.
 */
package com.gallerex.sdk.common.capture;

import com.gallerex.sdk.R;

public abstract class ErrorMessageMapper {
    public static final ErrorUiMessage toErrorMessage(String code) {
        // Matching uses the value that normalizeUpper returns, so each case label must be written
        // in the form that function produces.
        switch (TextNormalizerKt.normalizeUpper(code)) {
            // These three codes share one session-expired message with the token-expired
            // instruction.
            case "TOKEN_EXPIRED":
            case "UNAUTHORIZED_WORKFLOW_REQUEST":
            case "WORKFLOW_SESSION_INVALID_PROCESSING_STATE":
                return new ErrorUiMessage(R.string.cc_session_expired, R.string.cc_token_expired_instruction);
            case "IP_BLOCKED":
                return new ErrorUiMessage(R.string.cc_access_restricted, R.string.cc_ip_blocked_instruction);
            case "CAMERA_NOT_WORKING_NO_FALLBACK":
                return new ErrorUiMessage(R.string.cc_camera_not_working_message, R.string.cc_camera_not_working_detail_no_fallback);
            case "INVALID_REQUEST":
                return new ErrorUiMessage(R.string.cc_invalid_request_message_2, R.string.cc_please_try_again);
            case "RESOURCE_NOT_FOUND":
                return new ErrorUiMessage(R.string.cc_resource_not_found_message_2, R.string.cc_please_try_again);
            // Any code not listed above falls back to the generic message, with the instruction to
            // try again.
            default:
                return new ErrorUiMessage(R.string.cc_something_s_gone_wrong, R.string.cc_please_try_again);
        }
    }
}
