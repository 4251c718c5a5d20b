package com.gallerex.sdk.common.data

import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.data.remote.model.response.SmartFormTranslations
import kotlinx.serialization.Serializable

/**
 * Stage
 * Base class which represents a type stage. The base class serves the purpose of allowing enumeration and comparison
 * of stages.
 *
 * Represents an individual stage in the verification configuration.
 *
 * Each stage corresponds to a specific step in the verification process, such as document capture,
 * biometrics validation, or an introduction screen. Stages can be customized or combined to
 * design the desired verification flow.
 *
 * Sealed so serialization and exhaustive when-checks know every stage subtype; each subtype must
 * supply its own sortOrder and taskId.
 */
@Serializable
sealed class Stage : Comparable<Stage> {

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
    fun hideGalleRexLogo() = apply { hideGalleRexLogo = true }

    /**
     * A custom logo can be placed in the app's bottom bar instead of the default logo
     *
     * **Note:** Changing this value does not impact the bottom margin of the stage. Depending on
     * your customizations, that can be achieved by increasing the Modifier.padding at the bottom of
     * the stage.
     */
    public var customBottomLogoResourceId: Int? = null
        internal set
    fun setCustomBottomLogo(customBottomLogoResourceId: Int) = apply{ this.customBottomLogoResourceId = customBottomLogoResourceId }

    /**
     * The order in which the stages will run
     */
    internal abstract var sortOrder: Int

