/*
 * Converts the server's create-video response into SelfieInstructions by parsing the upload link
 * as a Uri, normalising the language tag and expanding each challenge into zero or more domain
 * challenges. The class also exposes its remote client as selfieVideoApi, which the package-level
 * video functions use for their calls. A voice challenge without a language aborts the whole
 * conversion with a JSONException, while unknown challenge types are logged and dropped.
 */
package com.gallerex.sdk.data.remote.repository

import android.net.Uri
import android.util.Log
import com.gallerex.sdk.data.remote.RemoteClientConfig
import com.gallerex.sdk.data.remote.model.response.ChallengeApiModel
import com.gallerex.sdk.data.remote.model.response.CreateVideoResponseApiModel
import com.gallerex.sdk.domain.model.CaptureSession
import com.gallerex.sdk.domain.model.SelfieAction
import com.gallerex.sdk.domain.model.SelfieActionChallenge
import com.gallerex.sdk.domain.model.SelfieChallenge
import com.gallerex.sdk.domain.model.SelfieInstructions
import com.gallerex.sdk.domain.repository.DomainSelfieVideoRepository
import org.json.JSONException
import java.util.Locale

class SelfieVideoRepository(val selfieVideoApi: RemoteClientConfig): DomainSelfieVideoRepository {

    /**
     * Convenience method to create and return [SelfieInstructions] based
     * on the provided parameters.
     *
     * @param model Parsed [CreateVideoResponseApiModel].
     * @return The [SelfieInstructions].
     */
    internal fun toVideoModel(model: CreateVideoResponseApiModel): SelfieInstructions {
        val id = model.id
        val uploadUri = Uri.parse(model.uploadLink)
        // Locale.forLanguageTag expects hyphens, so en_GB becomes en-GB here; with underscores the
        // tag would not be read as a language-region pair.
        val language = model.language.replace("_", "-")
        // flatMap keeps server order and lets one API challenge become several domain challenges
        // (one per action) or none.
        val challenges = model.challenges
            .flatMap { challenge ->
                toChallengeModels(challenge)
            }

        return SelfieInstructions(
            id = id,
            uploadUri = uploadUri,
            language = Locale.forLanguageTag(language),
            challenges = challenges
        )
    }

    /**
     * Maps only the challenge types the SDK can execute; unknown types are skipped.
     */
    private fun toChallengeModels(
        model: ChallengeApiModel
    ): List<SelfieChallenge> {
        return when (model.type) {
            "voice" -> {
                // A null language throws rather than skipping the challenge, so the error escapes
                // toVideoModel to the caller.
                val challenge = CaptureSession(model.value, model.language?.replace("_", "-")?.let { Locale.forLanguageTag(it) }
                    ?: throw JSONException("No language specified for voice challenge"))
                listOf(challenge)
            }
            "actions" -> {
                // Each action string gives one SelfieActionChallenge, and any value other than
                // turnHeadLeft maps to TURN_HEAD_RIGHT, so [turnHeadLeft, nod] gives LEFT then
                // RIGHT.
                model.value
                    .map { action ->
                        if (action == "turnHeadLeft") SelfieAction.TURN_HEAD_LEFT
                        else SelfieAction.TURN_HEAD_RIGHT
                    }
                    .map(::SelfieActionChallenge)
            }
            else -> {
                Log.w("SelfieVideoRepository", "Skipping unrecognised challenge type: ${model.type}")
                emptyList()
            }
        }
    }
}
