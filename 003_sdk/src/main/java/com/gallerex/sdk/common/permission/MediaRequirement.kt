package com.gallerex.sdk.common.permission

/**
 * Declares which media devices (camera, microphone) are required.
 */
data class MediaRequirement(
    val devices: Set<PermissionType>
) {

    /**
     * Presets cover the three supported combinations; a custom set of devices can still be passed
     * to the constructor when none of these fit.
     */
    companion object {

        /** Only camera permission is required. */
        val CAMERA_ONLY: MediaRequirement =
            MediaRequirement(setOf(PermissionType.CAMERA))

        /** Only microphone permission is required. */
        val MICROPHONE_ONLY: MediaRequirement =
            MediaRequirement(setOf(PermissionType.MICROPHONE))

        /** Both camera and microphone permissions are required. */
        val CAMERA_AND_MICROPHONE: MediaRequirement =
            MediaRequirement(setOf(PermissionType.CAMERA, PermissionType.MICROPHONE))
    }
}
