package com.gallerex.sdk.common.capture.face

/**
 * Derives head-pose angles from a column-major 4x4 transformation matrix.
 */
object EulerConverter {
    /**
     * Derive yaw / pitch / roll in degrees from a column-major 4x4
     * transformation matrix.
     */
    fun toEulerDegrees(m: FloatArray): HeadPose {
        // Fewer than 16 elements would make the fixed indices below out of range.
        require(m.size == 16) {
            "Expected a 4x4 column-major matrix, got ${m.size} elements"
        }

        // Column-major: m[col * 4 + row].
        val m00 = m[0].toDouble()
        val m01 = m[1].toDouble()
        val m02 = m[2].toDouble()

        val m10 = m[4].toDouble()
        val m11 = m[5].toDouble()
        val m12 = m[6].toDouble()

        val m22 = m[10].toDouble()

        // Clamped because float rounding can push the term just past ±1, where asin returns NaN.
        val x = asin(-m12.coerceIn(-1.0, 1.0))

        val y: Double
        val z: Double

        // Near |m12| = 1 the cosine of pitch is about zero and the other atan2 terms lose meaning.
        if (Math.abs(m12) < 0.9999) {
            y = atan2(m02, m22)
            z = atan2(m10, m11)
        } else {
            // Gimbal lock: pitch near +/-90 deg. Collapse roll to 0 and recover
            // yaw from the remaining terms.
            y = atan2(-m01, m00)
            // In gimbal lock yaw and roll rotate about the same axis, so all rotation goes to yaw.
            z = 0.0
        }

        return HeadPose(
            degrees(y),
            degrees(x),
            degrees(z),
        )
    }

    private fun asin(x: Double) = Math.asin(x)
    private fun atan2(y: Double, x: Double) = Math.atan2(y, x)
    private fun degrees(radians: Double): Double = Math.toDegrees(radians)
}
