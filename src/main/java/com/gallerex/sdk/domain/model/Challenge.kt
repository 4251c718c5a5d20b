package com.gallerex.sdk.domain.model

/** One task of a selfie video: a head movement or words to read aloud. */
sealed interface Challenge

enum class ChallengeAction { TURN_HEAD_LEFT, TURN_HEAD_RIGHT }
/**
 * SimpleChallenge is VoiceChallenge. ChallengeAction lists only the two head turns.
 */
typealias SimpleChallenge = VoiceChallenge
