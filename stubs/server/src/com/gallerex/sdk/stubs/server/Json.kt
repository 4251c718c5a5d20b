// Stand-in for the SDK's backend: JSON, request and error helpers shared by the handlers.
package com.gallerex.sdk.stubs.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.time.Instant
import java.util.UUID

typealias Rec = MutableMap<String, JsonElement>

/** Sent back as the `{type, message}` error body the SDK parses. */
class ApiError(val status: Int, val type: String, message: String) : Exception(message)

class Reply(val status: Int, val contentType: String?, val body: ByteArray, val headers: Map<String, String> = emptyMap())

class Call(
    val args: List<String>, val query: Map<String, String>, val body: ByteArray, val token: String?, val subject: String?,
    val contentType: String?,
) {
    val json: JsonObject by lazy {
        runCatching { Json.parseToJsonElement(String(body)) as JsonObject }
            .getOrElse { throw ApiError(400, "invalid_request", "Body must be a JSON object") }
    }

    /** A multipart body's parts by field name: each part's content type (null when not given) and bytes; empty for other bodies. */
    val formParts: Map<String, Pair<String?, ByteArray>> by lazy {
        val params = contentType.orEmpty().split(';').map { it.trim() }
        val boundary = params.firstOrNull { it.startsWith("boundary=", true) }?.substringAfter('=')?.trim('"')
        if (!params[0].startsWith("multipart/", true) || boundary.isNullOrEmpty()) return@lazy emptyMap()
        // ISO-8859-1 maps each byte to one char, so the file bytes come back unchanged
        ("\r\n" + String(body, Charsets.ISO_8859_1)).split("\r\n--$boundary").drop(1).takeWhile { !it.startsWith("--") }.associate { part ->
            val (head, content) = part.substringAfter("\r\n").split("\r\n\r\n", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            val headers = head.split("\r\n").associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val name = headers["content-disposition"].orEmpty().split(';').map { it.trim() }
                .firstOrNull { it.startsWith("name=") }?.substringAfter('=')?.trim('"').orEmpty()
            name to (headers["content-type"] to content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    /** The SDK overwrites `clientId` with its stored credential; without one the token's `sub` (or the raw token) identifies the client. */
    val client: String get() = json.str("clientId")?.takeIf { it.isNotBlank() } ?: subject!!
}

fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(v.map(::toJson))
    else -> JsonPrimitive(v.toString())
}

fun obj(vararg p: Pair<String, Any?>) = JsonObject(p.associate { it.first to toJson(it.second) })

fun rec(vararg p: Pair<String, Any?>): Rec = p.associateTo(LinkedHashMap()) { it.first to toJson(it.second) }

/** Reads a string (or any primitive as text) from a JSON object or a [Rec]. */
fun Any?.str(key: String): String? = ((this as? Map<*, *>)?.get(key) as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content

fun Any?.firstStr(vararg keys: String): String? = keys.firstNotNullOfOrNull { str(it)?.takeIf(String::isNotBlank) }

fun Any?.sub(key: String): JsonObject? = (this as? Map<*, *>)?.get(key) as? JsonObject

fun required(value: String?, field: String): String =
    value?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "validation_error", "$field is required")

fun notFound(what: String, id: String): Nothing = throw ApiError(404, "not_found", "$what $id not found")

fun jsonReply(e: Any?, status: Int = 200) = Reply(status, "application/json", toJson(e).toString().toByteArray())

fun textReply(text: String, type: String = "text/plain; charset=utf-8", status: Int = 200) =
    Reply(status, type, text.toByteArray())

val emptyReply = Reply(200, null, ByteArray(0))

fun newId() = UUID.randomUUID().toString()

fun now() = Instant.now().toString()

/** Picks [keys] of [r], writing JSON null for absent ones (some SDK models require the key). */
fun pick(r: Map<String, JsonElement>, vararg keys: String) = JsonObject(keys.associateWith { r[it] ?: JsonNull })
