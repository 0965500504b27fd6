// Stand-in for the app's own REST backend, for tests and the start command (not part of the app):
// its in-memory state, seeded from seed.json (times there are hours from the start, "{server}" is
// the server's URL), and the JSON shapes the app's response models read.
package com.evdedex.agoraimages.backendstub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.awt.image.BufferedImage
import java.util.UUID
import javax.imageio.ImageIO

const val HOUR = 3_600_000L
const val TOKEN_SECONDS = 86_400L
val VOTE_KINDS = listOf("VOTING", "TOP_5", "FINALISTS")
val PUBLISHED = listOf("ACTIVE", "NSFW")

fun now() = System.currentTimeMillis()
fun newId() = UUID.randomUUID().toString()

class User(
    var id: String = "", var username: String = "", var email: String? = null, var password: String? = null,
    var name: String? = null, var biography: String? = null, var gender: String? = null,
    var locationDescription: String? = null, var birthDate: Long? = null, var contactEmail: String? = null,
    var profileImage: String? = null, var emailStatus: String = "VERIFIED", var phone: String? = null,
    var phoneStatus: String? = null, var facebookId: String? = null, var googleAuthToken: String? = null,
    var status: String = "OK", var isVerified: Boolean = false, var isPremium: Boolean = false,
    var unlimitedUploads: Boolean = false, var stars: Long = 0, var coins: Int = 0, var lastFreeCreditAt: Long = 0,
    var gdprVersion: String? = null, var acceptMarketing: Boolean = false, var locale: String? = null,
    var socialNetworks: JsonObject? = null, var follows: MutableSet<String> = mutableSetOf(),
    var starredBy: MutableSet<String> = mutableSetOf(), var thanksGiven: Long = 0,
    var disabledNotifications: MutableSet<String> = mutableSetOf(), var profileChanges: MutableList<Long> = mutableListOf()
)

class Power(var userId: String = "", var at: Long = 0)

class Media(
    var id: String = "", var authorId: String = "", var type: String = "IMAGE", var title: String? = null,
    var description: String? = null, var userTags: String? = null, var locationDescription: String? = null,
    var location: JsonObject? = null, var width: Int = 1080, var height: Int = 1080, var createdAt: Long = 0,
    var status: String = "ACTIVE", var contestId: String? = null, var duration: Long? = null, var fps: Float? = null,
    var orientation: String? = null, var starredBy: MutableSet<String> = mutableSetOf(),
    var powers: MutableList<Power> = mutableListOf(), var pendingFiles: MutableSet<String> = mutableSetOf()
) {
    val file get() = if (type == "VIDEO") "$id.mp4" else "$id.jpg"
    val cover get() = if (type == "VIDEO") "$id-cover.jpg" else "$id.jpg"
}

class Vote(var id: Int = 0, var userId: String = "", var mediaId: String = "", var at: Long = 0)
class Guess(var mediaId: String = "", var credits: Int = 0)

class Phase(
    var id: String = "", var kind: String = "", var status: String = "PENDING", var startAt: Long = 0, var endAt: Long = 0,
    var freeVotes: Int = 0, var maxVotes: Int = 3, var rewardCreditsFinalist: Int = 0, var rewardMoneyFinalist: Int = 0,
    var rewardStarsFinalist: Int = 0, var rewardStarsVoter: Int = 1, var rewardCreditsVoter: Int = 1,
    var rewardTextFinalist: String? = null, var medias: MutableList<String> = mutableListOf(),
    var votes: MutableList<Vote> = mutableListOf()
)

class Contest(
    var id: String = "", var title: String = "", var status: String = "PARTICIPATING",
    var authorId: String = "00000000-0000-0000-0000-000000000000", var requesterName: String = "Photo Contest",
    var createdAt: Long = 0, var startAt: Long = 0, var endAt: Long = 0, var coinsPerMedia: Int = 0, var freeMedias: Int = 1,
    var isFreeUpload: Boolean = false, var finalistsNumber: Int = 5, var rewardCreditsHero: Int = 0,
    var rewardStarsHero: Int = 0, var rewardTextHero: String = "", var rewardMoneyHero: Int = 0,
    var heroMediaId: String? = null, var type: String? = null, var minDurationVideo: Int? = null,
    var maxDurationVideo: Long? = null, var phases: MutableList<Phase> = mutableListOf(),
    var guesses: MutableMap<String, Guess> = mutableMapOf()
)

class MediaCollection(
    var id: String = "", var userId: String = "", var name: String = "", var updatedAt: Long = 0,
    var medias: MutableList<String> = mutableListOf()
)

