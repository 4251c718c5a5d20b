/*
 * Turns a raw rejection code into a CaptureIssue through normalization, alias matching and an
 * exact entry-name fallback, then into CaptureError copy for the document or face flow. buildHint
 * relies on parseFaceIssue and on QOrdinalMap.issueSlots, which turns the issue's ordinal into a
 * slot number. Each flow switches on that slot, and any slot a flow does not list, or a missing
 * issue, falls to that flow's generic hint. The object holds no state, so calls are independent.
 */
package com.gallerex.sdk.common.capture

import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.CaptureIssue

/**
 * Maps a rejection code to a [CaptureIssue] and to the title, subtitle and tips
 * ([CaptureError]) shown for the given capture flow.
 */
internal object CaptureHintResolver {

   /**
    * Returns null when the normalized code matches neither an alias below nor any CaptureIssue
    * entry name. For example, a normalized FACE_NOT_CENTRED yields FACE_NOT_CENTERED, and a
    * normalized value equal to an entry's name yields that entry.
    */
   fun parseFaceIssue(code: String?): CaptureIssue? {
       // The literals below are compared with the normalized form, so a new alias must be written
       // the way ErrorCodeNormalizer produces it.
       val normalized = ErrorCodeNormalizer.normalize(code)
       return when (normalized) {

           "NO_FACE",
           "NO_FACE_DETECTED",
           "NO_FACE_ERROR"      -> CaptureIssue.NO_FACE

           "FACE_NOT_CENTERED",
           "FACE_NOT_CENTRED"   -> CaptureIssue.FACE_NOT_CENTERED

           "MULTIPLE_FACES_ERROR",
           "MULTIPLE_FACES_DETECTED",
           "MULTIPLE_FACES"     -> CaptureIssue.MULTIPLE_FACES

           "EXCESSIVE_GLARE",
           "GLARE_DETECTED"     -> CaptureIssue.EXCESSIVE_GLARE

           "LIVENESS_FAILURE",
           "LIVENESS_FAILED"    -> CaptureIssue.LIVENESS_FAILURE

           else -> CaptureIssue.entries.firstOrNull { it.name == normalized }
       }
   }

