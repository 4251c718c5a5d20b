package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class Stage : Comparable<Stage> {
    /**
     * Defaults place OTP at 0, Document at 250 and EID at 500, so without overrides OTP sorts
     * first and EID last.
     */
    internal abstract var sortOrder: Int
    internal abstract var taskId: String?

    open var hideGalleRexLogo: Boolean = false

    open var customBottomLogoResourceId: Int? = null

    /**
     * Ordering uses sortOrder alone, so two different stages with equal sortOrder compare as 0 and
     * a sorted set or map would keep only one of them.
     */
    override fun compareTo(other: Stage): Int {
        if (sortOrder < other.sortOrder ) return -1
        if (sortOrder > other.sortOrder) return 1
        return 0
    }

    @Serializable
    sealed class CustomStage :
        Stage(),
        ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting,
        ContainsRetryLimitSetting {

        /**
         * Use to configure the custom ID document capture stage
         * @param taskId - Optional task id. Provide a non-empty unique string to help identify the data returned by this step
         * @param retryLimit - Retry limit [default: 3]
         * @param isGuidanceEnabled - Shows capture interface guidance if true [default: true]
         */
        @Serializable
        class Document(
            override var taskId: String? = null,
            override var retryLimit: Int? = 3,
            override var isGuidanceEnabled: Boolean? = true,
        ) : CustomStage(), ContainsCountriesList {
            /**
             * Sits between the OTP default of 0 and the EID default of 500.
             */
            override var sortOrder: Int = 250

            override var isMLAssistantEnabled: Boolean? = null

            override var useLiveCaptureOnly: Boolean? = null

            companion object {
                // Without a given type, the passport, driving licence, national ID card and residence permit are used
                private fun fillDocumentTypeSet(
                    type: IdentityDocumentType?,
                    vararg types: IdentityDocumentType?,
                ): LinkedHashSet<IdentityDocumentType> {
                    // The first argument decides the mode: when it is null, every entry in types
                    // is ignored and the default four are returned.
                    return if (type != null) {
                        val set = linkedSetOf<IdentityDocumentType>(type)
                        // Null entries in the vararg are skipped. The linked set keeps insertion
                        // order, so the given type stays first.
                        for (item in types.filterNotNull()) {
                            set.add(item)
                        }
                        set
                    } else {
                        // A fresh set of new instances is built on each call, listed in this fixed
                        // order.
                        linkedSetOf<IdentityDocumentType>(
                            IdentityDocumentType.Passport(),
                            IdentityDocumentType.DrivingLicence(),
                            IdentityDocumentType.NationalIdentityCard(),
                            IdentityDocumentType.ResidencePermit(),
                        )
                    }
                }
            }
        }

        /**
         * Used to configure the e-ID stage
         * @param retryLimit - Retry limit [default: 0]
         * @param countries - Allowed countries [default: null]
         * @param schemes - Allowed schemes [default: null]
         */

        @Serializable
        class EID(
            override var retryLimit: Int? = 0,
            val countries: Set<Country>? = null,
            val schemes: List<String>? = null,
        ) : CustomStage() {

            override var sortOrder: Int = 500

            /**
             * Unlike Document and OTP, EID does not take a task id in its constructor, so it
             * starts as null.
             */
            override var taskId: String? = null

            override var isMLAssistantEnabled: Boolean? = null

            override var useLiveCaptureOnly: Boolean? = null

            override var isGuidanceEnabled: Boolean? = false
        }

        /**
         * @param sortOrder - Order in which the stage appears relative to other stages [default: 0]
         * @param taskId - Optional task id. Provide a non-empty unique string to help identify the data returned by this step
         * @param retryLimit - Retry limit [default: 0]
         */
        @Serializable
        class OTP(
            override var sortOrder: Int = 0,
            override var taskId: String? = null,
            override var retryLimit: Int? = 0,
            override var isGuidanceEnabled: Boolean? = false,
        ) : CustomStage() {
            override var isMLAssistantEnabled: Boolean? = null

            override var useLiveCaptureOnly: Boolean? = null
        }
    }
}