class Notification(
    var id: String = "", var receiverId: String = "", var senderId: String = "", var kind: String = "",
    var data: JsonObject = JsonObject(), var createdAt: Long = 0, var isRead: Boolean = false, var isGrateful: Boolean = false
)

class Product(
    var productId: String = "", var name: String = "", var imageUrl: String = "", var bestSeller: Boolean = false,
    var platform: String = "android", var credits: Int = 0, var initDate: Long? = null, var endDate: Long? = null
)

class Setting(var type: String = "", var editable: Boolean = true, var enabled: Boolean = true)
class Terms(var version: String = "", var url: String = "", var createdAt: Long = 0)
class AppVersion(var latest: String = "", var minimum: String = "")
class Token(var userId: String? = null, var expiresAt: Long = 0)
class PhoneCheck(var userId: String = "", var phone: String = "", var code: String = "")
class Recovery(var email: String = "", var ip: String = "", var at: Long = 0, var token: String = "")
class Report(var userId: String = "", var mediaId: String = "", var kind: String = "")
class Share(var id: String = "", var userId: String = "", var entityId: String = "", var kind: String = "", var createdAt: Long = 0)

/** Everything the server knows. The seed file fills the first group; the rest grows as the app calls. */
class BackendState(
    var users: MutableList<User> = mutableListOf(),
    var media: MutableList<Media> = mutableListOf(),
    var contests: MutableList<Contest> = mutableListOf(),
    var collections: MutableList<MediaCollection> = mutableListOf(),
    var notifications: MutableList<Notification> = mutableListOf(),
    var products: MutableList<Product> = mutableListOf(),
    var publicParams: MutableMap<String, String> = mutableMapOf(),
    var privateParams: MutableMap<String, String> = mutableMapOf(),
    var notificationSettings: MutableList<Setting> = mutableListOf(),
    var terms: Terms = Terms(),
    var appVersion: AppVersion = AppVersion(),
    var usernameBlacklist: MutableList<String> = mutableListOf(),
    var pages: MutableMap<String, String> = mutableMapOf(),
    // Set by the running server and by tests.
    var url: String = "",
    var accessTokens: MutableMap<String, Token> = mutableMapOf(),
    var refreshTokens: MutableMap<String, String> = mutableMapOf(),
    var files: MutableMap<String, ByteArray> = mutableMapOf(),
    var uploadSlots: MutableMap<String, String> = mutableMapOf(),
    var phoneChecks: MutableMap<String, PhoneCheck> = mutableMapOf(),
    var emailTokens: MutableMap<String, String> = mutableMapOf(),
    var recoveries: MutableList<Recovery> = mutableListOf(),
    var reports: MutableList<Report> = mutableListOf(),
    var shares: MutableList<Share> = mutableListOf(),
    /** Store purchase tokens a test has marked paid; verification refuses any other. */
    var paidPurchaseTokens: MutableSet<String> = mutableSetOf(),
    var verifiedPurchases: MutableMap<String, String> = mutableMapOf(),
    var events: MutableList<JsonObject> = mutableListOf()
) {
    @Transient val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    @Transient private var voteSeq = 1000

    companion object {
        fun load(seedText: String, url: String): BackendState =
            Gson().fromJson(seedText.replace("{server}", url), BackendState::class.java).apply {
                this.url = url
                val t0 = now()
                fun at(h: Long) = t0 + h * HOUR
                media.forEach { m -> m.createdAt = at(m.createdAt); m.powers.forEach { it.at = at(it.at) } }
                contests.forEach { c ->
                    c.createdAt = at(c.createdAt); c.startAt = at(c.startAt); c.endAt = at(c.endAt)
                    c.phases.forEach { p -> p.startAt = at(p.startAt); p.endAt = at(p.endAt); p.votes.forEach { it.at = at(it.at) } }
                }
                collections.forEach { it.updatedAt = at(it.updatedAt) }
                notifications.forEach { it.createdAt = at(it.createdAt) }
                terms.createdAt = at(terms.createdAt)
            }
    }

    // Lookups

    fun user(id: String?) = users.firstOrNull { it.id == id }
    fun userByName(name: String) = users.firstOrNull { it.username.equals(name, true) }
    fun userByEmail(email: String) = users.firstOrNull { it.email.equals(email, true) }
    fun media(id: String?) = media.firstOrNull { it.id == id }
    fun contest(id: String?) = contests.firstOrNull { it.id == id }
    fun published(id: String?) = media(id)?.takeIf { it.status in PUBLISHED } ?: fail(11001, 404, "media not found")
    fun publishedMedia() = media.filter { it.status in PUBLISHED }.sortedByDescending { it.createdAt }
    fun phase(id: String): Pair<Contest, Phase>? =
        contests.firstNotNullOfOrNull { c -> c.phases.firstOrNull { it.id == id }?.let { c to it } }

    fun phaseMedias(c: Contest, p: Phase): List<Media> =
        if (p.kind == "PARTICIPATING") publishedMedia().filter { it.contestId == c.id }
        else p.medias.mapNotNull { media(it) }.filter { it.status in PUBLISHED }

    fun followers(u: User) = users.filter { u.id in it.follows }

    // Sessions and tokens

    fun authorize(header: String?, access: Access): User? {
        val token = accessTokens[header?.removePrefix("Bearer ")?.trim() ?: ""]
        if (token == null || token.expiresAt < now()) throw ApiError(401, 0)
        val user = user(token.userId)
        if (token.userId != null && (user == null || user.status != "OK")) throw ApiError(401, 0)
        if (access == Access.USER && user == null) throw ApiError(401, 0)
        return user
    }

    fun accessToken(userId: String?) = newId().also { accessTokens[it] = Token(userId, now() + TOKEN_SECONDS * 1000) }

    fun session(u: User): JsonObject {
        if (u.status != "OK") fail(12006, 400, "user status is not ok")
        val refresh = newId().also { refreshTokens[it] = u.id }
        return obj("success" to true, "accessToken" to accessToken(u.id), "refreshToken" to refresh, "expiresIn" to TOKEN_SECONDS, "userId" to u.id)
    }

    /** Voting and guessing need a verified email (the app maps 11120 and 11119). */
    fun requireVerifiedEmail(u: User) {
        if (u.email.isNullOrBlank() || u.email == "-") fail(11120, 400, "email missing")
        if (u.emailStatus != "VERIFIED") fail(11119, 400, "email not verified")
    }

    // Wallet and params

    fun param(key: String) = privateParams[key] ?: publicParams[key]

    fun freeCreditInterval(): Long {
        val (qty, unit) = (param("free_coins_interval") ?: "24_hours").split("_").let { it[0].toLong() to it.getOrElse(1) { "" } }
        return qty * when (unit) { "weeks" -> 168 * HOUR; "days" -> 24 * HOUR; "hours" -> HOUR; "minutes" -> 60_000L; "seconds" -> 1000L; else -> 1L }
    }

    fun wallet(u: User) = obj(
        "walletId" to "wallet-${u.id}", "userId" to u.id, "coins" to u.coins,
        "lastFreeCreditDate" to if (u.lastFreeCreditAt == 0L) 0L else u.lastFreeCreditAt + freeCreditInterval()
    )

    /** Uploads to a paid contest are free up to freeMedias per user and 24 h; each further one costs coinsPerMedia. */
    fun contestUploadsInWindow(c: Contest, u: User) =
        media.filter { it.contestId == c.id && it.authorId == u.id && it.status != "DELETED" && it.createdAt > now() - 24 * HOUR }

    fun participationCost(c: Contest, u: User) =
        if (c.isFreeUpload || u.isPremium || u.unlimitedUploads || contestUploadsInWindow(c, u).size < c.freeMedias) 0 else c.coinsPerMedia

    fun nextParticipationTime(c: Contest, viewer: User?): Long? {
        val window = viewer?.let { contestUploadsInWindow(c, it) } ?: return null
        return if (window.size < c.freeMedias || window.isEmpty()) null else window.minOf { it.createdAt } + 24 * HOUR
    }

    fun notify(receiverId: String, sender: User, kind: String, data: JsonObject) {
        val receiver = user(receiverId) ?: return
        if (receiver.id == sender.id || kind in receiver.disabledNotifications) return
        notifications += Notification(newId(), receiver.id, sender.id, kind, data, now())
    }

    fun nextVoteId() = ++voteSeq

    // Files: uploads put through signed URLs, and a plain solid placeholder for any image never uploaded

    fun fileUrl(name: String) = "${url}files/$name"

    fun signedUrl(file: String): String = newId().let { sig -> uploadSlots[sig] = file; "${url}s3/$file?signature=$sig" }

    fun fileBytes(name: String): Raw? {
        files[name]?.let { return Raw(it, if (name.endsWith(".mp4")) "video/mp4" else "image/jpeg") }
        if (!name.endsWith(".jpg") && !name.endsWith(".png")) return null
        val img = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        val rgb = (name.hashCode() and 0x7F7F7F) + 0x404040
        img.setRGB(0, 0, 96, 96, IntArray(96 * 96) { rgb }, 0, 96)
        return Raw(ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray(), "image/png")
    }

    // JSON shapes read by the app's response models

    fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) -> if (v != null) add(k, v as? JsonElement ?: gson.toJsonTree(v)) }
    }

    fun level(stars: Long) = 1 + (stars / 100).toInt()

    fun compact(u: User, viewer: User?) = obj(
        "userId" to u.id, "stars" to u.stars, "username" to u.username, "level" to level(u.stars),
        "profileImage" to u.profileImage?.let(::fileUrl), "name" to u.name, "following" to (viewer?.follows?.contains(u.id) == true),
        "emailStatus" to u.emailStatus, "phoneStatus" to u.phoneStatus, "socialNetworks" to u.socialNetworks,
        "contactEmail" to u.contactEmail, "isVerified" to u.isVerified, "isPremium" to u.isPremium
    )

    fun profile(u: User, viewer: User?): JsonObject {
        val own = viewer?.id == u.id
        val powered = media.filter { m -> m.powers.any { it.userId == u.id } }
        val lvl = level(u.stars)
        return obj(
            "userId" to u.id, "username" to u.username, "name" to u.name, "biography" to u.biography, "gender" to u.gender,
            "profileImage" to u.profileImage?.let(::fileUrl), "contactEmail" to u.contactEmail,
            "locationDescription" to u.locationDescription, "birthDate" to u.birthDate?.toString(),
            "socialNetworks" to u.socialNetworks, "followers" to followers(u).size, "following" to u.follows.size,
            "followingCount" to u.follows.size, "isFollowing" to (viewer?.follows?.contains(u.id) == true),
            "isStarred" to (viewer != null && viewer.id in u.starredBy), "isVerified" to u.isVerified,
            "isPremium" to u.isPremium, "unlimitedUploads" to u.unlimitedUploads, "stars" to u.stars, "level" to lvl,
            "levelStarsFrom" to (lvl - 1) * 100L, "levelStarsTo" to lvl * 100L, "phoneStatus" to u.phoneStatus,
            "emailStatus" to u.emailStatus, "power" to powered.size,
            "powerDate" to powered.flatMap { it.powers }.filter { it.userId == u.id }.maxOfOrNull { it.at },
            "totalMedias" to media.count { it.authorId == u.id && it.status in PUBLISHED },
            "totalPowerMedias" to powered.size, "totalThankYouGiven" to u.thanksGiven,
            "email" to u.email.takeIf { own }, "phone" to u.phone.takeIf { own }, "facebookId" to u.facebookId.takeIf { own },
            "acceptMarketing" to u.acceptMarketing.takeIf { own }
        )
    }

    /** The media details object (type IMAGE or VIDEO); [phase] adds the votes of that phase. */
    fun mediaDetail(m: Media, viewer: User?, phase: Phase? = null): JsonObject {
        val contest = contest(m.contestId)
        val lastPower = m.powers.maxByOrNull { it.at }?.let { user(it.userId) }
        val saved = collections.firstOrNull { it.userId == viewer?.id && m.id in it.medias }
        return obj(
            "mediaId" to m.id, "type" to m.type, "title" to m.title,
            "mediaDescription" to obj("title" to (m.title ?: ""), "description" to (m.description ?: "")),
            "userTags" to m.userTags, "locationDescription" to m.locationDescription, "createdAt" to m.createdAt,
            "width" to m.width, "height" to m.height, "status" to m.status, "stars" to m.starredBy.size.toLong(),
            "isStarred" to (viewer != null && viewer.id in m.starredBy), "isInCollection" to (saved != null),
            "collectionId" to saved?.id, "lastPowerUser" to lastPower?.username, "lastPowerUserId" to lastPower?.id,
            "lastPowerUserIsStarred" to lastPower?.let { viewer != null && viewer.id in it.starredBy },
            "customMediaData" to contest?.let { c ->
                val reached = when {
                    c.heroMediaId == m.id -> "HERO"
                    else -> c.phases.lastOrNull { m.id in it.medias && it.kind in listOf("VOTING", "TOP_5", "FINALISTS") }?.kind ?: "PARTICIPATING"
                }
                obj("contestId" to c.id, "contestName" to c.title, "contestPhaseKind" to reached, "mediaId" to m.id)
            },
            "isGuessed" to contest?.let { it.guesses[viewer?.id]?.mediaId == m.id },
            "winner" to contest?.let { it.heroMediaId == m.id },
            "votes" to phase?.votes?.count { it.mediaId == m.id },
            "isVoted" to phase?.votes?.any { it.mediaId == m.id && it.userId == viewer?.id },
            "images" to obj("thumbnail" to fileUrl(m.cover), "standard" to fileUrl(m.cover), "high" to fileUrl(m.cover)).takeIf { m.type != "VIDEO" },
            "videos" to obj("thumbnail" to fileUrl(m.cover), "low" to fileUrl(m.file), "medium" to fileUrl(m.file), "high" to fileUrl(m.file)).takeIf { m.type == "VIDEO" },
            "duration" to m.duration, "fps" to m.fps, "orientation" to m.orientation
        )
    }

    /** A media with its author, as the lists and walls give it ({media, user, following}). */
    fun mediaItem(m: Media, viewer: User?, phase: Phase? = null): JsonObject {
        val author = user(m.authorId) ?: User(id = m.authorId, username = "deleted")
        return obj("media" to mediaDetail(m, viewer, phase), "user" to compact(author, viewer), "following" to (viewer?.follows?.contains(author.id) == true))
    }

    fun contestJson(c: Contest, viewer: User?): JsonObject {
        val medias = phaseMedias(c, c.phases.firstOrNull { it.kind == "PARTICIPATING" } ?: Phase(kind = "PARTICIPATING"))
        return obj(
            "id" to c.id, "title" to c.title, "status" to c.status, "authorId" to c.authorId, "coinsPerMedia" to c.coinsPerMedia,
            "totalCounterMedia" to medias.size, "coverImage" to fileUrl("contest-${c.id}.jpg"), "createdAt" to c.createdAt,
            "startAt" to c.startAt, "endAt" to c.endAt, "finalistsNumber" to c.finalistsNumber, "freeMedias" to c.freeMedias,
            "isFreeUpload" to c.isFreeUpload, "requesterImage" to fileUrl("requester-${c.id}.jpg"), "requesterName" to c.requesterName,
            "rewardCreditsHero" to c.rewardCreditsHero, "rewardStarsHero" to c.rewardStarsHero, "rewardTextHero" to c.rewardTextHero,
            "rewardMoneyHero" to c.rewardMoneyHero, "hero" to media(c.heroMediaId)?.let { m -> user(m.authorId)?.let { compact(it, viewer) } },
            "legalAgreements" to "${url}pages/rules", "landingPageUrl" to "${url}pages/rules", "type" to c.type,
            "images" to medias.take(5).map { fileUrl(it.cover) }, "minDurationVideo" to c.minDurationVideo,
            "maxDurationVideo" to c.maxDurationVideo, "nextParticipationTime" to nextParticipationTime(c, viewer),
            "phases" to c.phases.map { p ->
                obj(
                    "contestId" to c.id, "id" to p.id, "kind" to p.kind, "status" to p.status, "startAt" to p.startAt,
                    "endAt" to p.endAt, "freeVotes" to p.freeVotes, "maxVotes" to p.maxVotes,
                    "rewardCreditsFinalist" to p.rewardCreditsFinalist, "rewardMoneyFinalist" to p.rewardMoneyFinalist,
                    "rewardStarsFinalist" to p.rewardStarsFinalist, "rewardStarsVoter" to p.rewardStarsVoter,
                    "rewardTextFinalist" to p.rewardTextFinalist
                )
            }
        )
    }

    /** Medias of a voting phase, most voted first (the hero first in a final ranking), with their position against the previous round. */
    fun ranking(c: Contest, p: Phase, heroFirst: Boolean = false): List<Pair<Media, JsonObject>> {
        fun order(phase: Phase, hero: Boolean = false) = phaseMedias(c, phase).sortedWith(
            compareBy<Media> { if (hero && it.id == c.heroMediaId) 0 else 1 }
                .thenByDescending { m -> phase.votes.count { it.mediaId == m.id } }.thenBy { it.createdAt }
        )
        val current = order(p, heroFirst)
        val previousPhase = c.phases.filter { it.kind in VOTE_KINDS }.let { v -> v.getOrNull(v.indexOf(p) - 1) }
        val previous = previousPhase?.let { order(it) } ?: current
        return current.mapIndexed { i, m ->
            val cur = i + 1
            val prev = previous.indexOf(m).let { if (it < 0) cur else it + 1 }
            m to obj(
                "currentPosition" to cur, "previousPosition" to prev, "upPositions" to maxOf(prev - cur, 0),
                "downPositions" to maxOf(cur - prev, 0), "holdPosition" to (prev == cur)
            )
        }
    }
}
