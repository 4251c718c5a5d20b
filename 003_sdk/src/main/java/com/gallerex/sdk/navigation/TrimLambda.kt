package com.gallerex.sdk.navigation

/**
 * Function object that strips leading and trailing whitespace, used as a sequence mapper.
 */
object TrimLambda : (String) -> String {
    override fun invoke(value: String): String = value.trim()
}
