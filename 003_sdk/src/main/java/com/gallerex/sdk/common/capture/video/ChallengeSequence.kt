package com.gallerex.sdk.common.capture.video

import com.gallerex.sdk.common.capture.face.GeneratedChallenge

/**
 * An ordered list of challenges together with the progress through them.
 */
class ChallengeSequence(val challenges: List<GeneratedChallenge>) {
  /**
   * Position in challenges; it starts at 0, the first challenge.
   */
  var index = 0
  val history = mutableListOf<GeneratedChallenge>()
  var deadlineMs: Long? = null
}
