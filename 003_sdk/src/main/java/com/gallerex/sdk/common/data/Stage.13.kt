package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class Stage : Comparable<Stage> {

    @Serializable
    sealed class DefaultStage : Stage() {

        @Serializable
        internal class UserConsent(
            override val title: String? = null,
            override val message: String? = null,
            override val autoAdded: Boolean? = null,
            var consentUrl: String? = null,
        ) : DefaultStage() {
            /**
             * Stages compare by sortOrder, so 200 fixes where consent falls among the other
             * stages.
             */
            override var sortOrder = 200
            override var taskId: String? = null

            /**
             * Every UserConsent equals every other, whatever its title, message or URL, so a set
             * or distinct() keeps at most one consent stage.
             */
            override fun equals(other: Any?): Boolean = other is UserConsent
        }
    }

}
