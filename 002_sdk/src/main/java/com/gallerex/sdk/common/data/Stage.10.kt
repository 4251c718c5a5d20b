package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
public sealed class Stage: Comparable<Stage> {

    /**
     * The guidance provided to the user can be disabled for every stage
     * ```
     * null (or field not present)  - Defer to value set by org default
     * ```
     * ```
     * false                        - Disable guidance
     * ```
     * ```
     * true                         - Enable guidance
     * ```
     */
    internal abstract var isGuidanceEnabled: Boolean?

    /**
     * The SDK can capture photos or scans through both file upload and live capture where
     * relevant, or can show just the live capture UI everywhere
     * ```
     * null (or field not present)  - Defer to value set by org default
     * ```
     * ```
     * false                        - Use both file upload and live capture
     * ```
     * ```
     * true                         - Use live capture only
     * ```
     */
    internal abstract var useLiveCaptureOnly: Boolean?

    /**
     * Enabling the ML Assistant feature will allow on-device checks to be performed for Document
     * Scans
     * ```
     * null (or field not present)  - Defer to value set by org default
     * ```
     * ```
     * false                        - Disable on-device auto-capture
     * ```
     * ```
     * true                         - Enable on-device auto-capture
     * ```
     */
    internal abstract var isMLAssistantEnabled: Boolean?

    /**
     * Retry limit that can be used during the stage
     * ```
     * null (or field not present)  - Defer to value set by org default
     * ```
     * ```
     * 0                            - Take one shot / upload one image
     * ```
     * ```
     * n                            - Take n retries to pass the stage
     * ```
     */
    internal abstract var retryLimit: Int?

    /**
     * The order in which the stages will run
     */
    internal abstract var sortOrder: Int

    /**
     * Task ID will only be available for dynamic partner tasks
     *
     * - Should be null for normal stages and only used for custom partner task stages
     */
    internal abstract var taskId: String?

    /**
     * The default logo in the app's bottom bar will be removed if true
     *
     * ```
     * false  - Don't remove logo
     * ```
     * ```
     * true   - Remove logo
     * ```
     */
    public var hideGalleRexLogo: Boolean = false
        /**
         * Integrators can read this value but only SDK code can change it.
         */
        internal set

    /**
     * A custom logo can be placed in the app's bottom bar instead of the default logo
     */
    public var customBottomLogoResourceId: Int? = null
        internal set

    /**
     * Custom stages implement every per-stage setting interface, so each one carries all four
     * overridable fields. A null in any of them means the organisation default applies.
     */
    @Serializable
    public sealed class CustomStage: Stage(),
        ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting,
        ContainsRetryLimitSetting {

        @Serializable
        public class ProofOfAddress: CustomStage(),
            ContainsCountriesList {

            public companion object {
                // Builds the accepted document types, falling back to the default set when none is given
                private fun fillAddressTypesSet(
                    type: ProofOfAddressDocumentType?,
                    vararg types: ProofOfAddressDocumentType?
                ): LinkedHashSet<ProofOfAddressDocumentType> {
                    val set: LinkedHashSet<ProofOfAddressDocumentType>
                    // The first element is a separate parameter so the caller's first choice is
                    // always the first entry of the ordered set. Later duplicates are dropped by
                    // the set and nulls are skipped, so arguments (A, null, A, B) give [A, B].
                    if (type != null) {
                        set = linkedSetOf(type)
                        for (item in types.filterNotNull()) {
                            set.add(item)
                        }
                    } else {
                        // With no first type the varargs are ignored entirely, even when they hold
                        // non-null values, and the four default types are used in this order.
                        set = linkedSetOf(
                            ProofOfAddressDocumentType.UtilityBill(),
                            ProofOfAddressDocumentType.CouncilTaxBill(),
                            ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument(),
                            ProofOfAddressDocumentType.BankStatement()
                        )
                    }
                    return set
                }
            }
        }

        @Serializable
        public data class SelfiePhoto(
            override var isGuidanceEnabled: Boolean? = null,
            override var useLiveCaptureOnly: Boolean? = null,
            override var isMLAssistantEnabled: Boolean? = null,
            override var retryLimit: Int? = null
        ): CustomStage() {
            /**
             * Selfie stages are placed by this fixed value, since the class implements
             * Comparable<Stage> over stages that each carry a sortOrder.
             */
            override var sortOrder: Int = 600
            /**
             * A built-in selfie stage is not a partner task, so it carries no task ID.
             */
            override var taskId: String? = null

            /**
             * Equality ignores every field, so any two SelfiePhoto instances compare equal
             * whatever their settings. hashCode is still generated from the constructor fields, so
             * equal instances can hash differently and collide badly in hash-based sets or maps.
             */
            override fun equals(other: Any?): Boolean {
                return other is SelfiePhoto
            }
        }
    }
}