   /** Builds the error copy for [code]; unknown codes fall back to a generic retake hint per flow. */
   fun buildHint(code: String?, flow: CaptureKind): CaptureError? {
       // A null issue, from a null or unmatched code, makes every slot lookup below evaluate to
       // -1. No branch lists -1, so it reaches the flow's generic hint.
       val issue = parseFaceIssue(code)
       return when (flow) {
           // Slots 1 to 5 are matched here, and the same lookup is repeated in the else branch for
           // slots 6 to 10. Face slots 11 to 19 fall through both and get the generic
           // document-quality hint.
           CaptureKind.DOCUMENT -> when (issue?.let { QOrdinalMap.issueSlots[it.ordinal] } ?: -1) {
               // Every document hint shares cc_doc_retake_tips_subtitle; only the title and the
               // tip list vary.
               1    -> CaptureError(R.string.cc_no_document_detected, R.string.cc_doc_retake_tips_subtitle,
                           listOf(R.string.cc_doc_tip_in_frame, R.string.cc_doc_tip_plain_background))
               2    -> CaptureError(R.string.cc_cut_off_image_detected, R.string.cc_doc_retake_tips_subtitle,
                           listOf(R.string.cc_doc_tip_all_corners, R.string.cc_doc_tip_fits_frame))
               // Slots 3 and 4 also appear in the face flow with the same titles, but there they
               // get the selfie subtitle and shorter tip lists.
               3    -> CaptureError(R.string.cc_glare_detected, R.string.cc_doc_retake_tips_subtitle,
                           listOf(R.string.cc_move_away_from_direct_light, R.string.cc_doc_tip_no_glare,
                               R.string.cc_doc_tip_tilt_remove_shine))
               4    -> CaptureError(R.string.cc_blurry_photo_detected, R.string.cc_doc_retake_tips_subtitle,
                           listOf(R.string.cc_doc_tip_hold_steady, R.string.cc_doc_tip_wait_focus,
                               R.string.cc_doc_tip_text_readable))
               5    -> CaptureError(R.string.cc_image_unreadable, R.string.cc_doc_retake_tips_subtitle,
                           listOf(R.string.cc_doc_tip_good_quality, R.string.cc_doc_tip_correct_orientation,
                               R.string.cc_doc_tip_text_readable))
               else -> when (issue?.let { QOrdinalMap.issueSlots[it.ordinal] } ?: -1) {
                   // Reached only when the slot is not 1 to 5. Anything other than 6 to 10,
                   // including -1 and face slots, gets cc_doc_quality_issue with whole-document,
                   // clarity and glare tips.
                   6    -> CaptureError(R.string.cc_please_retake_document_photo, R.string.cc_doc_retake_tips_subtitle,
                               listOf(R.string.cc_doc_tip_use_original, R.string.cc_doc_tip_not_screen,
                                   R.string.cc_doc_tip_not_photocopy))
                   7    -> CaptureError(R.string.cc_photocopy_detected, R.string.cc_doc_retake_tips_subtitle,
                               listOf(R.string.cc_doc_tip_use_original, R.string.cc_doc_tip_color_not_photocopy))
                   8    -> CaptureError(R.string.cc_tampering_detected_message, R.string.cc_doc_retake_tips_subtitle,
                               listOf(R.string.cc_doc_tip_use_original_unedited, R.string.cc_doc_tip_nothing_altered))
                   9    -> CaptureError(R.string.cc_incorrect_document_detected, R.string.cc_doc_retake_tips_subtitle,
                               listOf(R.string.cc_doc_tip_matches_type, R.string.cc_doc_tip_issuing_country))
                   10   -> CaptureError(R.string.cc_document_expired, R.string.cc_doc_retake_tips_subtitle,
                               listOf(R.string.cc_doc_tip_use_valid_document, R.string.cc_doc_tip_check_expiry))
                   else -> CaptureError(R.string.cc_doc_quality_issue, R.string.cc_doc_retake_tips_subtitle,
                               listOf(R.string.cc_list_whole_doc,
                                   R.string.cc_list_clear,
                                   R.string.cc_avoid_glare_reflections_and_shadows))
               }
           }
           // Slots 3, 4 and 11 to 15 are matched first, and slots 16 to 19 in the nested lookup.
           // Document slots 1, 2 and 5 to 10 end in the generic retake-selfie hint.
           CaptureKind.FACE -> when (issue?.let { QOrdinalMap.issueSlots[it.ordinal] } ?: -1) {
               3    -> CaptureError(R.string.cc_glare_detected, R.string.cc_selfie_error_tips_subtitle,
                           listOf(R.string.cc_move_away_from_direct_light, R.string.cc_avoid_glare_reflections_and_shadows))
               4    -> CaptureError(R.string.cc_blurry_photo_detected, R.string.cc_selfie_error_tips_subtitle,
                           listOf(R.string.cc_doc_tip_hold_steady, R.string.cc_doc_tip_wait_focus))
               // This tip list reuses cc_video_capture_body, as do slot 13 and slots 16 to 19.
               11    -> CaptureError(R.string.cc_no_face_found, R.string.cc_selfie_error_tips_subtitle,
                           listOf(R.string.cc_video_capture_body, R.string.cc_selfie_tip_well_lit))
               12   -> CaptureError(R.string.cc_multiple_faces_found, R.string.cc_selfie_error_tips_subtitle,
                           listOf(R.string.cc_only_your_face_can_be_in_the_selfie, R.string.cc_selfie_tip_plain_background))
               13   -> CaptureError(R.string.cc_please_retake_selfie, R.string.cc_selfie_error_tips_subtitle,
                           listOf(R.string.cc_selfie_tip_prompts, R.string.cc_video_capture_body))
               // Slots 14 and 15 carry a single tip each.
               14   -> CaptureError(R.string.cc_eyes_appears_closed, R.string.cc_selfie_error_tips_subtitle,
                           listOf(R.string.cc_please_look_straight_ahead_at_the_camera))
               15   -> CaptureError(R.string.cc_face_obstructed, R.string.cc_selfie_error_tips_subtitle,
                           listOf(R.string.cc_ensure_nothing_is_covering_your_face))
               else -> when (issue?.let { QOrdinalMap.issueSlots[it.ordinal] } ?: -1) {
                   // Each distance or framing slot pairs one specific instruction with
                   // cc_video_capture_body. Unmatched values, including -1 from a null issue, get
                   // the straight-on and well-lit retake hint.
                   16   -> CaptureError(R.string.cc_face_is_far, R.string.cc_selfie_error_tips_subtitle,
                               listOf(R.string.cc_please_bring_your_face_closer, R.string.cc_video_capture_body))
                   17   -> CaptureError(R.string.cc_face_is_too_close, R.string.cc_selfie_error_tips_subtitle,
                               listOf(R.string.cc_please_move_slightly_away_from_the_camera, R.string.cc_video_capture_body))
                   18   -> CaptureError(R.string.cc_face_not_centred, R.string.cc_selfie_error_tips_subtitle,
                               listOf(R.string.cc_please_ensure_your_face_is_centered, R.string.cc_video_capture_body))
                   19   -> CaptureError(R.string.cc_face_not_fully_visible, R.string.cc_selfie_error_tips_subtitle,
                               listOf(R.string.cc_please_ensure_your_face_is_fully_visible, R.string.cc_video_capture_body))
                   else -> CaptureError(R.string.cc_please_retake_selfie, R.string.cc_selfie_error_tips_subtitle,
                               listOf(R.string.cc_selfie_tip_straight_on, R.string.cc_selfie_tip_well_lit))
               }
           }
       }
   }
}
