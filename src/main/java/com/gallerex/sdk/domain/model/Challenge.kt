package com.gallerex.sdk.domain.model

/** One liveness challenge of a selfie video: an [ActionChallenge] or a [VoiceChallenge]. */
interface Challenge

/** Head movement an [ActionChallenge] asks for ("turnHeadLeft" / "turnHeadRight" from the server). */
enum class ChallengeAction { TURN_HEAD_LEFT, TURN_HEAD_RIGHT }