    /**
     * A view (screen) used to capture data during the verification workflow.
     *
     * Use this to add full-page or transitional experiences within the flow.
     *
     * Custom stages implement every per-stage setting interface, so each one carries all four
     * overridable fields. A null in any of them means the organisation default applies.
     */
    @Serializable
    sealed class CustomStage : Stage(),
        ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting,
        ContainsRetryLimitSetting {
        companion object {}

        /**
         * Applies the default only when the stage left the setting null, so an explicit choice
         * wins.
         */
        override fun setIsGuidanceEnabledIfNotSpecified(isGuidanceEnabledByDefault: Boolean) {
            if (isGuidanceEnabled == null) {
                isGuidanceEnabled = isGuidanceEnabledByDefault
            }
        }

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

        override fun setUseLiveCaptureOnlyIfNotSpecified(isLiveCaptureOnlyByDefault: Boolean) {
            if (useLiveCaptureOnly == null) {
                useLiveCaptureOnly = isLiveCaptureOnlyByDefault
            }
        }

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

        override fun setUseMLAssistantGlobalSettingIfNotSpecified(isMLAssistantEnabledByDefault: Boolean) {
            if (isMLAssistantEnabled == null) {
                isMLAssistantEnabled = isMLAssistantEnabledByDefault
            }
        }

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

        override fun setUseRetryLimitGlobalSettingIfNotSpecified(retryLimit: Int) {
            // Only a negative retry limit is replaced by the global one; a null or a zero-or-above
            // limit is kept as set.
            if (this.retryLimit != null && this.retryLimit!! < 0) {
                this.retryLimit = retryLimit
            }
        }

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

        fun Set<Country>.fillIfEmpty(countries: Set<Country>) {
            // Casts the receiver to MutableSet, so the set must really be mutable; adding to an
            // immutable set throws.
            if (isEmpty()) {
                (this as MutableSet<Country>).addAll(countries)
            }
        }

        /**
         * Captures the user's address using manual entry or selection.
         *
         * @property useAutoComplete Enables autocomplete suggestions to assist with address entry.
         * @property allowedCountries The set of countries from which the user is allowed to select.
         */
        @Serializable
        class AddressCapture(
            val useAutoComplete: Boolean = false,
            val allowedCountries: Set<Country>? = null,
        ) : CustomStage() {
            /**
             * Lets callers list countries directly instead of building a set first; the list is
             * converted before it reaches the primary constructor.
             */
            constructor(
                useAutoComplete: Boolean,
                vararg countries: Country,
            ) : this(useAutoComplete, countries.toEnumSet())

            /**
             * With the default of 800, this stage sorts after any stage with a lower sortOrder.
             * The value is a var, so it can be changed to move the stage within the flow.
             */
            override var sortOrder = 800
            /**
             * These overrides start as null rather than a concrete value, so the stage holds no
             * value of its own for these settings until one is assigned.
             */
            override var retryLimit: Int? = null
            override var isMLAssistantEnabled: Boolean? = null
            override var useLiveCaptureOnly: Boolean? = null
            override var isGuidanceEnabled: Boolean? = null
            override var taskId: String? = null

            // Every address capture stage counts as equal, whatever its settings.
            override fun equals(other: Any?): Boolean = other is AddressCapture
        }

        @Serializable
        data class CustomerInfo(
            val customerInfoFields: List<CustomerInfoField>? = null,
            var title: String? = null,
        ) : CustomStage() {
            // Only the constructor values are printed; the overridden properties in the body are
            // left out.
            override fun toString() = "CustomerInfo(customerInfoFields=$customerInfoFields, title=$title)"

            override var retryLimit: Int? = null

            override var isGuidanceEnabled: Boolean? = null

            override var isMLAssistantEnabled: Boolean? = null

            override var useLiveCaptureOnly: Boolean? = null

            override var sortOrder = 250

            override var taskId: String? = null

            // Any two CustomerInfo stages compare equal whatever their fields or title hold, so a
            // set or map keeps at most one of them.
            override fun equals(other: Any?) = other is CustomerInfo

            // The hash is the same for every instance, which keeps it consistent with equals
            // above; hashing field values here would break that contract.
            override fun hashCode() = CustomerInfo::class.java.hashCode()
        }

        /**
         * Document stage that contains identity document capture requirements.
         */
        @Serializable
        class Document internal constructor(
            internal val identityDocumentTypesSet: LinkedHashSet<IdentityDocumentType>,
            override var isGuidanceEnabled: Boolean?,
            override var useLiveCaptureOnly: Boolean?,
            override var isMLAssistantEnabled: Boolean?,
            override var retryLimit: Int?,
            internal val isNFCEnabled: Boolean?,
            internal val captureDocumentId: Boolean? = null,
            internal var strictDocumentSelection: Boolean? = null
        ) : CustomStage(), ContainsCountriesList {
            companion object {
                // Without a first type, every standard document type is allowed
                private fun fillDocumentTypeSet(
                    type: IdentityDocumentType?,
                    vararg types: IdentityDocumentType?
                ): LinkedHashSet<IdentityDocumentType> {
                    // A LinkedHashSet keeps insertion order, so the order of the arguments is the
                    // order the types appear in.
                    val set: LinkedHashSet<IdentityDocumentType>
                    if (type != null) {
                        set = linkedSetOf(type)
                        // Nulls among the extra types are dropped, and a type already in the set
                        // is not added twice, so the first type keeps its leading position.
                        for (documentType in types.filterNotNull()) {
                            set.add(documentType)
                        }
                    } else {
                        // When type is null, the trailing types are ignored entirely and this
                        // fixed default set is used instead.
                        set = linkedSetOf<IdentityDocumentType>(
                            IdentityDocumentType.Passport(),
                            IdentityDocumentType.DrivingLicence(),
                            IdentityDocumentType.NationalIdentityCard(*arrayOf()),
                            IdentityDocumentType.ResidencePermit(*arrayOf())
                        )
                    }
                    return set
                }
            }

            /**
             * The public constructor takes a plain isNFCEnabled that defaults to false, so only
             * the internal constructor can store null; strictDocumentSelection always starts as
             * null here.
             */
            @JvmOverloads constructor(
                identityDocumentType: IdentityDocumentType? = null,
                vararg identityDocumentTypes: IdentityDocumentType,
                isGuidanceEnabled: Boolean? = null,
                useLiveCaptureOnly: Boolean? = null,
                isMLAssistantEnabled: Boolean? = null,
                retryLimit: Int? = null,
                isNFCEnabled: Boolean = false,
                captureDocumentId: Boolean? = null,
            ) : this(
                fillDocumentTypeSet(identityDocumentType, *identityDocumentTypes),
                isGuidanceEnabled,
                useLiveCaptureOnly,
                isMLAssistantEnabled,
                retryLimit,
                isNFCEnabled,
                captureDocumentId,
            )

            // Every document stage counts as equal to any other document stage.
            override fun equals(other: Any?): Boolean {
                // Since every Document equals every other, no two can sit together in a set, and
                // hashCode is not overridden to match.
                return other is Document
            }
            /**
             * Document stages default to sortOrder 300, which sets their position relative to
             * other stages.
             */
            override var sortOrder: Int = 300
            override var taskId: String? = null

            /**
             * Only types whose own country set is empty receive the given countries; types with
             * custom countries keep them.
             */
            override fun setDefaultCountryListIfCustomNotSpecified(countries: Set<Country>) {
                // Types that already have their own countries keep them; only the ones with an
                // empty country set get the given list.
                identityDocumentTypesSet.forEach {
                    it.countrySet.fillIfEmpty(countries)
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

            /**
             * Guidance starts off for this stage, while the ML assistant and live capture stay
             * null.
             */
            override var isGuidanceEnabled: Boolean? = false
        }

        /**
         * Represents a configuration stage for a custom NFC operation.
         */
        @Serializable
        class NFC : CustomStage() {
            /**
             * NFC sorts at 400 and OTP at 1100, so NFC always comes before OTP when stages are
             * ordered.
             */
            override var sortOrder: Int = 400
            override var retryLimit: Int? = null
            override var isGuidanceEnabled: Boolean? = true
            override var isMLAssistantEnabled: Boolean? = false
            override var useLiveCaptureOnly: Boolean? = false
            override var taskId: String? = null

            /**
             * Every NFC instance equals every other one because it carries no identity of its own,
             * so a second NFC stage counts as a duplicate of the first.
             */
            override fun equals(other: Any?) = other is NFC
        }

        /**
         * The `OTP` class represents a custom stage for the OTP (One-Time Password) process.
         *
         * This class allows customization of the OTP flow, including the delivery method, retry limits, and visual assistance.
         *
         * @property mode The delivery methods for the OTP, as mode tokens.
         * @property retryLimit Sets the maximum number of retries the user can attempt.
         * @property isMLAssistantEnabled Enables or disables the ML assistant for this stage.
         * @property isGuidanceEnabled Toggles the display of guidance during the flow.
         * @property useLiveCaptureOnly Restricts this stage to live capture only when set to `true`.
         */
        @Serializable
        data class OTP(
            override var isGuidanceEnabled: Boolean? = null,
            override var retryLimit: Int? = null,
            override var isMLAssistantEnabled: Boolean? = null,
            override var useLiveCaptureOnly: Boolean? = null,
            var mode: List<String>? = null,
        ) : CustomStage() {
            /**
             * OTP takes position 1100 among stages; changing it moves where OTP runs relative to
             * others.
             */
            override var sortOrder: Int = 1100
            /**
             * Starts as null for every new OTP stage and is not one of the constructor parameters.
             */
            override var taskId: String? = null

            /**
             * Takes one required mode plus any extras, so this path never yields an empty mode
             * list, unlike the primary constructor, where mode may be null.
             */
            constructor(
                mode: Mode,
                additionalModes: Array<Mode>,
                isGuidanceEnabled: Boolean? = null,
                retryLimit: Int? = null,
                isMLAssistantEnabled: Boolean? = null,
                useLiveCaptureOnly: Boolean? = null,
            ) : this(
                isGuidanceEnabled = isGuidanceEnabled,
                retryLimit = retryLimit,
                isMLAssistantEnabled = isMLAssistantEnabled,
                useLiveCaptureOnly = useLiveCaptureOnly,
                mode = listOf(mode.token).plus(additionalModes.map { it.token }).distinct()
            )

            /**
             * The token, not the enum name, is what gets stored in the serialized mode list.
             */
            enum class Mode(internal val token: String) {
                EMAIL("email"),
                MOBILE("mobile")
            }
        }

        @Serializable
        class ProofOfAddress(
            internal val proofOfAddressDocumentTypesSet: LinkedHashSet<ProofOfAddressDocumentType>,
            override var isGuidanceEnabled: Boolean?,
            override var useLiveCaptureOnly: Boolean?,
            override var isMLAssistantEnabled: Boolean?,
            override var retryLimit: Int?,
            internal val isAddressCaptureEnabled: Boolean?,
        ) : CustomStage(), ContainsCountriesList {
            /**
             * With sortOrder 900 this stage sorts after any stage with a lower sortOrder.
             */
            override var sortOrder = 900

            override var taskId: String? = null

            constructor(
                proofOfAddressDocumentType: ProofOfAddressDocumentType? = null,
                vararg proofOfAddressDocumentTypes: ProofOfAddressDocumentType,
                isGuidanceEnabled: Boolean? = null,
                useLiveCaptureOnly: Boolean? = null,
                isMLAssistantEnabled: Boolean? = null,
                retryLimit: Int? = null,
                isAddressCaptureEnabled: Boolean? = true,
            ) : this(
                fillAddressTypesSet(proofOfAddressDocumentType, *proofOfAddressDocumentTypes),
                isGuidanceEnabled,
                useLiveCaptureOnly,
                isMLAssistantEnabled,
                retryLimit,
                isAddressCaptureEnabled
            )

            /**
             * Each document type with no countries of its own receives the given list; types that
             * already list countries keep theirs.
             */
            override fun setDefaultCountryListIfCustomNotSpecified(countries: Set<Country>) {
                // Fills the country set of each document type in place, so every stage sharing
                // these type instances sees the change.
                proofOfAddressDocumentTypesSet.forEach {
                    it.countrySet.fillIfEmpty(countries)
                }
            }

            /**
             * Every ProofOfAddress equals every other, whatever its document types or settings, so
             * a set holds at most one and a lookup matches any instance.
             */
            override fun equals(other: Any?) = (other is ProofOfAddress)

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

        /**
         * A Stage for selfie photos
         */
        @Serializable
        data class SelfiePhoto(
            override var isGuidanceEnabled: Boolean? = null,
            override var useLiveCaptureOnly: Boolean? = null,
            override var isMLAssistantEnabled: Boolean? = null,
            override var retryLimit: Int? = null
        ) : CustomStage() {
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
             * Override the equals method to ensure any SelfiePhoto will equate to any other SelfiePhoto.
             */
            override fun equals(other: Any?): Boolean {
                // Every SelfiePhoto equals every other, whatever its settings, so a set or
                // distinct() keeps only one. hashCode is still the data-class one, built from the
                // constructor fields, so two equal instances can hash differently in a HashSet or
                // HashMap.
                return other is SelfiePhoto
            }
        }

        @Serializable
        data class SelfieVideo(
            override var isGuidanceEnabled: Boolean? = null,
            override var isMLAssistantEnabled: Boolean? = null,
            override var retryLimit: Int? = null
        ) : CustomStage() {

            /**
             * Stages order by sortOrder, so 700 places SelfieVideo ahead of SmartForm at 1000.
             */
            override var sortOrder: Int = 700

            /**
             * Defaults to true unlike SmartForm's null, so a selfie video asks for live capture
             * unless the setting is overridden.
             */
            override var useLiveCaptureOnly: Boolean? = true

            override var taskId: String? = null

            // Every SelfieVideo stage counts as equal, whatever its settings.
            override fun equals(other: Any?): Boolean {
                return other is SelfieVideo
            }

            /**
             * Settings feed the hash but equals ignores them, so two equal SelfieVideo stages can
             * hash differently and duplicates can slip into hash sets or maps.
             */
            override fun hashCode(): Int {
                var result = isGuidanceEnabled.hashCode()
                result = 31 * result + isMLAssistantEnabled.hashCode()
                result = 31 * result + retryLimit.hashCode()
                return result
            }

            /**
             * Replaces the data-class form so only the three constructor settings appear, leaving
             * out sortOrder, taskId and useLiveCaptureOnly.
             */
            override fun toString(): String {
                return "SelfieVideo(" +
                        "isGuidanceEnabled=$isGuidanceEnabled, " +
                        "isMLAssistantEnabled=$isMLAssistantEnabled, " +
                        "retryLimit=$retryLimit" +
                        ")"
            }
        }

        /**
         * Smart form stage with its settings, form data and translations.
         */
        @Serializable
        data class SmartForm(
            override var isGuidanceEnabled: Boolean? = null,

            override var retryLimit: Int? = null,

            override var isMLAssistantEnabled: Boolean? = null,

            override var useLiveCaptureOnly: Boolean? = null,

            internal val smartFormData: SmartFormData? = null,

            internal val translations: SmartFormTranslations? = null,
        ) : CustomStage() {
            /**
             * Body properties are outside the data-class constructor, so copy() and toString()
             * leave out sortOrder and taskId.
             */
            override var sortOrder: Int = 1000

            override var taskId: String? = null

            // Smart forms are equal when they belong to the same task.
            override fun equals(other: Any?): Boolean {
                // Settings, form data and translations are ignored, so two forms for one task
                // match even when their contents differ.
                return other is SmartForm && other.taskId == taskId
            }

            override fun hashCode(): Int {
                // With a null taskId every SmartForm hashes alike and, per equals, all such forms
                // compare equal to one another.
                return taskId?.hashCode() ?: SmartForm::class.java.hashCode()
            }
        }
    }

    /**
     * Sealed, so every DefaultStage subtype lives in this file.
     */
    @Serializable
    sealed class DefaultStage : Stage() {
        internal abstract val title: String?
        internal abstract val message: String?
        internal abstract val autoAdded: Boolean?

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

    // Welcome comes first, then user consent, then custom stages, and Complete last.
    override fun compareTo(other: Stage): Int {
        return when {
            // Welcome sorts first even against another Welcome, so comparing two equal default
            // stages is not symmetric.
            this is DefaultStage.Welcome -> -1
            this is DefaultStage.UserConsent -> {
                if (other is DefaultStage.Welcome) {
                    1
                } else {
                    -1
                }
            }
            // Complete always sorts after anything, itself included.
            this is DefaultStage.Complete -> 1
            // Two custom stages compare equal, so a stable sort keeps their given order.
            this is CustomStage -> {
                when (other) {
                    is DefaultStage.UserConsent -> 1
                    is DefaultStage.Welcome -> 1
                    is DefaultStage.Complete -> -1
                    else -> 0
                }
            }

            else -> 0
        }
    }

    /**
     * Task ID will only be available for dynamic partner tasks
     *
     * - Should be null for normal stages and only used for custom partner task stages
     */
    internal abstract var taskId: String?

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
