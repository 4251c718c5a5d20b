/*
 * CountryConfig is a serializable configuration object that groups seven optional sections:
 * driver, tax, mbc, document, poa, address and client details. Each section defaults to null when
 * it is absent. Equality, hashing and toString are written by hand and cover all seven properties.
 */
package com.gallerex.sdk.data.remote.model.response

@kotlinx.serialization.Serializable class CountryConfig(
    @kotlinx.serialization.SerialName("drivers_information") val driversInformation: DriversInformation? = null,
    val tax: Tax? = null,
    val mbc: MbcInformation? = null,
    val document: DocumentInformation? = null,
    val poa: PoaInformation? = null,
    val address: Address2? = null,
    val clientDetails: ClientDetails? = null
) {
    /**
     * The text uses the serial name drivers_information rather than the property name, which makes
     * it read like the JSON key.
     */
    override fun toString(): String = "CountryConfig(drivers_information=$driversInformation, tax=$tax, mbc=$mbc, document=$document, poa=$poa, address=$address, clientDetails=$clientDetails)"
    /**
     * The hash follows the usual 31-multiplier chain, in declaration order, and a null section
     * counts as 0. With every section null the result is 0.
     */
    override fun hashCode(): Int = ((((((driversInformation?.hashCode() ?: 0) * 31 + (tax?.hashCode() ?: 0)) * 31 + (mbc?.hashCode() ?: 0)) * 31 + (document?.hashCode() ?: 0)) * 31 + (poa?.hashCode() ?: 0)) * 31 + (address?.hashCode() ?: 0)) * 31 + (clientDetails?.hashCode() ?: 0)
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is CountryConfig -> false
        driversInformation != other.driversInformation -> false
        tax != other.tax -> false
        mbc != other.mbc -> false
        document != other.document -> false
        poa != other.poa -> false
        address != other.address -> false
        clientDetails != other.clientDetails -> false
        else -> true
    }
    /**
     * The serialization plugin attaches serializer() to this companion, so the body stays empty.
     */
    companion object
}
