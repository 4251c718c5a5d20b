// Stand-in for the SDK's backend: the HTTP server, its routes, in-memory state and inspection endpoints.
package com.gallerex.sdk.stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Everything the server has been told, kept in memory. Guard access with `synchronized(state)`. */
class ServerState {
    val sessions = LinkedHashMap<String, Rec>()
    val steps = ArrayList<JsonObject>()
    val documents = LinkedHashMap<String, Rec>()
    val files = LinkedHashMap<String, Pair<String, ByteArray>>()
    val photos = LinkedHashMap<String, Rec>()
    val videos = LinkedHashMap<String, Rec>()
    val addresses = LinkedHashMap<String, Rec>()
    val clients = LinkedHashMap<String, Rec>()
    val otpRequests = ArrayList<Rec>()
    val otpCodes = HashMap<String, String>()
    val eidLinks = LinkedHashMap<String, Rec>()
    val analyticsEvents = ArrayList<JsonElement>()

    /** The state as JSON; OTP codes and file bytes are left out. */
    fun toJson() = obj(
        "sessions" to sessions.values, "steps" to steps, "documents" to documents.values, "photos" to photos.values,
        "videos" to videos.values, "addresses" to addresses.values, "clients" to clients, "otpRequests" to otpRequests,
        "eidLinks" to eidLinks.values, "analyticsEvents" to analyticsEvents,
    )
}

