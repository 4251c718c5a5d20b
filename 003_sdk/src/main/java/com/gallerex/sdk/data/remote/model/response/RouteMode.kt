/*
 * Declares two route modes, conditional and static, with no behaviour attached.
 */
package com.gallerex.sdk.data.remote.model.response

enum class RouteMode { CONDITIONAL, STATIC }
