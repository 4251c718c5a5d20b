// Stand-in for the SDK's backend: client details, addresses and one-time codes (SMS, email, Aadhaar).
package com.gallerex.sdk.stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.security.SecureRandom

private val random = SecureRandom()

private val contactKeys = mapOf(
    "sms" to arrayOf("phoneNumber", "mobile", "telephone"),
    "email" to arrayOf("email", "emailAddress"),
    "aadhaar" to arrayOf("identifier"),
)

/** `addresses` creates; `addresses/{id}` updates that address, or creates one when the id is unknown (e.g. a client id). */
internal fun ReplacementServer.saveAddress(c: Call): Reply {
    val existing = c.args.firstOrNull()?.let { state.addresses[it] }
    val merged = existing.orEmpty() + c.json
    listOf("line", "city", "country").forEach { required(merged.str(it), it) }
    val address = existing ?: rec("id" to newId(), "createdAt" to now())
    address.putAll(c.json + rec("clientId" to c.client, "updatedAt" to now()))
    state.addresses[address.str("id")!!] = address
    return jsonReply(pick(
        address, "id", "clientId", "type", "propertyNumber", "buildingName", "line", "city", "state", "postalCode",
        "country", "fromDate", "toDate", "createdAt", "updatedAt",
    ))
}

/** Turns place address components (`{name|longName, shortName, types}`) into the SDK's address fields. */
internal fun ReplacementServer.autocomplete(c: Call): Reply {
    val parts = (c.json["address"] as? JsonArray).orEmpty().map { it.jsonObject }
    fun part(type: String, short: Boolean = false) =
        parts.firstOrNull { p -> (p["types"] as? JsonArray)?.any { it.jsonPrimitive.content == type } == true }?.let {
            if (short) it.firstStr("shortName", "short_name", "name") else it.firstStr("name", "longName", "long_name")
        }
    return jsonReply(obj(
        "propertyNumber" to part("street_number"), "buildingName" to (part("premise") ?: part("subpremise")),
        "line" to part("route"), "city" to (part("locality") ?: part("postal_town")),
        "state" to part("administrative_area_level_1", true), "postalCode" to part("postal_code"),
        "country" to (part("country", true) ?: throw ApiError(422, "address_incomplete", "The address has no country")),
    ))
}

internal fun ReplacementServer.updateClient(c: Call): Reply {
    val client = state.clients.getOrPut(c.client) { rec("clientId" to c.client, "createdAt" to now()) }
    c.json.forEach { (k, v) ->
        val old = client[k]
        client[k] = if (v is JsonObject && old is JsonObject) JsonObject(old + v) else v
    }
    client["updatedAt"] = toJson(now())
    return jsonReply(client)
}

/** Sends a fresh code to the contact given in the body or saved on the client (read it back with `GET /_otp`). */
internal fun ReplacementServer.requestOtp(c: Call): Reply {
    val channel = c.args[0]
    val keys = contactKeys[channel] ?: notFound("OTP channel", channel)
    val contact = c.json.firstStr(*keys) ?: state.clients[c.client].firstStr(*keys)
        ?: throw ApiError(400, "contact_missing", "No $channel contact is known for this client")
    val request = rec(
        "requestId" to newId(), "channel" to channel, "clientId" to c.client, "contact" to contact,
        "verified" to false, "createdAt" to now(),
    )
    state.otpRequests += request
    state.otpCodes[contact] = List(6) { random.nextInt(10) }.joinToString("")
    return if (channel == "aadhaar") jsonReply(obj("status" to "otp_sent", "requestId" to request["requestId"])) else emptyReply
}

internal fun ReplacementServer.verifyOtp(c: Call): Reply {
    val channel = c.args[0]
    val b = c.json
    val request = state.otpRequests.lastOrNull {
        it.str("channel") == channel && (b.str("requestId")?.equals(it.str("requestId")) ?: (it.str("clientId") == c.client))
    } ?: throw ApiError(400, "otp_not_requested", "No $channel code was requested")
    if (state.otpCodes[request.str("contact")] != required(b.str("code"), "code")) {
        throw ApiError(400, "invalid_code", "The code is not correct")
    }
    request.putAll(rec("verified" to true, "verifiedAt" to now()))
    if (channel != "aadhaar") return emptyReply
    val authorizationCode = newId().also { request["authorizationCode"] = toJson(it) }
    return jsonReply(obj("code" to authorizationCode))
}
