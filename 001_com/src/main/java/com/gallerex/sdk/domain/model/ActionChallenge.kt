/*
 * Wraps one ChallengeAction as a Challenge. Equality, hash code and string form all come from that
 * action alone.
 */
package com.gallerex.sdk.domain.model

class ActionChallenge(
    val action: ChallengeAction
): Challenge {
    override fun toString(): String {
        return "ActionChallenge(action=$action)"
    }

    override fun hashCode(): Int {
        return action.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionChallenge) return false

        return action == other.action
    }
}
