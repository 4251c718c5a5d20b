/*
 * Turns a raw rejection reason string into retake guidance: a RejectionCopy holding a title, a
 * subtitle and a list of tip string resources. tipsForFlow is the entry point. It first runs the
 * string through parseIssue to get a CaptureIssue, then picks copy by capture flow. The general
 * flow goes straight to tipsForIssue; the document flow overrides a few issues with its own
 * subtitles and hands the rest to tipsForIssue; the selfie flow uses its own face-oriented table
 * in summariseSelfie. Reasons that cannot be recognised end on generic copy rather than failing,
 * and the object keeps no state, so calls need no particular order.
 */
package com.gallerex.sdk.common.capture

import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.CaptureIssue

internal object CaptureTipsMapper {

    /**
     * Returns null when the token matches neither an alias nor an enum name, because the fallback
     * uses firstOrNull; every caller below treats that null as the generic case.
     */
    fun parseIssue(raw: String?): CaptureIssue? {
        // Matching is exact string equality on this token, so whether lower-case or padded input
        // is recognised depends entirely on what normalizeUpper returns.
        val token = normalizeUpper(raw)
       // Several spellings collapse onto one issue; for example "FACE_NOT_CENTRED" and
       // "FACE_NOT_CENTERED" both give FACE_NOT_CENTERED, and "GLARE_DETECTED" gives
       // EXCESSIVE_GLARE.
       return when (token) {
          "NO_FACE_DETECTED","NO_FACE_ERROR","NO_FACE" -> CaptureIssue.NO_FACE
          "FACE_NOT_CENTRED","FACE_NOT_CENTERED" -> CaptureIssue.FACE_NOT_CENTERED
          "MULTIPLE_FACES_DETECTED","MULTIPLE_FACES_ERROR","MULTIPLE_FACES" -> CaptureIssue.MULTIPLE_FACES
          "GLARE_DETECTED","EXCESSIVE_GLARE" -> CaptureIssue.EXCESSIVE_GLARE
          "LIVENESS_FAILED","LIVENESS_FAILURE" -> CaptureIssue.LIVENESS_FAILURE
           // otherwise match the normalized token against the enum names
           else -> CaptureIssue.values().firstOrNull { it.name == token }
       }
    }

    /**
     * Copy for document-style issues. Every branch shares the subtitle
     * cc_doc_retake_tips_subtitle, so only the title and the two or three tips change from issue
     * to issue.
     */
    fun tipsForIssue(issue: CaptureIssue?): RejectionCopy {
        return when (issue) {
            CaptureIssue.NO_DOCUMENT -> RejectionCopy(
                title = R.string.cc_no_document_detected,
                subtitle = R.string.cc_doc_retake_tips_subtitle,
                tipResIds = listOf(R.string.cc_doc_tip_in_frame, R.string.cc_doc_tip_plain_background),
            )

            CaptureIssue.CUT_OFF -> RejectionCopy(
                title = R.string.cc_cut_off_image_detected,
                subtitle = R.string.cc_doc_retake_tips_subtitle,
                tipResIds = listOf(R.string.cc_doc_tip_all_corners, R.string.cc_doc_tip_fits_frame),
            )

            CaptureIssue.EXCESSIVE_GLARE -> RejectionCopy(
                title = R.string.cc_glare_detected,
                subtitle = R.string.cc_doc_retake_tips_subtitle,
                tipResIds = listOf(R.string.cc_move_away_from_direct_light, R.string.cc_doc_tip_no_glare, R.string.cc_doc_tip_tilt_remove_shine),
            )

            CaptureIssue.BLURRY -> RejectionCopy(
                title = R.string.cc_blurry_photo_detected,
                subtitle = R.string.cc_doc_retake_tips_subtitle,
                tipResIds = listOf(R.string.cc_doc_tip_hold_steady, R.string.cc_doc_tip_wait_focus, R.string.cc_doc_tip_text_readable),
            )

            CaptureIssue.IMAGE_UNREADABLE -> RejectionCopy(
                title = R.string.cc_image_unreadable,
                subtitle = R.string.cc_doc_retake_tips_subtitle,
                tipResIds = listOf(R.string.cc_doc_tip_good_quality, R.string.cc_doc_tip_correct_orientation, R.string.cc_doc_tip_text_readable),
            )

            CaptureIssue.PLEASE_RETAKE_DOCUMENT -> RejectionCopy(
                title = R.string.cc_please_retake_document_photo,
                subtitle = R.string.cc_doc_retake_tips_subtitle,
                tipResIds = listOf(R.string.cc_doc_tip_use_original, R.string.cc_doc_tip_not_screen, R.string.cc_doc_tip_not_photocopy),
            )

            CaptureIssue.PHOTOCOPY -> RejectionCopy(
                title = R.string.cc_photocopy_detected,
                subtitle = R.string.cc_doc_retake_tips_subtitle,
                tipResIds = listOf(R.string.cc_doc_tip_use_original, R.string.cc_doc_tip_color_not_photocopy),
            )

            CaptureIssue.TAMPERING -> RejectionCopy(
                title = R.string.cc_tampering_detected_message,
                subtitle = R.string.cc_doc_retake_tips_subtitle,
                tipResIds = listOf(R.string.cc_doc_tip_use_original_unedited, R.string.cc_doc_tip_nothing_altered),
            )

            CaptureIssue.INCORRECT_DOCUMENT -> RejectionCopy(
                title = R.string.cc_incorrect_document_detected,
                subtitle = R.string.cc_doc_retake_tips_subtitle,
                tipResIds = listOf(R.string.cc_doc_tip_matches_type, R.string.cc_doc_tip_issuing_country),
            )

            CaptureIssue.DOCUMENT_EXPIRED -> RejectionCopy(
                title = R.string.cc_document_expired,
                subtitle = R.string.cc_doc_retake_tips_subtitle,
                tipResIds = listOf(R.string.cc_doc_tip_use_valid_document, R.string.cc_doc_tip_check_expiry),
            )

            // Null arrives here when parseIssue recognised nothing; UNKNOWN and null get generic
            // whole-document, clarity and glare tips.
            CaptureIssue.UNKNOWN, null -> RejectionCopy(
                title = R.string.cc_doc_quality_issue,
                subtitle = R.string.cc_doc_retake_tips_subtitle,
                tipResIds = listOf(
                    R.string.cc_list_whole_doc,
                    R.string.cc_list_clear,
                    R.string.cc_avoid_glare_reflections_and_shadows
                ),
            )

            else -> RejectionCopy(
                title = R.string.cc_doc_quality_issue,
                subtitle = R.string.cc_doc_retake_tips_subtitle,
                tipResIds = listOf(
                    R.string.cc_list_whole_doc,
                    R.string.cc_list_clear,
                    R.string.cc_avoid_glare_reflections_and_shadows
                ),
            )
        }
    }

