// Stand-in for the app's own REST backend, for tests and the start command (not part of the app):
// accounts and people — sign-up, logins, tokens, availability checks, password recovery, profiles,
// profile picture, follows, search, profile stars, thanks, GDPR terms, email and phone verification,
// notifications and their settings.
package com.evdedex.agoraimages.backendstub

import com.google.gson.JsonObject
import kotlin.random.Random

private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$")
private val PHONE = Regex("^\\+\\d{10,13}$")
private val THANKS_KIND = mapOf(
    "action_media_star" to "action_thanks_starring_media", "share_media" to "action_thanks_sharing_media",
    "share_profile" to "action_thanks_sharing_profile", "action_starred_profile" to "action_thanks_starring_profile",
    "media_power" to "action_thanks_powering_media"
)

fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
fun JsonObject.has(key: String, action: (String?) -> Unit) { if (has(key)) action(str(key)) }

fun Routes.accountRoutes(s: BackendState) {
    // Access

    post("users.v3/auth/login", Access.OPEN) {
        val b = json()
        val u = s.userByEmail(b.str("email").orEmpty()) ?: fail(12001, 404, "user does not exist")
        if (u.password == null || u.password != b.str("password")) fail(12007, 400, "username and password do not match")
        s.session(u)
    }
    post("users.v3/auth/facebook/login", Access.OPEN) {
        val b = json()
        if (b.str("accessToken").isNullOrEmpty()) fail(11023, 400, "auth token is required")
        s.session(s.users.firstOrNull { it.facebookId != null && it.facebookId == b.str("facebookId") } ?: fail(12001, 404, "user does not exist"))
    }
    post("users.v3/auth/google/login", Access.OPEN) {
        val token = json().str("googleAuthToken") ?: fail(11023, 400, "auth token is required")
        s.session(s.users.firstOrNull { it.googleAuthToken == token } ?: fail(12001, 404, "user does not exist"))
    }
    post("users.v3/auth/signup", Access.OPEN) {
        val b = json()
        val username = b.str("username")?.trim().orEmpty()
        val email = b.str("email")?.trim()?.lowercase().orEmpty()
        val facebookId = b.str("facebookId")
        val google = b.str("googleAuthToken")
        if (username.isEmpty()) fail(12020, 400, "username required")
        if (email.isEmpty()) fail(12019, 400, "email required")
        if (!EMAIL.matches(email)) fail(10032, 400, "invalid email format")
        if (s.usernameBlacklist.any { it.equals(username, true) }) fail(10010, 400, "username in blacklist")
        if (s.userByName(username) != null) fail(10007, 409, "username already exists")
        if (s.userByEmail(email) != null) fail(10014, 409, "user already exists")
        if (facebookId != null && s.users.any { it.facebookId == facebookId }) fail(10015, 409, "facebook id already registered")
        if (google != null && s.users.any { it.googleAuthToken == google }) fail(10014, 409, "user already exists")
        val u = User(
            id = newId(), username = username, email = email, password = b.str("password"), facebookId = facebookId,
            googleAuthToken = google, emailStatus = if (facebookId != null || google != null) "VERIFIED" else "PENDING",
            locale = b.str("locale"), acceptMarketing = b.str("acceptMarketing") == "true",
            gdprVersion = s.terms.version.takeIf { b.str("acceptTerms") == "true" },
            socialNetworks = b.get("socialNetworks")?.takeIf { it.isJsonObject }?.asJsonObject
        )
        s.users += u
        if (u.emailStatus == "PENDING") s.emailTokens[u.id] = newId()
        s.session(u)
    }
    post("users.v3/auth/refresh", Access.OPEN) {
        val grant = json().str("grantType") ?: fail(12023, 400, "grant type required")
        if (grant != "refresh_token") fail(12027, 400, "wrong grant type")
        val userId = s.refreshTokens[headers["authorization"]?.removePrefix("Bearer ")?.trim()] ?: fail(12025, 400, "unknown refresh token")
        val u = s.user(userId) ?: fail(10003, 404, "user does not exist")
        if (u.status != "OK") fail(12006, 400, "user status is not ok")
        s.obj("token" to s.accessToken(u.id), "expiresIn" to TOKEN_SECONDS)
    }
    post("users.v3/auth/guest", Access.OPEN) {
        val grant = json().str("grantType") ?: fail(12023, 400, "grant type required")
        if (grant != "guest") fail(12024, 400, "grant type invalid")
        s.obj("token" to s.accessToken(null), "expiresIn" to TOKEN_SECONDS)
    }
    get("users.v3/auth/email/check", Access.OPEN) {
        val email = q("email") ?: fail(12029, 400, "email cannot be null")
        s.obj("exists" to (s.userByEmail(email.trim()) != null).toString())
    }
    get("users.v3/auth/username/check", Access.OPEN) {
        val name = q("username") ?: fail(12028, 400, "username cannot be null")
        s.obj("exists" to (s.userByName(name.trim()) != null).toString())
    }
    post("users.v3/auth/google/check", Access.OPEN) {
        val token = json().str("googleAuthToken") ?: fail(11023, 400, "auth token is required")
        s.obj("exists" to s.users.any { it.googleAuthToken == token }.toString())
    }
    post("users.v3/auth/facebook/check", Access.OPEN) {
        val id = json().str("facebookId") ?: fail(11023, 400, "facebook id is required")
        s.obj("exists" to s.users.any { it.facebookId == id }.toString())
    }
    post("users.v3/auth/password-recover", Access.OPEN) {
        if (s.recoveries.count { it.ip == ip && it.at > now() - HOUR } >= 3) fail(12041, 429, "too many requests from this address")
        val email = json().str("email")?.trim().orEmpty()
        s.recoveries += Recovery(email, ip, now(), newId())
        s.userByEmail(email) ?: fail(12001, 404, "user does not exist")
        Unit
    }

    // Profiles

    get("users.v3/user/profile", Access.USER) { s.profile(user, user) }
    get("users.v3/user/{userId}/profile/view") {
        s.profile(s.user(p("userId"))?.takeIf { it.status == "OK" } ?: fail(10003, 404, "user does not exist"), viewer)
    }
    put("users.v3/user/profile") {
        val u = user
        val b = json()
        val name = b.str("username")?.trim()
        val email = b.str("email")?.trim()?.lowercase()
        val nameChanged = name != null && !name.equals(u.username, true)
        val emailChanged = email != null && email != "-" && email != u.email?.lowercase()
        if (name != null && name.isEmpty()) fail(12020, 400, "username required")
        if (nameChanged && s.userByName(name!!) != null) fail(10007, 409, "username already exists")
        if (emailChanged && !EMAIL.matches(email!!)) fail(10032, 400, "invalid email format")
        if (emailChanged && s.userByEmail(email!!) != null) fail(10014, 409, "user already exists")
        if (nameChanged || emailChanged) {
            if (u.profileChanges.count { it > now() - 24 * HOUR } >= 3) fail(10042, 429, "too many profile updates")
            u.profileChanges += now()
        }
        if (nameChanged) u.username = name!!
        if (emailChanged) { u.email = email; u.emailStatus = "PENDING"; s.emailTokens[u.id] = newId() }
        b.has("name") { u.name = it }
        b.has("biography") { u.biography = it }
        b.has("gender") { u.gender = it }
        b.has("locationDescription") { u.locationDescription = it }
        b.has("contactEmail") { u.contactEmail = it }
        b.has("birthDate") { u.birthDate = it?.toLongOrNull() }
        if (b.has("socialNetworks")) u.socialNetworks = b.get("socialNetworks").takeIf { it.isJsonObject }?.asJsonObject
        s.profile(u, u)
    }
    post("profile/upload") {
        val file = multipart(body, headers["content-type"])["file"]?.takeIf { it.isNotEmpty() } ?: fail(11011, 400, "file required")
        val name = "avatar-${user.id}-${now()}.jpg"
        s.files[name] = file
        user.profileImage = name
        s.profile(user, user)
    }

    // Relations

    fun Call.relation(follow: Boolean): Int {
        val b = json()
        val target = s.user(b.str("followId"))
        if (b.str("userId") != user.id || target == null || target.id == user.id) fail(10031, 400, "wrong user id or follow id")
        if (follow && user.follows.add(target.id))
            s.notify(target.id, user, "action_follower", s.obj("following" to (user.id in target.follows), "stars" to user.stars))
        if (!follow) user.follows.remove(target.id)
        return 200
    }
    post("users.v3/user/follow") { relation(true) }
    post("users.v3/user/unfollow") { relation(false) }
    get("users.v3/user/{userId}/followers") {
        val u = s.user(p("userId")) ?: fail(10003, 404, "user does not exist")
        s.followers(u).sortedBy { it.username }.drop(qInt("from", 0)).take(qInt("size", 20)).map { s.compact(it, viewer) }
    }
    get("users.v3/user/{userId}/follows") {
        val u = s.user(p("userId")) ?: fail(10003, 404, "user does not exist")
        u.follows.mapNotNull { s.user(it) }.sortedBy { it.username }.drop(qInt("from", 0)).take(qInt("size", 20)).map { s.compact(it, viewer) }
    }
    get("users.v3/user/photographers") {
        val term = q("term")?.trim()?.lowercase().orEmpty()
        val found = s.users.filter { it.status == "OK" && (it.username.lowercase().contains(term) || it.name?.lowercase()?.contains(term) == true) }
            .sortedWith(compareByDescending<User> { it.stars }.thenBy { it.username })
        s.obj("users" to found.drop(qInt("from", 0)).take(qInt("size", 20)).map { s.compact(it, viewer) }, "totalElements" to found.size)
    }
    post("users.v3/user/profile/star") {
        val b = json()
        val target = s.user(b.str("profileId")) ?: fail(10003, 404, "user does not exist")
        if (target.id == user.id) fail(10023, 400, "wrong user id")
        if (!target.starredBy.add(user.id)) fail(10043, 409, "user already liked")
        target.stars++
        s.notify(target.id, user, "action_starred_profile", s.obj("stars" to 1, "userId" to user.id, "mediaId" to b.str("mediaId")))
        s.obj("profileId" to target.id, "isStarred" to true, "starredDate" to now())
    }
    post("users.v3/thanks") {
        val b = json()
        val n = s.notifications.firstOrNull { it.id == b.str("userMessageId") && it.receiverId == user.id } ?: fail(1, 404, "notification not found")
        val thanked = s.user(n.senderId) ?: fail(10003, 404, "user does not exist")
        if (n.isGrateful) fail(1, 409, "already thanked")
        n.isGrateful = true
        user.thanksGiven++
        thanked.stars++
        THANKS_KIND[n.kind]?.let { s.notify(thanked.id, user, it, s.obj("stars" to 1, "mediaUrl" to b.str("mediaUrl"))) }
        s.obj("data" to s.obj("success" to true))
    }

    // Terms, email, phone

    get("users.v3/user/gdpr/check", Access.USER) {
        s.obj("hasToUpdate" to (user.gdprVersion != s.terms.version),
            "version" to s.obj("createdAt" to s.terms.createdAt, "url" to s.terms.url, "version" to s.terms.version))
    }
    put("users.v3/user/gdpr") { user.gdprVersion = s.terms.version; Unit }
    post("users.v3/user/email/token") {
        if (user.email.isNullOrBlank() || user.email == "-") fail(11120, 400, "email missing")
        if (user.emailStatus != "VERIFIED") s.emailTokens[user.id] = newId()
        Unit
    }
    post("users.v3/user/phonenumber/validate") {
        val phone = json().str("phone")?.trim().orEmpty()
        if (!PHONE.matches(phone)) fail(10051, 400, "invalid phone number")
        if (s.users.any { it.phone == phone && it.phoneStatus == "VERIFIED" }) fail(10052, 409, "phone is already verified")
        s.phoneChecks.entries.removeIf { it.value.userId == user.id }
        val requestId = newId()
        s.phoneChecks[requestId] = PhoneCheck(user.id, phone, Random.nextInt(1000, 10000).toString())
        s.obj("requestId" to requestId)
    }
    post("users.v3/user/phonenumber/check") {
        val b = json()
        val check = s.phoneChecks[b.str("requestId")]?.takeIf { it.userId == user.id } ?: fail(10051, 404, "unknown verification request")
        if (check.code != b.str("code")) fail(10050, 400, "invalid code")
        s.phoneChecks.remove(b.str("requestId"))
        user.phone = check.phone
        user.phoneStatus = "VERIFIED"
        true
    }

    // Notifications

    get("communications.v3/notifications", Access.USER) {
        val all = s.notifications.filter { it.receiverId == user.id && s.user(it.senderId) != null }
            .sortedWith(compareByDescending<Notification> { it.createdAt }.thenBy { it.id })
        val start = q("lastKey")?.let { key -> all.indexOfFirst { it.id == key } + 1 } ?: 0
        val page = all.drop(start).take(qInt("size", 30))
        val items = page.map { n ->
            val sender = s.user(n.senderId)!!
            s.obj(
                "following" to (sender.id in user.follows),
                "message" to s.obj("id" to n.id, "createdAt" to n.createdAt, "senderId" to n.senderId, "receiverId" to n.receiverId,
                    "data" to n.data, "kind" to n.kind, "isGrateful" to n.isGrateful, "isRead" to n.isRead),
                "senderUserCompact" to s.obj("userId" to sender.id, "stars" to sender.stars, "username" to sender.username,
                    "level" to s.level(sender.stars), "name" to sender.name, "profileImage" to sender.profileImage?.let(s::fileUrl),
                    "isPremium" to sender.isPremium, "isVerified" to sender.isVerified)
            )
        }
        page.forEach { it.isRead = true }
        s.obj("notifications" to items, "lastKey" to if (start + page.size < all.size) page.last().id else "")
    }
    get("communications.v3/settings", Access.USER) {
        s.notificationSettings.map {
            s.obj("notificationType" to it.type, "editable" to it.editable,
                "enabled" to if (it.editable) it.type !in user.disabledNotifications else it.enabled)
        }
    }
    put("communications.v3/settings/update-setting") {
        val b = json()
        val setting = s.notificationSettings.firstOrNull { it.type == b.str("notificationType") } ?: fail(1, 404, "unknown notification type")
        if (!setting.editable) fail(1, 400, "setting is not editable")
        if (b.str("enabled") == "true") user.disabledNotifications.remove(setting.type) else user.disabledNotifications.add(setting.type)
        Unit
    }
}
