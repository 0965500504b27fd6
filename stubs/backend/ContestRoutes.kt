// Stand-in for the app's own REST backend, for tests and the start command (not part of the app):
// contests — lists by status, detail, phase medias, the voting round, votes (once per media and
// phase, up to the phase's maxVotes, verified email only), guesses paid with credits, rankings.
package com.evdedex.agoraimages.backendstub

/** Rankings are recomputed every ten minutes; the app counts down to the next time (refreshAt) within that window. */
private const val RANKING_REFRESH = 600_000L
private val CONTEST_STATUSES = listOf("NOT_STARTED", "REVIEW", "PARTICIPATING", "FINALISTS", "VOTING", "WAITING_FOR_HERO", "HERO")

fun Routes.contestRoutes(s: BackendState) {
    fun contest(id: String?) = s.contest(id) ?: fail(11047, 404, "contest not found")

    get("media.v2/contests") {
        val statuses = q("status")?.split(",") ?: fail(11048, 400, "status required")
        if (statuses.any { it !in CONTEST_STATUSES }) fail(11048, 400, "invalid status")
        val byEnd = q("end_at") != null || statuses == listOf("HERO")
        val cursor = qLong(if (byEnd) "end_at" else "created_at")
        fun key(c: Contest) = if (byEnd) c.endAt else c.createdAt
        s.contests.filter { it.status in statuses && (cursor == null || key(it) < cursor) }
            .sortedByDescending(::key).take(qInt("size", 10)).map { s.contestJson(it, viewer) }
    }
    get("media.v2/contests/{id}") { s.contestJson(contest(p("id")), viewer) }
    get("media.v2/contests/phases/{id}/medias") {
        val (c, phase) = s.phase(p("id")) ?: fail(11077, 404, "phase not found")
        s.phaseMedias(c, phase).filter { m -> qLong("created_at")?.let { m.createdAt < it } ?: true }
            .take(qInt("size", 50)).map { s.mediaItem(it, viewer, phase) }
    }
    get("media.v2/contests/{id}/medias") {
        val c = contest(p("id"))
        c.phases.map { phase ->
            s.obj("contestId" to c.id, "id" to phase.id, "kind" to phase.kind, "status" to phase.status,
                "medias" to s.phaseMedias(c, phase).map { s.mediaItem(it, viewer, phase) })
        }
    }
    get("media.v2/contests/{id}/voting") {
        val c = contest(p("id"))
        val rounds = c.phases.filter { it.kind in VOTE_KINDS }
        val phase = rounds.firstOrNull { it.status == "ACTIVE" } ?: rounds.lastOrNull { it.status == "FINISHED" }
            ?: fail(11043, 404, "no voting round")
        val mine = phase.votes.count { it.userId == viewer?.id }
        s.obj(
            "contestId" to c.id, "currentPhaseId" to phase.id, "currentRound" to rounds.indexOf(phase) + 1, "totalRounds" to rounds.size,
            "startAt" to phase.startAt, "endAt" to phase.endAt, "refreshAt" to minOf(phase.endAt, (now() / RANKING_REFRESH + 1) * RANKING_REFRESH), "maxVotes" to phase.maxVotes,
            "userCurrentVotes" to mine, "userVotesLeft" to maxOf(phase.maxVotes - mine, 0),
            "medias" to s.ranking(c, phase).map { (m, score) ->
                val myVotes = phase.votes.count { it.mediaId == m.id && it.userId == viewer?.id }
                s.obj(
                    "mediaDetail" to s.mediaItem(m, viewer, phase), "score" to score, "myVotes" to myVotes,
                    "isSurviving" to (score.get("currentPosition").asInt <= c.finalistsNumber), "maxVotesAllowed" to 1,
                    "isVoteAllowed" to (viewer != null && phase.status == "ACTIVE" && myVotes == 0 && mine < phase.maxVotes),
                    "isParticipating" to (m.id in phase.medias)
                )
            }
        )
    }
    get("media.v2/contests/{id}/ranking-result") {
        val c = contest(p("id"))
        if (c.status != "HERO") fail(11048, 400, "contest is not finished")
        val last = c.phases.lastOrNull { it.kind in VOTE_KINDS } ?: fail(11043, 404, "no voting round")
        s.obj("contestId" to c.id, "medias" to s.ranking(c, last, heroFirst = true).map { (m, score) ->
            s.obj("mediaDetail" to s.mediaItem(m, viewer, last), "score" to score)
        })
    }
    post("media.v2/contests/medias/vote") {
        val b = json()
        val (c, phase) = s.phase(b.str("phaseId").orEmpty()) ?: fail(11053, 404, "phase not found")
        if (phase.kind !in VOTE_KINDS || phase.status != "ACTIVE") fail(11056, 400, "contest must be active")
        val m = s.phaseMedias(c, phase).firstOrNull { it.id == b.str("mediaId") } ?: fail(11054, 404, "contest media not found")
        s.requireVerifiedEmail(user)
        if (phase.votes.any { it.userId == user.id && it.mediaId == m.id }) fail(11052, 409, "media already voted")
        val mine = phase.votes.count { it.userId == user.id }
        if (mine >= phase.maxVotes) fail(11095, 409, "user already voted in this phase")
        val vote = Vote(s.nextVoteId(), user.id, m.id, now()).also { phase.votes += it }
        user.stars += phase.rewardStarsVoter
        val creditsWon = phase.rewardCreditsVoter.takeIf { mine + 1 == phase.maxVotes }?.also { user.coins += it }
        s.obj(
            "phaseId" to b.get("phaseId"), "id" to vote.id, "mediaId" to m.id, "userId" to user.id,
            "votes" to phase.votes.count { it.mediaId == m.id }, "winner" to (c.heroMediaId == m.id),
            "myVotes" to 1, "totalVotes" to mine + 1, "creditsWon" to creditsWon
        )
    }
    post("media.v2/contests/medias/guess") {
        val b = json()
        val c = contest(b.str("contestId"))
        if (c.status != "VOTING" && c.status != "FINALISTS") fail(11132, 400, "contest in invalid phase to guess")
        s.requireVerifiedEmail(user)
        if (c.guesses.containsKey(user.id)) fail(11133, 409, "user already guessed this contest")
        val phase = c.phases.firstOrNull { it.kind in VOTE_KINDS && it.status == "ACTIVE" } ?: fail(11132, 400, "no running round")
        val m = s.phaseMedias(c, phase).firstOrNull { it.id == b.str("mediaId") } ?: fail(11054, 404, "contest media not found")
        val credits = b.str("guessCredits")?.toIntOrNull() ?: 0
        if (credits < 0 || credits > user.coins) fail(11147, 400, "not enough credits to guess")
        user.coins -= credits
        c.guesses[user.id] = Guess(m.id, credits)
        s.obj("contestId" to c.id, "mediaId" to m.id, "guessCredits" to credits, "deviceId" to b.str("deviceId"))
    }
}
