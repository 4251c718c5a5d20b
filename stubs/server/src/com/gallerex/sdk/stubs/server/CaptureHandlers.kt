// Stand-in for the SDK's backend: identity documents, autofill, live photos, live videos and uploaded files.
package com.gallerex.sdk.stubs.server

import kotlinx.serialization.json.JsonObject
import java.io.ByteArrayInputStream
import java.util.Base64
import javax.imageio.ImageIO

/** Decoded image bytes, their content type and size; anything not decodable or too small is an in-flight failure (422). */
private class Image(val bytes: ByteArray, val contentType: String, val width: Int, val height: Int)

private fun ReplacementServer.decodeImage(data: String?): Image {
    val bytes = runCatching { Base64.getMimeDecoder().decode(required(data, "data").substringAfter("base64,")) }
        .getOrElse { throw ApiError(422, "image_not_decodable", "The image data is not valid base64") }
    val input = ImageIO.createImageInputStream(ByteArrayInputStream(bytes))
    val reader = ImageIO.getImageReaders(input).asSequence().firstOrNull()
        ?: throw ApiError(422, "image_not_decodable", "The image could not be read")
    reader.input = input
    val image = runCatching { reader.read(0) }.getOrElse { throw ApiError(422, "image_not_decodable", "The image is corrupt") }
    if (minOf(image.width, image.height) < minImageSide) {
        throw ApiError(422, "image_too_small", "The image is ${image.width}x${image.height}, at least $minImageSide px per side is needed")
    }
    return Image(bytes, reader.originatingProvider.mimeTypes.first(), image.width, image.height)
}

private fun ReplacementServer.storeFile(id: String, contentType: String, bytes: ByteArray): String {
    state.files[id] = contentType to bytes
    return "$baseUrl/files/$id"
}

internal fun ReplacementServer.createDocument(c: Call): Reply {
    val b = c.json
    val doc = rec(
        "id" to newId(), "clientId" to c.client, "type" to required(b.str("type"), "type"),
        "classification" to required(b.str("classification"), "classification"), "issuingCountry" to b.str("issuingCountry"),
        "requestMetadata" to b["requestMetadata"], "createdAt" to now(), "updatedAt" to now(), "sides" to obj(),
    )
    state.documents[doc.str("id")!!] = doc
    return jsonReply(pick(doc, "id", "clientId", "type", "classification", "issuingCountry", "createdAt", "updatedAt"))
}

internal fun ReplacementServer.uploadSide(c: Call): Reply {
    val doc = state.documents[c.args[0]] ?: notFound("Document", c.args[0])
    val b = c.json
    val image = decodeImage(b.str("data"))
    val id = newId()
    val side = rec(
        "id" to id, "fileName" to (b.str("fileName") ?: "${c.args[1]}.jpg"), "documentSide" to c.args[1],
        "downloadLink" to storeFile(id, image.contentType, image.bytes), "contentType" to image.contentType,
        "size" to image.bytes.size, "width" to image.width, "height" to image.height,
        "performInFlightCheck" to b["performInFlightCheck"], "createdAt" to now(), "updatedAt" to now(),
    )
    doc["sides"] = JsonObject(doc.sub("sides")!! + (c.args[1] to JsonObject(side)))
    doc["updatedAt"] = toJson(now())
    return jsonReply(side)
}

/** Extra document data such as the typed document number. */
internal fun ReplacementServer.documentDetails(c: Call): Reply {
    val doc = state.documents[c.args[0]] ?: notFound("Document", c.args[0])
    doc["details"] = JsonObject(doc.sub("details").orEmpty() + c.json)
    doc["updatedAt"] = toJson(now())
    return jsonReply(obj("statusCode" to "200"))
}

/** `documents/{documentId}/{uploadId or side}` removes one side; `documents/{clientId}/{documentId}` a whole document. */
internal fun ReplacementServer.deleteDocument(c: Call): Reply {
    val (a, b) = c.args
    val doc = state.documents[a]
    val side = doc.sub("sides")?.entries?.firstOrNull { it.key == b || it.value.str("id") == b }
    when {
        doc != null && side != null -> {
            state.files.remove(side.value.str("id"))
            doc["sides"] = JsonObject(doc.sub("sides")!! - side.key)
        }
        state.documents[b]?.str("clientId") == a -> state.documents.remove(b)!!.sub("sides")!!.values.forEach { state.files.remove(it.str("id")) }
        else -> notFound("Document resource", "$a/$b")
    }
    return jsonReply(obj("statusCode" to "200"))
}

