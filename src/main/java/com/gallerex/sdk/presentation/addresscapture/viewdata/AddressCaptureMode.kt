package com.gallerex.sdk.presentation.addresscapture.viewdata

/**
 * Other names for AddressField; all three refer to one enum type.
 */
enum class AddressCaptureMode { SEARCH, MANUAL }

enum class AddressField { PROPERTY_NUMBER, BUILDING_NAME, LINE, CITY, STATE, POSTAL_CODE, COUNTRY }

typealias AddressField2 = AddressField

typealias AddressFieldKey = AddressField
