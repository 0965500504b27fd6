// Stand-in for the app's own REST backend, for tests and the start command (not part of the app):
// media — upload with signed URLs (accepted here by PUT) and the files they store, detail, edit,
// delete, stars, power with credits, report, share rewards, walls, feeds, galleries and collections.
package com.evdedex.agoraimages.backendstub

import com.google.gson.JsonObject

fun Routes.mediaRoutes(s: BackendState) {
    fun Call.own(id: String, code: Int): Media {
        val m = s.media(id)?.takeIf { it.status != "DELETED" } ?: fail(11001, 404, "media not found")
        if (m.authorId != user.id) fail(code, 400, "not the author")
        return m
    }

    /** A wall page: medias after [lastMediaId] (or older than [lastCard]) as MEDIA items with their cursors. */
    fun Call.wall(medias: List<Media>, cursorOf: (Media) -> Long = { it.createdAt }): JsonObject {
        val lastId = q("lastMediaId")
        val lastCard = qLong("lastCardUpdatedAt") ?: qLong("created_at")
        val start = lastId?.let { id -> medias.indexOfFirst { it.id == id } + 1 }?.takeIf { it > 0 }
            ?: lastCard?.takeIf { it > 0 }?.let { c -> medias.indexOfFirst { cursorOf(it) < c }.let { if (it < 0) medias.size else it } }
            ?: 0
        val page = medias.drop(start).take(qInt("size", 20))
        return s.obj(
            "items" to page.map { s.obj("type" to "MEDIA", "object" to s.mediaItem(it, viewer)) },
            "lastUpdatedCard" to page.lastOrNull()?.let(cursorOf), "lastMediaId" to page.lastOrNull()?.id
        )
    }

    fun Call.olderThan(medias: List<Media>, size: Int) =
        medias.filter { m -> qLong("created_at")?.let { m.createdAt < it } ?: true }.take(size)

    // Upload

    post("media.v2/medias/upload") {
        val b = json()
        val type = b.str("type") ?: "IMAGE"
        if (type != "IMAGE" && type != "VIDEO") fail(11011, 400, "unknown media type")
        val meta = b.get("metaData")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val desc = b.get("mediaDescription")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val contest = b.str("contestId")?.takeIf { it.isNotEmpty() }?.let { s.contest(it) ?: fail(11047, 404, "contest not found") }
        var coins: Int? = null
        if (contest != null) {
            if (contest.status != "PARTICIPATING") fail(11056, 400, "contest must be active")
            if (contest.type != null && contest.type != type) fail(11011, 400, "wrong media type for this contest")
            val cost = s.participationCost(contest, user)
            if (user.coins < cost) fail(11086, 400, "not enough credits to participate")
            user.coins -= cost
            coins = user.coins
        }
        val m = Media(
            id = newId(), authorId = user.id, type = type, title = desc.str("title"), description = desc.str("description"),
            userTags = b.str("userTags"), locationDescription = b.str("locationDescription"),
            location = b.get("location")?.takeIf { it.isJsonObject }?.asJsonObject, width = meta.str("width")?.toIntOrNull() ?: 0,
            height = meta.str("height")?.toIntOrNull() ?: 0, createdAt = now(), status = "PENDING", contestId = contest?.id,
            duration = meta.str("duration")?.toLongOrNull(), fps = meta.str("fps")?.toFloatOrNull(), orientation = meta.str("orientation")
        )
        m.pendingFiles += listOf(m.file, m.cover)
        s.media += m
        val loc = m.location ?: JsonObject()
        s.obj(
            "signedUrl" to s.signedUrl(m.file), "thumbnailVideoSignedUrl" to (if (type == "VIDEO") s.signedUrl(m.cover) else null),
            "coins" to coins,
            "media" to s.obj(
                "type" to m.type, "mediaId" to m.id, "authorId" to m.authorId, "ownerId" to m.authorId, "platform" to (b.str("platform") ?: "ANDROID"),
                "createdAt" to m.createdAt, "width" to m.width, "height" to m.height, "title" to m.title, "userTags" to m.userTags,
                "locationDescription" to m.locationDescription, "stars" to 0L, "timesSeen" to 0, "status" to m.status,
                "city" to loc.str("city"), "continent" to loc.str("continent"), "country" to loc.str("country"),
                "countryCode" to loc.str("countryCode"), "postCode" to loc.str("postCode"), "street" to loc.str("street"),
                "latitude" to loc.str("latitude")?.toDoubleOrNull(), "longitude" to loc.str("longitude")?.toDoubleOrNull()
            )
        )
    }
    put("s3/{file}", Access.OPEN) {
        val file = p("file")
        if (s.uploadSlots[q("signature")] != file) throw ApiError(403, 0)
        s.uploadSlots.remove(q("signature"))
        s.files[file] = body
        s.media.firstOrNull { file in it.pendingFiles }?.let { m ->
            m.pendingFiles.remove(file)
            if (m.pendingFiles.isEmpty() && m.status == "PENDING") m.status = "ACTIVE"
        }
        Raw(ByteArray(0), "text/plain")
    }
    get("files/{name}", Access.OPEN) { s.fileBytes(p("name")) ?: throw ApiError(404, 0) }
    get("pages/{name}", Access.OPEN) {
        val text = s.pages[p("name")] ?: throw ApiError(404, 0)
        Raw("<html><body><h1>${p("name")}</h1><p>$text</p></body></html>".toByteArray(), "text/html; charset=utf-8")
    }

    // One media

    get("media.v2/medias/{id}") {
        val m = s.media(p("id"))?.takeIf { it.status in PUBLISHED || (it.authorId == viewer?.id && it.status != "DELETED") }
            ?: fail(11001, 404, "media not found")
        s.mediaItem(m, viewer)
    }
    put("media.v2/medias/{id}") {
        val m = own(p("id"), 11012)
        val b = json()
        b.has("userTags") { m.userTags = it }
        b.has("locationDescription") { m.locationDescription = it }
        b.get("mediaDescription")?.takeIf { it.isJsonObject }?.asJsonObject?.let { d -> m.title = d.str("title"); m.description = d.str("description") }
        if (b.has("location")) m.location = b.get("location").takeIf { it.isJsonObject }?.asJsonObject
        s.mediaDetail(m, user)
    }
    delete("media.v2/medias/{id}") {
        val m = own(p("id"), 11013)
        m.status = "DELETED"
        s.collections.forEach { it.medias.remove(m.id) }
        s.mediaDetail(m, user)
    }
    post("media.v2/medias/{id}/like") {
        val m = s.published(p("id"))
        if (!m.starredBy.add(user.id)) fail(11014, 409, "media already starred")
        s.user(m.authorId)?.let { it.stars++ }
        s.notify(m.authorId, user, "action_media_star", s.obj("mediaId" to m.id, "stars" to m.starredBy.size, "mediaUrl" to s.fileUrl(m.cover)))
        s.mediaDetail(m, user)
    }
    post("media.v2/medias/{id}/dislike") {
        val m = s.published(p("id"))
        if (!m.starredBy.remove(user.id)) fail(11004, 404, "media not starred")
        s.user(m.authorId)?.let { it.stars = maxOf(it.stars - 1, 0) }
        s.mediaDetail(m, user)
    }
    post("media.v2/medias/{id}/power") {
        val m = s.published(p("id"))
        val cost = s.param("power_value")?.toIntOrNull() ?: fail(6006, 404, "power_value is not set")
        if (user.coins < cost) fail(11164, 400, "not enough credits to power")
        user.coins -= cost
        m.powers += Power(user.id, now())
        s.notify(m.authorId, user, "media_power", s.obj("mediaId" to m.id, "mediaUrl" to s.fileUrl(m.cover), "power" to m.powers.size))
        s.mediaDetail(m, user)
    }
    get("media.v2/medias/{id}/powered/users") {
        val m = s.published(p("id"))
        m.powers.sortedByDescending { it.at }.map { it.userId }.distinct().mapNotNull { s.user(it) }.map { s.profile(it, viewer) }
    }
    post("report.v2/media", Access.ANY) {
        val b = json()
        val u = viewer ?: fail(14000, 400, "only authenticated users can report")
        val kind = b.str("kind")?.takeIf { it.isNotBlank() } ?: fail(14001, 400, "kind required")
        val mediaId = b.str("mediaId")?.takeIf { it.isNotBlank() } ?: fail(14003, 400, "media id required")
        s.published(mediaId)
        s.reports += Report(u.id, mediaId, kind)
        s.obj("data" to s.obj("success" to true))
    }
    post("report.v2/share/media") {
        val m = s.published(json().str("mediaId"))
        // The author earns a star once per sharer and media.
        val rewarded = m.authorId != user.id && s.shares.none { it.userId == user.id && it.entityId == m.id }
        val share = Share(newId(), user.id, m.id, "media", now()).also { s.shares += it }
        if (rewarded) {
            s.user(m.authorId)?.let { it.stars++ }
            s.notify(m.authorId, user, "share_media", s.obj("stars" to 1, "mediaUrl" to s.fileUrl(m.cover), "mediaId" to m.id))
        }
        s.obj("id" to share.id, "userId" to share.userId, "entityId" to share.entityId, "kind" to share.kind, "createdAt" to share.createdAt)
    }

    // Galleries of a user

    get("media.v2/medias/mine", Access.USER) {
        val all = s.media.filter { it.authorId == user.id && it.status != "DELETED" && it.status != "PENDING" }.sortedByDescending { it.createdAt }
        s.obj("counter" to all.size, "data" to olderThan(all, qInt("size", 20)).map { s.mediaItem(it, viewer) })
    }
    get("media.v2/medias/author/{userId}") {
        val all = s.publishedMedia().filter { it.authorId == p("userId") }
        s.obj("counter" to all.size, "data" to olderThan(all, qInt("size", 20)).map { s.mediaItem(it, viewer) })
    }
    get("media.v2/medias/videos/processing") {
        val statuses = (q("status") ?: "PROCESSING,PROCESSING_REKOGNITION").split(",")
        s.obj("numberOfProcessingVideos" to s.media.count {
            it.authorId == viewer?.id && it.type == "VIDEO" && it.status in statuses && (q("contestId") == null || it.contestId == q("contestId"))
        })
    }
    get("media.v2/medias/powered/profile/{id}") {
        val userId = p("id")
        fun at(m: Media) = m.powers.filter { it.userId == userId }.maxOf { it.at }
        val page = s.publishedMedia().filter { m -> m.powers.any { it.userId == userId } }.sortedByDescending(::at)
            .filter { m -> qLong("created_at")?.let { at(m) < it } ?: true }.take(20)
        s.obj("lastDate" to (page.lastOrNull()?.let(::at) ?: 0L), "data" to page.map { s.mediaItem(it, viewer) })
    }

    // Walls and feeds

    get("media.v2/medias/wall/following") {
        wall(s.publishedMedia().filter { viewer?.follows?.contains(it.authorId) == true })
    }
    get("media.v2/medias/wall/finalists") {
        wall(s.publishedMedia().filter { m ->
            s.contests.any { c -> c.heroMediaId == m.id || c.phases.any { it.kind in VOTE_KINDS && m.id in it.medias } }
        })
    }
    get("media.v2/medias/powered") {
        fun lastPower(m: Media) = m.powers.maxOf { it.at }
        wall(s.publishedMedia().filter { it.powers.isNotEmpty() }.sortedByDescending(::lastPower), ::lastPower)
    }
    get("media.v2/medias/discover/feed") {
        val ids = q("contest_ids")?.split(",") ?: s.contests.filter { it.status == "PARTICIPATING" }.map { it.id }
        val all = s.publishedMedia().filter { it.contestId != null && it.contestId in ids }
        s.obj("counter" to all.size, "data" to olderThan(all, qInt("size", 30)).map { s.mediaItem(it, viewer) })
    }
    get("media.v2/medias/top") {
        val tag = q("tag")?.trim()?.removePrefix("#")?.lowercase().orEmpty()
        s.publishedMedia()
            .filter { m -> q("media_type") == null || m.type == q("media_type") }
            .filter { m -> tag.isEmpty() || m.userTags.orEmpty().lowercase().split(",").any { it.trim().contains(tag) } || m.title.orEmpty().lowercase().contains(tag) }
            .sortedByDescending { it.starredBy.size }
            .take(qInt("size", 250)).map { s.mediaItem(it, viewer) }
    }
    get("media.v2/medias") {
        val tag = q("tag")?.trim()?.removePrefix("#")?.lowercase() ?: fail(11003, 400, "tag required")
        val size = qInt("size", 30)
        s.publishedMedia().filter { m -> m.userTags.orEmpty().lowercase().split(",").any { it.trim() == tag } }
            .drop(qInt("from", 0) * size).take(size).map { s.mediaItem(it, viewer) }
    }

    // Collections

    fun Call.collection(id: String): MediaCollection {
        val c = s.collections.firstOrNull { it.id == id } ?: fail(11153, 404, "collection not found")
        if (c.userId != user.id) fail(11152, 400, "not the owner of the collection")
        return c
    }

    fun collectionJson(c: MediaCollection) = s.obj(
        "collectionId" to c.id, "collectionName" to c.name, "userId" to c.userId, "updatedAt" to c.updatedAt,
        "coverImage" to c.medias.firstNotNullOfOrNull { s.media(it) }?.let { s.fileUrl(it.cover) }
    )

    fun Call.uniqueName(name: String?, except: MediaCollection? = null): String {
        val n = name?.trim()?.takeIf { it.isNotEmpty() } ?: fail(1, 400, "name required")
        if (s.collections.any { it !== except && it.userId == user.id && it.name.equals(n, true) }) fail(11155, 409, "collection name already exists")
        return n
    }

    get("media.v2/medias/collection", Access.USER) {
        val all = s.collections.filter { it.userId == (q("userId") ?: user.id) }.sortedByDescending { it.updatedAt }
        val page = all.filter { c -> qLong("updated_at")?.let { c.updatedAt < it } ?: true }.take(20)
        s.obj("data" to page.map(::collectionJson), "totalElements" to all.size)
    }
    post("media.v2/medias/collection") {
        val b = json()
        val medias = b.get("medias")?.takeIf { it.isJsonArray }?.asJsonArray?.map { s.published(it.asJsonObject.str("mediaId")).id }.orEmpty()
        val c = MediaCollection(newId(), user.id, uniqueName(b.str("collectionName")), now(), medias.distinct().toMutableList())
        s.collections += c
        collectionJson(c)
    }
    put("media.v2/medias/collection/{id}") {
        val c = collection(p("id"))
        c.name = uniqueName(json().str("collectionName"), c)
        c.updatedAt = now()
        collectionJson(c)
    }
    delete("media.v2/medias/collection/{id}") { s.collections.remove(collection(p("id"))); Unit }
    put("media.v2/medias/collection/{id}/media") {
        val c = collection(p("id"))
        val m = s.published(json().str("mediaId"))
        if (m.id in c.medias) fail(11151, 409, "media already in the collection")
        c.medias.add(0, m.id)
        c.updatedAt = now()
        collectionJson(c)
    }
    delete("media.v2/medias/collection/{id}/media") {
        val c = collection(p("id"))
        if (!c.medias.remove(json().str("mediaId"))) fail(11001, 404, "media not in the collection")
        c.updatedAt = now()
        collectionJson(c)
    }
    get("media.v2/medias/collection/{id}/medias") {
        val c = s.collections.firstOrNull { it.id == p("id") } ?: fail(11153, 404, "collection not found")
        val medias = c.medias.mapNotNull { s.media(it) }.filter { it.status in PUBLISHED }
        val start = q("mediaId")?.let { id -> medias.indexOfFirst { it.id == id } + 1 } ?: 0
        val page = medias.drop(start).take(20)
        s.obj("items" to page.map { s.mediaItem(it, viewer) }, "lastMediaId" to page.lastOrNull()?.id)
    }
}