    /**
     * The flow decides which table applies to the same reason string; for example "GLARE_DETECTED"
     * yields the document glare subtitle under DOCUMENT but the selfie subtitle and tips under
     * SELFIE.
     */
    fun tipsForFlow(rejectionReason: String?, flow: CaptureFlow): RejectionCopy {
        return when (flow) {
            // Sends the parsed issue straight to tipsForIssue, so face issues in this flow fall
            // through to the generic document copy.
            CaptureFlow.GENERAL-> {
                val issue = parseIssue(rejectionReason)
                tipsForIssue(issue)
            }
            CaptureFlow.DOCUMENT -> {
                val issue = parseIssue(rejectionReason)
                when(issue){
                    // In the document flow, NO_DOCUMENT is grouped with UNKNOWN and null under the
                    // common analyzer error title and description, instead of the
                    // cc_no_document_detected copy that tipsForIssue would give.
                    CaptureIssue.NO_DOCUMENT, CaptureIssue.UNKNOWN, null -> {
                        RejectionCopy(
                            title = R.string.cc_analyzer_result_toast_common_error_title,
                            subtitle = R.string.cc_analyzer_result_toast_common_error_description,
                            tipResIds = listOf(R.string.cc_list_whole_doc, R.string.cc_list_clear,R.string.cc_avoid_glare_reflections_and_shadows)
                        )
                    }
                    // Same title and tips as tipsForIssue's CUT_OFF branch; only the subtitle is
                    // replaced with one about keeping the full document visible.
                    CaptureIssue.CUT_OFF -> {
                        RejectionCopy(
                            title = R.string.cc_cut_off_image_detected,
                            subtitle = R.string.cc_make_sure_full_document_is_visible,
                            tipResIds = listOf(R.string.cc_doc_tip_all_corners,R.string.cc_doc_tip_fits_frame)
                        )
                    }
                    // Same title and tips as tipsForIssue's BLURRY branch, with a clarity-specific
                    // subtitle replacing the shared retake subtitle.
                    CaptureIssue.BLURRY -> {
                        RejectionCopy(
                            title = R.string.cc_blurry_photo_detected,
                            subtitle = R.string.cc_make_sure_everything_is_clear,
                            tipResIds = listOf(R.string.cc_doc_tip_hold_steady,R.string.cc_doc_tip_wait_focus,R.string.cc_doc_tip_text_readable)
                        )
                    }
                    // Same glare title and tips as tipsForIssue, with a glare-specific description
                    // as subtitle; the else after it sends other issues such as PHOTOCOPY or
                    // TAMPERING to tipsForIssue unchanged.
                    CaptureIssue.EXCESSIVE_GLARE ->{
                        RejectionCopy(
                            title = R.string.cc_glare_detected,
                            subtitle = R.string.cc_analyzer_result_toast_document_glare_detected_description,
                            tipResIds = listOf(R.string.cc_move_away_from_direct_light, R.string.cc_doc_tip_no_glare, R.string.cc_doc_tip_tilt_remove_shine),
                        )
                    }else -> tipsForIssue(issue)
                }

            }
            // The selfie flow never reaches tipsForIssue; it does its own parsing and lookup.
            CaptureFlow.SELFIE ->{
                 summariseSelfie(rejectionReason)
            }
        }

    }

