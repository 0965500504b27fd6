// Stand-in for the app's own REST backend, for tests and the start command (not part of the app).
// An HTTP server on a loopback port that serves, on one port, the main API paths of
// network/AgoraRetrofitService.kt, the upload host's paths and the signed upload URLs it hands out,
// from the in-memory BackendState seeded from seed.json beside this file.
// Errors: HTTP status + {"errorType":"DomainError","errorMessage":"{\"errorCode\":N,\"statusCode\":\"S\",\"message\":\"…\"}"}
// (the shape ExceptionFactory reads); a missing, unknown or expired token gets 401 with no body.
package com.evdedex.agoraimages.backendstub

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A refused request: [code] is the app's domain error code, 0 for a bare status. */
class ApiError(val status: Int, val code: Int, message: String = "") : RuntimeException(message)

fun fail(code: Int, status: Int = 400, message: String = "error $code"): Nothing = throw ApiError(status, code, message)

/** Bytes sent as they are (uploaded files, pages). */
class Raw(val bytes: ByteArray, val type: String)

enum class Access { OPEN, ANY, USER }

/** One request as a handler sees it; [viewer] is the token's user, null for a guest. */
class Call(
    val path: Map<String, String>,
    val query: Map<String, String>,
    val body: ByteArray,
    val headers: Map<String, String>,
    val viewer: User?,
    val ip: String
) {
    val user: User get() = viewer ?: throw ApiError(401, 0)
    fun q(name: String): String? = query[name]?.takeIf { it.isNotEmpty() }
    fun qInt(name: String, default: Int) = q(name)?.toIntOrNull() ?: default
    fun qLong(name: String) = q(name)?.toLongOrNull()
    fun p(name: String) = path.getValue(name)
    fun json(): JsonObject = try {
        if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
    } catch (e: Exception) {
        fail(1, message = "malformed body")
    }
}

class Route(val method: String, val segments: List<String>, val access: Access, val handler: Call.() -> Any?)

class Routes {
    val list = mutableListOf<Route>()
    fun get(path: String, access: Access = Access.ANY, h: Call.() -> Any?) = add("GET", path, access, h)
    fun post(path: String, access: Access = Access.USER, h: Call.() -> Any?) = add("POST", path, access, h)
    fun put(path: String, access: Access = Access.USER, h: Call.() -> Any?) = add("PUT", path, access, h)
    fun delete(path: String, access: Access = Access.USER, h: Call.() -> Any?) = add("DELETE", path, access, h)
    private fun add(method: String, path: String, access: Access, h: Call.() -> Any?) {
        list += Route(method, path.split('/'), access, h)
    }

    /** Literal segments win over {placeholders}: "medias/mine" before "medias/{id}". */
    fun match(method: String, segs: List<String>): Pair<Route, Map<String, String>>? = list
        .filter { it.method == method && it.segments.size == segs.size }
        .sortedBy { r -> r.segments.count { it.startsWith("{") } }
        .firstNotNullOfOrNull { r ->
            val params = mutableMapOf<String, String>()
            val ok = r.segments.indices.all { i ->
                val s = r.segments[i]
                if (s.startsWith("{")) { params[s.trim('{', '}')] = segs[i]; true } else s == segs[i]
            }
            if (ok) r to params else null
        }
}

class BackendStub private constructor(val state: BackendState, private val server: HttpServer, private val pool: ExecutorService) {
    /** Base URL for the app's `backend.url` setting, e.g. "http://127.0.0.1:PORT/". */
    val url: String get() = state.url

    /** Events the app posted to mobile.v3/events, in order. */
    val events: List<JsonObject> get() = synchronized(state) { state.events.toList() }

