/*
 * Lets developer builds answer HTTP calls from bundled raw resources instead of the network. Each
 * request is reduced to a resource-style name. If APIMockResponseList has that endpoint enabled,
 * the interceptor reads rq_<name> or rq_<name>__<scenario> through the class loader, guesses its
 * content type and builds a synthetic response. Otherwise the request proceeds unchanged. The
 * interceptor reuses the list object that APIMockResponseList.list() returns.
 */
package com.evdedex.agoraimages.developerview.network

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class APIMockResponseInterceptor: Interceptor {
    private val BUFFER_SIZE = 4096
    private var mMockResponses: ArrayList<APIMockResponse> = ArrayList()

    init {
        mMockResponses = APIMockResponseList.list()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Called without a scenario prefix; the scenario only picks which resource file is read.
        val filename = getFilename(chain.request(), null)
        return if (APIMockResponseList.isMockedEndpointEnabled(filename)) {
            createMockChain(filename, chain)
        } else {
            chain.proceed(chain.request())
        }
    }

    // Builds the response from the raw resource of the endpoint's current scenario
    private fun createMockChain(endpoint: String, chain: Interceptor.Chain): Response {
        val endpointIndex = mMockResponses.indexOf(APIMockResponse(endpoint))
        val scenario = mMockResponses[endpointIndex].getCurrentScenario()
        // For example, scenario error_auth on get_a_b reads get_a_b__error_auth, while success
        // reads the bare get_a_b.
        val scenarioExtension = if ("success" == scenario) "" else "__$scenario"
        val fullEndpointPath = endpoint + scenarioExtension
        val requestResourceStream = getRequestResourceStream(fullEndpointPath)
        // The guess sniffs the stream's leading bytes; when it returns null, the response is
        // labelled JSON.
        var mediaType = URLConnection.guessContentTypeFromStream(requestResourceStream)
        mediaType = mediaType ?: "application/json"
        val builder = Response.Builder()
            .addHeader("content-type", mediaType)
            .body(requestResourceStream.use { toByteArray(it) }.toResponseBody(mediaType.toMediaTypeOrNull()))
        // Scenarios named error_… yield status 400; every other scenario, success included, yields
        // 200.
        if (scenarioExtension.startsWith("__error_")) {
            builder.code(400)
        } else {
            builder.code(200)
        }
        builder.message("Mock response from res/raw/$fullEndpointPath")
            .protocol(Protocol.HTTP_2)
            .request(chain.request())
        return builder.build()
    }

    // Maps a request to its resource name, e.g. GET /a/b-c.json -> get_a_b_c_json
    private fun getFilename(request: Request, scenario: String?): String {
        val method = request.method
        // Only the URL path is used, so query strings and host do not change the name.
        val baseFileName = (if (scenario == null) "" else scenario + "_") + method + request.url.toUrl().path
        return baseFileName.replace("/", "_").replace("-", "_").replace(".", "_").toLowerCase()
    }

    private fun getRequestResourceStream(filename: String): InputStream {
        // Uses the same rq_ prefix that APIMockResponseList strips from raw resource names.
        return javaClass.classLoader!!.getResourceAsStream("res/raw/rq_$filename")
    }

    @Throws(IOException::class)
    private fun toByteArray(inputStream: InputStream): ByteArray {
        val buffer = ByteArrayOutputStream()
        var nRead: Int
        val data = ByteArray(BUFFER_SIZE)
        // Reads 4096-byte chunks until read returns -1 at end of stream.
        nRead = inputStream.read(data)
        while (nRead != -1) {
            buffer.write(data, 0, nRead)
            nRead = inputStream.read(data)
        }
        return buffer.toByteArray()
    }
}
