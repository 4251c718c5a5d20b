package com.gallerex.sdk.presentation.video

/** Upload state of a recorded selfie video before (or after a failed) submit. */
object VideoStartingState : VideoUploadState() {
    /**
     * A fixed name, so logs and state dumps print "Starting" instead of an object identity.
     */
    override fun toString() = "Starting"
}
