// Stand-in for the SDK's backend: workflow sessions, steps, context, eID link gateway and consent pages.
package com.gallerex.sdk.stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.net.URLEncoder

internal fun ReplacementServer.startOrContinue(c: Call): Reply {
    if (isDenied(c.token!!)) throw ApiError(403, "access_restricted", "This client may not start the workflow")
    val b = c.json
    // 001's CreateSessionRequest(accessToken, clientId) carries the workflow template id in `clientId`.
    val legacy = b.str("workflowTemplateId") == null && b.str("workflowId") == null && b.str("clientId") in templates
    val templateId = required(b.firstStr("workflowTemplateId", "workflowId") ?: b.str("clientId")?.takeIf { legacy }, "workflowTemplateId")
    val template = templates[templateId] ?: notFound("Workflow template", templateId)
    val client = if (legacy) c.subject!! else c.client
    val session = b.str("sessionId")?.let { state.sessions[it] } ?: state.sessions.values.lastOrNull {
        it.str("clientId") == client && it.str("workflowTemplateId") == templateId && it.str("status") != "completed"
    } ?: LinkedHashMap<String, JsonElement>(template.jsonObject).apply {
        putAll(rec(
            "id" to newId(), "clientId" to client, "workflowId" to workflowIds[templateId], "status" to "in_progress",
            "input" to obj("type" to template.str("type")), "createdAt" to now(), "updatedAt" to now(),
        ))
        state.sessions[str("id")!!] = this
    }
    return sessionReply(session, b.str("includeDesignTokens") != "false")
}

internal fun ReplacementServer.getSession(c: Call) =
    sessionReply(state.sessions[c.args[0]] ?: notFound("Workflow session", c.args[0]), true)

private fun sessionReply(s: Rec, designTokens: Boolean) =
    jsonReply(if (designTokens) s else s - "designTokens")

/** Stores the resources on the task and answers with the next task (the same one when it was the last). */
internal fun ReplacementServer.submitStep(c: Call): Reply {
    val session = state.sessions[c.args[0]] ?: notFound("Workflow session", c.args[0])
    val b = c.json
    val taskId = required(b.firstStr("taskId", "session"), "taskId")
    val tasks = session["tasks"]!!.jsonArray.map { it.jsonObject }.toMutableList()
    val index = tasks.indexOfFirst { it.str("taskId") == taskId }.takeIf { it >= 0 } ?: notFound("Task", taskId)
    // 001's DocumentRequest sends its DocumentModels (type, id, result) as `documents`.
    val resources = b["resourceIds"] ?: b["documents"] ?: JsonArray(emptyList())
    val status = b.str("status") ?: "complete"
    tasks[index] = JsonObject(tasks[index] + rec("status" to status, "resourceIds" to resources))
    val next = tasks[index].str("defaultNextTask")?.let { id -> tasks.firstOrNull { it.str("taskId") == id } }
    session.putAll(rec(
        "tasks" to tasks, "lastCompletedTaskId" to taskId, "updatedAt" to now(),
        "status" to if (next == null || next.str("isFinalTask") == "true") "completed" else "in_progress",
    ))
    state.steps += obj("sessionId" to session.str("id"), "taskId" to taskId, "status" to status, "resourceIds" to resources, "at" to now())
    return jsonReply(next ?: tasks[index])
}

internal fun ReplacementServer.context(c: Call): Reply = when (val type = c.json.str("type")) {
    "contextualisation" -> jsonReply(data["countryConfig"])
    "eidmeta" -> jsonReply(data.sub("eidMeta").orEmpty() + mapOf("iduDomain" to baseUrl, "eidDomain" to baseUrl))
    "address_transform" -> autocomplete(c)
    else -> throw ApiError(400, "validation_error", "Unknown context type $type")
}

internal fun ReplacementServer.linkGateway(c: Call): Reply {
    val link = rec("state" to newId(), "clientId" to c.client, "request" to c.json, "createdAt" to now())
    state.eidLinks[link.str("state")!!] = link
    val url = "$baseUrl/eid/authorize?state=${link.str("state")}"
    return jsonReply(obj("authorizeUrl" to url, "state" to link.str("state"), "redirectUrl" to url))
}

/** The user "authorizes" at the scheme: issues a code and sends it to the requested redirect, if any. */
internal fun ReplacementServer.eidAuthorize(c: Call): Reply {
    val s = required(c.query["state"], "state")
    val link = state.eidLinks[s] ?: notFound("eID authorization", s)
    val code = newId().also { link.putAll(rec("code" to it, "authorizedAt" to now())) }
    val redirect = link["request"].firstStr("redirectUrl", "redirectUri")
        ?: return textReply("<html><body><p>eID authorized.</p><p id=\"code\">$code</p></body></html>", "text/html; charset=utf-8")
    val target = redirect + (if ('?' in redirect) "&" else "?") + "code=${URLEncoder.encode(code, "UTF-8")}&state=$s"
    return Reply(302, null, ByteArray(0), mapOf("Location" to target))
}

/** The eID broker's OpenID discovery (this server is the issuer the eID config names). */
internal fun ReplacementServer.eidDiscovery(c: Call): Reply = jsonReply(obj(
    "issuer" to baseUrl, "authorization_endpoint" to "$baseUrl/eid/authorize", "jwks_uri" to "$baseUrl/eid/jwks",
    "response_types_supported" to listOf("code"), "subject_types_supported" to listOf("public"),
    "id_token_signing_alg_values_supported" to listOf("RS256"),
))

internal fun ReplacementServer.consent(c: Call): Reply {
    val lang = c.args[0].removeSuffix(".html")
    val html = data.sub("consent").str(lang) ?: notFound("Consent page", lang)
    return textReply(html, "text/html; charset=utf-8")
}