class ReplacementServer(
    port: Int = 0,
    workflowsFile: File = File(System.getProperty("replacement.workflows", "stubs/server/workflows.json")),
    val deniedTokens: MutableSet<String> = mutableSetOf("forbidden"),
    var minImageSide: Int = 64,
) {
    private class Route(val methods: List<String>, val pattern: List<String>, val auth: Boolean, val handler: (Call) -> Reply)

    val state = ServerState()
    internal val data: JsonObject = Json.parseToJsonElement(workflowsFile.readText()).jsonObject
    internal val templates = data["templates"]!!.jsonArray.associateBy { it.str("workflowTemplateId")!! }
    internal val workflowIds = templates.mapValues { newId() }
    private val routes = ArrayList<Route>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    init {
        on("POST", "/v1/workflowSessions/startOrContinue", h = ::startOrContinue)
        on("POST", "/v1/workflowSessions/*/step", h = ::submitStep)
        on("GET", "/v1/workflowSessions/*", h = ::getSession)
        on("POST", "/v1/init") { jsonReply(obj()) }
        on("GET", "/v1/static/supportedDocuments") { jsonReply(data["supportedDocuments"]) }
        on("POST", "/prod/v1/context", h = ::context)
        on("POST", "/prod/v1/link-gateway", h = ::linkGateway)
        on("GET", "/eid/authorize", auth = false, h = ::eidAuthorize)
        on("GET", "/.well-known/openid-configuration", auth = false, h = ::eidDiscovery)
        on("GET", "/android-sdk/userConsent/*", auth = false, h = ::consent)
        on("POST", "/v1/documents", h = ::createDocument)
        on("POST", "/v1/documents/*/upload/*", h = ::uploadSide)
        on("POST", "/v1/documents/*", h = ::documentDetails)
        on("DELETE", "/v1/documents/*/*", h = ::deleteDocument)
        on("POST", "/v1/autofill", h = ::autofill)
        on("POST", "/v1/livePhotos", h = ::livePhoto)
        on("POST", "/v1/liveVideos", h = ::createVideo)
        on("POST|PUT|PATCH", "/v1/liveVideos/*", h = ::updateVideo)
        on("PUT", "/uploads/*", auth = false, h = ::uploadVideo)
        on("GET", "/files/*", auth = false, h = ::file)
        on("POST", "/v1/addresses/autocomplete", h = ::autocomplete)
        on("POST", "/v1/addresses", h = ::saveAddress)
        on("POST", "/v1/addresses/*", h = ::saveAddress)
        on("POST", "/v1/clients/update", h = ::updateClient)
        on("POST", "/v1/otp/*/request", h = ::requestOtp)
        on("POST", "/v1/otp/*/verify", h = ::verifyOtp)
        on("POST", "/v1/analytics/events") { state.analyticsEvents += it.json; jsonReply(obj()) }
        on("GET", "/_state", auth = false) { jsonReply(state.toJson()) }
        on("GET", "/_otp", auth = false) { c ->
            val contact = required(c.query["contact"], "contact")
            jsonReply(obj("contact" to contact, "code" to (state.otpCodes[contact] ?: notFound("OTP for", contact))))
        }
        on("GET", "/_token", auth = false) { textReply(mintToken(required(it.query["clientId"], "clientId"), it.query - "clientId")) }
        server.createContext("/", ::dispatch)
        server.executor = executor
    }

    fun start() = apply { server.start() }

    fun stop() {
        server.stop(0)
        executor.shutdown()
    }

    fun snapshot(): JsonObject = synchronized(state) { state.toJson() }

    /** The last code "sent" to an email, phone number or Aadhaar number. */
    fun otpCode(contact: String): String? = synchronized(state) { state.otpCodes[contact] }

    /** An unsigned client JWT; [options] override entries of the `options` claim. */
    fun mintToken(clientId: String, options: Map<String, String> = emptyMap()): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        fun part(o: Any) = b64.encodeToString(toJson(o).toString().toByteArray())
        val iat = System.currentTimeMillis() / 1000
        val opts = mapOf(
            "hideGalleRexLogo" to false, "enableCustomLogo" to false, "enableTextBrand" to false,
            "enableCustomCallbacks" to true, "enableNfc" to false, "enableAddressAutocomplete" to false,
            "enableWhiteLabeling" to false, "identityCheckLivenessAttempts" to 3, "documentInflightTestAttempts" to 3,
            "nfcReadAttempts" to 3,
        ) + options - "environment"
        val payload = mapOf(
            "sub" to clientId, "environment" to (options["environment"] ?: "sandbox"), "iat" to iat, "exp" to iat + 86400,
            "options" to opts, "urls" to mapOf("api" to "$baseUrl/v1", "sync" to baseUrl, "crossDevice" to baseUrl),
        )
        return part(mapOf("alg" to "none", "typ" to "JWT")) + "." + part(payload) + "." + b64.encodeToString("unsigned".toByteArray())
    }

    private fun jwtPayload(token: String) = runCatching { String(Base64.getUrlDecoder().decode(token.split('.')[1])) }.getOrDefault("")

    /** A token is denied when a deny-list entry occurs in it or in its decoded JWT payload. */
    internal fun isDenied(token: String) = deniedTokens.any { token.contains(it) || jwtPayload(token).contains(it) }

    private fun on(methods: String, path: String, auth: Boolean = true, h: (Call) -> Reply) {
        routes += Route(methods.split('|'), path.split('/').filter { it.isNotEmpty() }, auth, h)
    }

    private fun dispatch(ex: HttpExchange) {
        val reply = try {
            val segs = ex.requestURI.path.split('/').filter { it.isNotEmpty() }
            val route = routes.firstOrNull { r ->
                ex.requestMethod in r.methods && r.pattern.size == segs.size &&
                    r.pattern.indices.all { r.pattern[it] == "*" || r.pattern[it] == segs[it] }
            } ?: throw ApiError(404, "not_found", "No route for ${ex.requestMethod} ${ex.requestURI.path}")
            val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.ifEmpty { null }
            if (route.auth && token == null) throw ApiError(401, "unauthorized", "Missing authorization token")
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val kv = it.split('=', limit = 2)
                URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
            val subject = token?.let { runCatching { Json.parseToJsonElement(jwtPayload(it)).str("sub") }.getOrNull() ?: it }
            val call = Call(segs.filterIndexed { i, _ -> route.pattern[i] == "*" }, query, ex.requestBody.readBytes(), token, subject,
                ex.requestHeaders.getFirst("Content-Type"))
            synchronized(state) { route.handler(call) }
        } catch (e: ApiError) {
            jsonReply(obj("type" to e.type, "message" to e.message), e.status)
        } catch (e: Exception) {
            jsonReply(obj("type" to "server_error", "message" to e.toString()), 500)
        }
        reply.contentType?.let { ex.responseHeaders.set("Content-Type", it) }
        reply.headers.forEach { (k, v) -> ex.responseHeaders.set(k, v) }
        ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        ex.responseBody.use { it.write(reply.body) }
    }
}

fun main(args: Array<String>) {
    val server = ReplacementServer(args.getOrNull(0)?.toInt() ?: 8080, File(args.getOrNull(1) ?: "stubs/server/workflows.json")).start()
    println("Replacement server listening on ${server.baseUrl}")
}
