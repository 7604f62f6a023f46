// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice; only 3.3 is served here, with another API): what the server answered.
package net.gotev.uploadservice.network

import java.io.Serializable

data class ServerResponse(
    val code: Int,
    val body: ByteArray,
    val headers: LinkedHashMap<String, String>,
) : Serializable {
    val bodyString: String get() = String(body, Charsets.UTF_8)
    val isSuccessful: Boolean get() = code in 200..399
}

/** A server reply outside 2xx/3xx. */
class UploadError(val serverResponse: ServerResponse) : Throwable("Upload error: HTTP ${serverResponse.code}")
