/*
 * Turns the selfie video creation response into domain instructions: the upload link becomes a
 * Uri, the locale comes from the response language, and the challenges from every API item are
 * flattened into one list.
 */
package com.gallerex.sdk.data.remote.repository

import android.net.Uri
import com.gallerex.sdk.data.remote.SelfieVideoApi
import com.gallerex.sdk.data.remote.SelfieVideoUploadService
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.data.remote.model.response.ChallengeApiModel
import com.gallerex.sdk.data.remote.model.response.CreateVideoResponseApiModel
import com.gallerex.sdk.domain.model.ActionChallenge
import com.gallerex.sdk.domain.model.Challenge
import com.gallerex.sdk.domain.model.ChallengeAction
import com.gallerex.sdk.domain.model.SelfieVideoInstructions
import com.gallerex.sdk.domain.model.VoiceChallenge
import com.gallerex.sdk.domain.repository.SelfieVideoRepository
import org.json.JSONException
import java.util.Locale

class SelfieVideoRepositoryImpl(val selfieVideoApi: SelfieVideoApi) : SelfieVideoRepository {

    suspend fun createVideo(request: ScanRequest): SelfieVideoInstructions =
        mapResponse(SelfieVideoUploadService(selfieVideoApi, request).createVideo())

    /**
     * The response language uses underscores, so "en_GB" becomes "en-GB" before
     * Locale.forLanguageTag parses it. Challenges keep the order of their source items.
     */
    fun mapResponse(response: CreateVideoResponseApiModel): SelfieVideoInstructions =
        SelfieVideoInstructions(
            id = response.id,
            uploadLink = Uri.parse(response.uploadLink),
            locale = Locale.forLanguageTag(response.language.replace("_", "-")),
            challenges = ArrayList(response.challenges.flatMap { challenge -> mapChallenge(challenge) })
        )

    companion object {
        // Only the types "actions" and "voice" are accepted, and any other type throws
        // JSONException. Each action string yields one ActionChallenge, and any string other than
        // "turnHeadLeft" maps to TURN_HEAD_RIGHT, so ["turnHeadLeft", "nod"] gives LEFT then
        // RIGHT. A voice item yields a single VoiceChallenge holding the whole value list, and it
        // throws when language is null.
        fun mapChallenge(challenge: ChallengeApiModel): List<Challenge> =
            when (challenge.type) {
                "actions" -> challenge.value.map { action -> if (action == "turnHeadLeft") ChallengeAction.TURN_HEAD_LEFT else ChallengeAction.TURN_HEAD_RIGHT }.map { challengeAction -> ActionChallenge(challengeAction) }
                "voice" -> listOf(VoiceChallenge(challenge.value, Locale.forLanguageTag((challenge.language ?: throw JSONException("No language specified for voice challenge")).replace("_", "-"))))
                else -> throw JSONException("Unrecognized challenge type: ${challenge.type}")
            }
    }
}
