package com.gallerex.sdk.presentation.video.finish

import android.graphics.Bitmap
import android.net.Uri

/**
 * The single result of the finish sequence. A null [companionStill] or [clipUri] represents a
 * failed still capture or an absent assembled clip, each independently of the other.
 */
internal data class FinishOutcome(
    val isSourcePortrait: Boolean,
    val companionStill: Bitmap?,
    val clipUri: Uri?,
)
