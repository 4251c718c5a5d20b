package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class Stage : Comparable<Stage> {

    /**
     * Mutable and shared by every stage subclass, defaulting to showing the logo.
     */
    var hideGalleRexLogo: Boolean = false

    var customBottomLogoResourceId: Int? = null

    @Serializable
    sealed class DefaultStage : Stage() {

        // Consent stage: consent text, a consent URL, an ordering value and a task id.
        @Serializable
        class UserConsent(
            override val title: String? = null,
            override val message: String? = null,
            override val autoAdded: Boolean? = null,
            var consentUrl: String? = null,
        ) : DefaultStage() {
            /**
             * Ordering value used when stages are compared; defaults to 200.
             */
            override var sortOrder: Int = 200

            override var taskId: String? = null

            override fun equals(other: Any?): Boolean {
                // Any UserConsent equals any other regardless of title, message or consentUrl, so
                // a collection keyed by stage holds at most one consent stage.
                return other is UserConsent
            }
        }
    }
}
