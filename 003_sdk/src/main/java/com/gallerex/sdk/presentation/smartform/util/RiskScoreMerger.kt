package com.gallerex.sdk.presentation.smartform.util

/**
 * Adds derived risk-score entries that conditions can read like ordinary answers.
 */
object RiskScoreMerger {
    /**
     * Returns a copy of the answers with a `<key>__riskScore` entry for every key in riskScores,
     * holding the score of the chosen option, or 0 when there is none.
     */
    fun mergeRiskScores(
        answers: Map<String, String>,
        riskScores: Map<String, Map<String, Int>>
    ): Map<String, String> {
        val out = answers.toMutableMap()
        riskScores.forEach { (key, map) ->
            val chosen = answers[key]
            // An unanswered key or an option with no score both give 0, so every riskScores key
            // gets an entry.
            val score = chosen?.let { map[it] } ?: 0
            // Store the risk score alongside the answers
            out["${key}__riskScore"] = score.toString()
        }
        return out
    }
}
