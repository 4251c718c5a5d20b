package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
abstract class Stage : Comparable<Stage> {

    /**
     * Sealed, so every DefaultStage subtype lives in this file.
     */
    @Serializable
    sealed class DefaultStage : Stage() {
        internal abstract val title: String?
        internal abstract val message: String?
        internal abstract val autoAdded: Boolean?

        @Serializable
        data class Complete(
            override val title: String? = null,
            override val message: String? = null,
            override val autoAdded: Boolean? = null
        ) : DefaultStage() {
            // Int.MAX_VALUE gives completion the highest sortOrder any stage can hold, so no other
            // stage's value can exceed it.
            override var sortOrder: Int = Int.MAX_VALUE
            // Declared in the body rather than the constructor, so copy() resets these fields to
            // their defaults and serialization skips the defaults.
            override var taskId: String? = null

            // Every completion stage counts as equal, whatever its texts.
            final override fun equals(other: Any?) = other is Complete

            final override fun hashCode(): Int {
                var result = title?.hashCode() ?: 0
                result = 31 * result + (message?.hashCode() ?: 0)
                result = 31 * result + (autoAdded?.hashCode() ?: 0)
                return result
            }
        }
    }
}