    /** Reads or changes the state the way a request would (e.g. mark a purchase paid). */
    fun <T> edit(block: BackendState.() -> T): T = synchronized(state) { state.block() }

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
    }

    companion object {
        private val MAINTENANCE_FREE = listOf("params.v3/", "mobile.v3/", "users.v3/auth/guest", "users.v3/auth/refresh", "files/", "s3/", "pages/")

        @JvmStatic
        @JvmOverloads
        fun start(seed: File = File("stubs/backend/seed.json")): BackendStub {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val state = BackendState.load(seed.readText(), "http://127.0.0.1:${server.address.port}/")
            val routes = Routes().apply {
                accountRoutes(state)
                mediaRoutes(state)
                contestRoutes(state)
                walletRoutes(state)
            }
            val pool = Executors.newFixedThreadPool(4)
            server.executor = pool
            server.createContext("/") { ex -> handle(ex, state, routes) }
            server.start()
            return BackendStub(state, server, pool)
        }

        private fun handle(ex: HttpExchange, state: BackendState, routes: Routes) {
            try {
                val path = ex.requestURI.rawPath.trimStart('/')
                val segs = path.split('/').map { URLDecoder.decode(it, "UTF-8") }
                val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                }
                val body = ex.requestBody.readBytes()
                val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
                val result = synchronized(state) {
                    val (route, params) = routes.match(ex.requestMethod, segs) ?: throw ApiError(404, 0)
                    if (state.publicParams["in_maintenance"] == "true" && MAINTENANCE_FREE.none { path.startsWith(it) })
                        fail(100, 503, "in maintenance")
                    val viewer = if (route.access == Access.OPEN) null else state.authorize(headers["authorization"], route.access)
                    route.handler(Call(params, query, body, headers, viewer, ex.remoteAddress.address.hostAddress))
                }
                when (result) {
                    is Raw -> send(ex, 200, result.bytes, result.type)
                    is JsonElement -> send(ex, 200, state.gson.toJson(result).toByteArray(), JSON)
                    is Unit, null -> send(ex, 200, "{}".toByteArray(), JSON)
                    else -> send(ex, 200, state.gson.toJson(result).toByteArray(), JSON)
                }
            } catch (e: ApiError) {
                val body = if (e.code == 0) ByteArray(0) else state.gson.toJson(mapOf(
                    "errorType" to "DomainError",
                    "errorMessage" to state.gson.toJson(mapOf("errorCode" to e.code, "statusCode" to e.status.toString(), "message" to (e.message ?: "")))
                )).toByteArray()
                send(ex, e.status, body, JSON)
            } catch (e: Exception) {
                e.printStackTrace()
                send(ex, 500, ByteArray(0), JSON)
            }
        }

        private const val JSON = "application/json; charset=utf-8"

        private fun send(ex: HttpExchange, status: Int, body: ByteArray, type: String) {
            ex.responseHeaders.set("Content-Type", type)
            ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            if (body.isNotEmpty()) ex.responseBody.write(body)
            ex.close()
        }
    }
}

/** Parts of a multipart/form-data body by name (OkHttp's layout: CRLF line ends, "--boundary"). */
fun multipart(body: ByteArray, contentType: String?): Map<String, ByteArray> {
    val boundary = contentType?.substringAfter("boundary=", "")?.trim('"').orEmpty()
    if (boundary.isEmpty()) return emptyMap()
    val delim = "--$boundary".toByteArray()
    val parts = mutableMapOf<String, ByteArray>()
    var pos = indexOf(body, delim, 0)
    while (pos >= 0) {
        val start = pos + delim.size + 2
        val next = indexOf(body, delim, start)
        if (next < 0) break
        val part = body.copyOfRange(start, next - 2)
        val sep = indexOf(part, "\r\n\r\n".toByteArray(), 0)
        val name = if (sep < 0) null else Regex("name=\"([^\"]*)\"").find(String(part, 0, sep, Charsets.ISO_8859_1))?.groupValues?.get(1)
        if (name != null) parts[name] = part.copyOfRange(sep + 4, part.size)
        pos = next
    }
    return parts
}

private fun indexOf(a: ByteArray, b: ByteArray, from: Int): Int {
    var i = from
    while (i <= a.size - b.size) {
        var j = 0
        while (j < b.size && a[i + j] == b[j]) j++
        if (j == b.size) return i
        i++
    }
    return -1
}
