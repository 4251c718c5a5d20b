/*
 * Bundles the id, upload Uri, Locale and challenge list that a selfie-video step needs. Equality
 * and hash code compare all four by value.
 */
package com.gallerex.sdk.domain.model

import android.net.Uri
import java.util.Locale

class SelfieVideoInstructions(
    val id: String,
    val uploadLink: Uri,
    val locale: Locale,
    val challenges: ArrayList<Challenge>
) {
    override fun toString(): String {
        return "SelfieVideoInstructions(id=$id, uploadLink=$uploadLink, locale=$locale, challenges=$challenges)"
    }

    /**
     * The ArrayList hashes its elements in order, so two instances match only when their
     * challenges are equal in the same order. Changing the list after the object is stored in a
     * hash-based set or map changes this value.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + uploadLink.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + challenges.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfieVideoInstructions) return false

        if (id != other.id) return false
        if (uploadLink != other.uploadLink) return false
        if (locale != other.locale) return false
        if (challenges != other.challenges) return false

        return true
    }
}
