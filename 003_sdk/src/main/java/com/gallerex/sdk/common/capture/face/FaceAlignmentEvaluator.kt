package com.gallerex.sdk.common.capture.face

import kotlin.math.abs

/**
 * Checks face landmarks against the capture oval, measured on the part of the
 * frame that stays visible when the frame is scaled to cover the view.
 */
internal object FaceAlignmentEvaluator {

    fun evaluate(
        landmarks: ArrayList<NormalizedLandmark2>,
        frameWidth: Double,
        frameHeight: Double,
        viewWidth: Double,
        viewHeight: Double,
        headPose: HeadPose?,
    ): FaceAlignment? {
        // No landmarks means no face, so no alignment is reported.
        if (landmarks.isEmpty()) return null

        // Visible crop of the frame when it fills the view and the overflow
        // is centre-cropped. Landmarks are measured relative to it.
        val cover = coverTransform(frameWidth, frameHeight, viewWidth, viewHeight)
        // Guards the divisions by oval radii derived from the visible size.
        if (cover.sw <= 0.0 || cover.sh <= 0.0) return null

        var faceLeft = Double.POSITIVE_INFINITY
        var faceRight = Double.NEGATIVE_INFINITY

        var faceTop = Double.POSITIVE_INFINITY
        var faceBottom = Double.NEGATIVE_INFINITY

        for (normLandmark in landmarks) {
            // Landmarks are normalised to the full frame, then shifted into the visible crop.
            val xPx = normLandmark.xNorm * frameWidth
            val yPx = normLandmark.yNorm * frameHeight
            val x = xPx - cover.sx
            val y = yPx - cover.sy
            if (x < faceLeft) faceLeft = x
            if (x > faceRight) faceRight = x
            if (y < faceTop) faceTop = y
            if (y > faceBottom) faceBottom = y
        }

        val faceCenterX = (faceLeft + faceRight) / 2.0

        val faceHeight = faceBottom - faceTop

        // Vertical centre shifted up by 15% of the face height.
        val faceCenterY = (faceTop + faceBottom) / 2.0 - faceHeight * 0.15

        // oval radii
        val ovalHeight = cover.sh * 0.62
        var ry = ovalHeight / 2.0
        // Oval is 1.35 times taller than wide; r is the horizontal radius.
        var r = ry / 1.35

        // Cap the oval so it fits the visible width, keeping its aspect.
        val maxR = cover.sw * 0.84 / 2.0
        // Example: sh 1000, sw 400 gives r about 229.6, capped to 168, ry 226.8.
        if (r > maxR) {
            r = maxR
            ry = r * 1.35
        }
        // dx and dy are offsets in oval radii, so the ellipse boundary is at distance 1.
        val dx = (faceCenterX - cover.sw / 2.0) / r
        val dy = (faceCenterY - cover.sh / 2.0) / ry

        val distToOvalCentreNormalized = Math.hypot(dx, dy)

        // Inside the oval when the normalised distance is at most 1.
        val inFrame = distToOvalCentreNormalized <= 1.0

        // Centred means within a quarter of the radii of the oval centre.
        val centred = distToOvalCentreNormalized <= 0.25

        // Face height relative to the oval height.
        val sizeRatio = faceHeight / (2.0 * ry)
        // Example: face 300 px with ry 250 gives ratio 0.6, just acceptable.
        val sizeOk = sizeRatio >= 0.6 && sizeRatio <= 0.95

        // A missing head pose always counts as not facing forward.
        val facingForward =
            headPose != null &&
                abs(headPose.yaw) <= 10.0
                && abs(headPose.pitch) <=
                10.0

        val ready = inFrame && centred && sizeOk && facingForward

        // Only the first failing check in this order sets the hint: frame, size, centring, pose.
        val hint: AlignmentHint = when {
            !inFrame -> AlignmentHint.MOVE_INTO_FRAME
            !sizeOk -> if (sizeRatio < 0.6) {
                AlignmentHint.MOVE_CLOSER
            } else {
                AlignmentHint.MOVE_BACK
            }
            // The larger normalised offset picks the axis; ties go to vertical.
            !centred -> if (abs(dx) > abs(dy)) {
                if (dx < 0) AlignmentHint.MOVE_LEFT else AlignmentHint.MOVE_RIGHT
            } else if (dy < 0) {
                AlignmentHint.MOVE_DOWN
            } else {
                AlignmentHint.MOVE_UP
            }
            !facingForward -> if (headPose != null && abs(headPose.yaw) > 10.0) {
                if (headPose.yaw < 0) AlignmentHint.TURN_LEFT else AlignmentHint.TURN_RIGHT
            } else {
                // With no pose, pitch reads as 0, giving TILT_DOWN.
                if ((headPose?.pitch
                        ?: 0.0) < 0
                ) AlignmentHint.TILT_UP else AlignmentHint.TILT_DOWN
            }
            else -> AlignmentHint.ALIGNED
        }

        return FaceAlignment(
            inFrame = inFrame,
            centred = centred,
            sizeOk = sizeOk,
            facingForward = facingForward,
            ready = ready,
            hint = hint,
        )
    }

    // Falls back to the whole frame when any dimension is not positive.
    private fun coverTransform(
        frameWidth: Double,
        frameHeight: Double,
        viewWidth: Double,
        viewHeight: Double,
    ): CoverTransform {
        // A non-positive dimension leaves no aspect ratio, so the whole frame is used.
        if (doubleArrayOf(frameWidth, frameHeight, viewWidth, viewHeight).any { it <= 0.0 }) {
            return CoverTransform(0.0, 0.0, frameWidth, frameHeight)
        }
        val viewAspect = viewWidth / viewHeight
        // Wider frame than view crops the sides; otherwise top and bottom are cropped.
        return if (frameWidth / frameHeight > viewAspect) {
            val visibleWidth = frameHeight * viewAspect
            // Example: 1920x1080 frame in a 1:1 view keeps width 1080, offset 420.
            CoverTransform((frameWidth - visibleWidth) / 2, 0.0, visibleWidth, frameHeight)
        } else {
            val visibleHeight = frameWidth / viewAspect
            CoverTransform(0.0, (frameHeight - visibleHeight) / 2, frameWidth, visibleHeight)
        }
    }
}
