package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
public sealed class Stage(internal var hideGalleRexLogo: Boolean = false, internal var customBottomLogoResourceId: Int? = null) :
    Comparable<Stage> {
        internal abstract val title: String?

        internal abstract val message: String?

        internal abstract val autoAdded: Boolean?

        internal abstract var sortOrder: Int

        internal abstract var taskId: String?

    @Serializable
    public sealed class DefaultStage : Stage() {
        
        @Serializable
        public class Welcome(
            override val title: String? = null,
            override val message: String? = null,
            override val autoAdded: Boolean? = null
        ) : DefaultStage() {
            /**
             * Matches DEFAULT_STAGE_SORT_ORDER; the value is written out here rather than taken
             * from the constant.
             */
            override var sortOrder = 100
            override var taskId: String? = null

            /**
             * Any Welcome equals any other Welcome, whatever its title, message or flags, so a set
             * or list lookup treats all Welcome stages as one stage.
             */
            override fun equals(other: Any?) = other is Welcome
        }

    }

    public companion object {
        internal const val CUSTOM_APARTMENT_STAGE_SORT_ORDER = 5

        internal const val DEFAULT_STAGE_SORT_ORDER = 100
        internal const val DEFAULT_INTERNAL_STAGE_SORT_ORDER = 200

        /**
         * Sorts after all default (100) and internal (200) stages.
         */
        internal const val SUBMIT_APPLICATION_STAGE_SORT_ORDER = 1000000
    }


}
