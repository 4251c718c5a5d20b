package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

/**
 * Stage is Comparable; subclasses supply sortOrder, the value the ordering is expected to use.
 */
@Serializable
sealed class Stage : Comparable<Stage> {
    internal abstract var sortOrder : Int
    internal abstract var taskId : String?
    internal var hideGalleRexLogo: Boolean = false
    internal var customBottomLogoResourceId: Int? = null
    @Serializable
    internal sealed class DefaultStage : Stage() {
        internal abstract val title : String?
        internal abstract val message: String?
        internal abstract val autoAdded: Boolean?
        @Serializable
        internal data class Complete(override val title: String? = null,
                                     override val message: String? = null,
                                     override val autoAdded: Boolean? = null) : DefaultStage() {
            // Int.MAX_VALUE makes Complete sort after every other stage when stages are ordered by
            // sortOrder.
            override var sortOrder: Int = Int.MAX_VALUE
            override var taskId : String? = null
            // Every Complete stage counts as the same stage, whatever its content.
            override fun equals(other: Any?): Boolean {
                // Content fields are ignored, so any two Complete instances are equal.
                return other is Complete
            }
        }
    }
}