/** What is known about the document and its holder, in the autofill shape. */
internal fun ReplacementServer.autofill(c: Call): Reply {
    val id = required(c.json.str("documentId"), "documentId")
    val doc = state.documents[id] ?: notFound("Document", id)
    val person = doc.str("clientId")?.let { state.clients[it] }.sub("personDetails")
    val number = doc.sub("details")?.entries?.firstOrNull { it.key.contains("number", true) }?.value
    val holder = listOf("firstName", "middleName", "lastName").mapNotNull { k -> person.str(k)?.let { k to listOf(it) } } +
        listOfNotNull(person.str("nationality")?.let { "nationality" to it }, person.str("gender")?.let { "gender" to it })
    return jsonReply(obj("extractedData" to obj(
        "holderDetails" to holder.toMap(),
        "documentDetails" to mapOf("documentNumber" to number, "documentType" to doc["type"], "issuingCountry" to doc["issuingCountry"]),
    )))
}

internal fun ReplacementServer.livePhoto(c: Call): Reply {
    val b = c.json
    val image = decodeImage(b.str("data"))
    val id = newId()
    val photo = rec(
        "id" to id, "clientId" to c.client, "downloadLink" to storeFile(id, image.contentType, image.bytes),
        "contentType" to image.contentType, "performLivenessCheck" to (b.str("performLivenessCheck") == "true"),
        "size" to image.bytes.size, "width" to image.width, "height" to image.height, "createdAt" to now(), "updatedAt" to now(),
    )
    listOf("activeChallenge", "activeChallengePassed", "purpose", "challengeReport", "requestMetadata")
        .forEach { k -> b[k]?.let { photo[k] = it } }
    state.photos[id] = photo
    return jsonReply(photo)
}

internal fun ReplacementServer.createVideo(c: Call): Reply {
    val b = c.json
    val id = newId()
    val language = b.str("language") ?: "en_US"
    val challenges = listOf(
        obj("type" to "actions", "value" to listOf("turnHeadLeft", "turnHeadRight").shuffled(), "language" to language),
        obj("type" to "voice", "value" to List(4) { (0..9).random().toString() }, "language" to language),
    )
    val video = rec(
        "id" to id, "clientId" to c.client, "uploadLink" to "$baseUrl/uploads/$id", "language" to language,
        "challenges" to challenges, "metadata" to b["metadata"], "createdAt" to now(),
    )
    state.videos[id] = video
    return jsonReply(pick(video, "id", "clientId", "uploadLink", "language", "challenges"))
}

/** The challenge timings (`transitionChallengesAt` or `items`) sent after the upload. */
internal fun ReplacementServer.updateVideo(c: Call): Reply {
    val video = state.videos[c.args[0]] ?: notFound("Live video", c.args[0])
    video.putAll(c.json - "clientId")
    video["updatedAt"] = toJson(now())
    return jsonReply(video - "metadata")
}

/** The file comes as the `video` part of a multipart form (as the SDK sends it) or as the whole body. */
internal fun ReplacementServer.uploadVideo(c: Call): Reply {
    val video = state.videos[c.args[0]] ?: notFound("Live video", c.args[0])
    val (type, bytes) = if (c.formParts.isEmpty()) c.contentType to c.body
        else c.formParts["video"] ?: throw ApiError(400, "validation_error", "The form has no video part")
    if (bytes.isEmpty()) throw ApiError(400, "validation_error", "The video file is empty")
    video["downloadLink"] = toJson(storeFile(c.args[0], type ?: "video/mp4", bytes))
    video["size"] = toJson(bytes.size)
    video["uploadedAt"] = toJson(now())
    return emptyReply
}

internal fun ReplacementServer.file(c: Call): Reply {
    val (type, bytes) = state.files[c.args[0]] ?: notFound("File", c.args[0])
    return Reply(200, type, bytes)
}
