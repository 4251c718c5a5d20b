package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class Stage(
    var hideGalleRexLogo: Boolean = false,
    var customBottomLogoResourceId: Int? = null
)  : Comparable<Stage> {

    @Serializable
    sealed class DefaultStage : Stage() {

        companion object {
            /**
             * Default position of the welcome stage when stages are sorted through
             * Comparable<Stage>.
             */
            const val WELCOME_STAGE_SORT_ORDER = 100
        }

        @Serializable
        class Welcome(
            override val title: String? = null,
            override val message: String? = null,
            override val autoAdded: Boolean? = null
        ) : DefaultStage() {
            override var sortOrder: Int = WELCOME_STAGE_SORT_ORDER
            override var taskId: String? = null
            /**
             * Any two Welcome stages compare equal whatever their title, message or autoAdded, so
             * a collection can hold at most one.
             */
            override fun equals(other: Any?): Boolean {
                return other is Welcome
            }
        }
    }
}