    /**
     * Parses the reason itself and maps face-related issues to copy that always uses
     * cc_selfie_error_tips_subtitle; the local named title holds the whole RejectionCopy, not just
     * a title.
     */
    private fun  summariseSelfie(raw: String?): RejectionCopy {
        val issue = parseIssue(raw)
        val title = when (issue) {
            CaptureIssue.FACE_FAR -> RejectionCopy(
                title = R.string.cc_face_is_far,
                subtitle = R.string.cc_selfie_error_tips_subtitle,
                tipResIds =listOf( R.string.cc_please_bring_your_face_closer, R.string.cc_video_capture_body)
            )
            CaptureIssue.FACE_NOT_CENTERED -> RejectionCopy(
                title = R.string.cc_face_not_centred,
                subtitle = R.string.cc_selfie_error_tips_subtitle,
                tipResIds = listOf(R.string.cc_please_ensure_your_face_is_centered, R.string.cc_video_capture_body)
            )
            // The tips here ask for only the user's face and a plain background, rather than the
            // positioning tip that most other selfie branches add.
            CaptureIssue.MULTIPLE_FACES -> RejectionCopy(
                title = R.string.cc_multiple_faces_found,
                subtitle = R.string.cc_selfie_error_tips_subtitle,
                tipResIds =listOf( R.string.cc_only_your_face_can_be_in_the_selfie, R.string.cc_selfie_tip_plain_background)
            )
            CaptureIssue.NO_FACE -> RejectionCopy(
                title = R.string.cc_no_face_found,
                subtitle = R.string.cc_selfie_error_tips_subtitle,
                tipResIds = listOf(R.string.cc_video_capture_body, R.string.cc_selfie_tip_well_lit)
            )
            CaptureIssue.FACE_TOO_CLOSE -> RejectionCopy(
                title = R.string.cc_face_is_too_close,
                subtitle = R.string.cc_selfie_error_tips_subtitle,
                tipResIds = listOf(R.string.cc_please_move_slightly_away_from_the_camera, R.string.cc_video_capture_body)
            )
            CaptureIssue.FACE_NOT_FULLY_VISIBLE -> RejectionCopy(
                title = R.string.cc_face_not_fully_visible,
                subtitle = R.string.cc_selfie_error_tips_subtitle,
                tipResIds = listOf(R.string.cc_please_ensure_your_face_is_fully_visible, R.string.cc_video_capture_body)
            )
            // Only one tip is given for this issue.
            CaptureIssue.FACE_OBSTRUCTED -> RejectionCopy(
                title = R.string.cc_face_obstructed,
                subtitle = R.string.cc_selfie_error_tips_subtitle,
                tipResIds =  listOf(R.string.cc_ensure_nothing_is_covering_your_face)
            )
            // Selfie glare pairs the direct-light tip with the glare, reflections and shadows tip,
            // not the document tilt tip used in the document table.
            CaptureIssue.EXCESSIVE_GLARE -> RejectionCopy(
                title = R.string.cc_glare_detected,
                subtitle = R.string.cc_selfie_error_tips_subtitle,
                tipResIds = listOf(R.string.cc_move_away_from_direct_light, R.string.cc_avoid_glare_reflections_and_shadows)
            )
            CaptureIssue.EYES_CLOSED -> RejectionCopy(
                title = R.string.cc_eyes_appears_closed,
                subtitle = R.string.cc_selfie_error_tips_subtitle,
                tipResIds = listOf(R.string.cc_please_look_straight_ahead_at_the_camera)
            )
            // Reuses the document hold-steady and wait-for-focus tips but leaves out the
            // text-readable tip.
            CaptureIssue.BLURRY -> RejectionCopy(
                title = R.string.cc_blurry_photo_detected,
                subtitle = R.string.cc_selfie_error_tips_subtitle,
                tipResIds = listOf(R.string.cc_doc_tip_hold_steady, R.string.cc_doc_tip_wait_focus)
            )
            // PLEASE_RETAKE_SELFIE shares its title with the fallback below; the two differ only
            // in tips, and null, unrecognised or document-only issues such as CUT_OFF take the
            // straight-on and well-lit pair.
            CaptureIssue.PLEASE_RETAKE_SELFIE -> RejectionCopy(
                title = R.string.cc_please_retake_selfie,
                subtitle = R.string.cc_selfie_error_tips_subtitle,
                tipResIds = listOf(R.string.cc_selfie_tip_prompts, R.string.cc_video_capture_body)
            )
            else -> RejectionCopy(
                title = R.string.cc_please_retake_selfie,
                subtitle = R.string.cc_selfie_error_tips_subtitle,
                tipResIds = listOf(R.string.cc_selfie_tip_straight_on, R.string.cc_selfie_tip_well_lit)
            )
        }
        // The result is already a complete RejectionCopy, so it is returned as is.
        return title
    }
}
