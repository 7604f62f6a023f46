// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice; only 3.3 is served here, with another API):
// sends the multipart request with OkHttp on a background thread and reports progress, the server's answer and
// completion to the observer on the main thread. Retries and notifications are not implemented.
package net.gotev.uploadservice.protocols.multipart

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.network.UploadError
import net.gotev.uploadservice.observer.request.RequestObserver
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

/**
 * Builder that collects parameters, headers and files; subscribe or startUpload then starts one
 * thread, which builds the whole multipart body, sends it through a shared OkHttp client and posts
 * each callback to the main looper, and only to a subscribed delegate.
 */
class MultipartUploadRequest(context: Context, private val serverUrl: String) {
    private val context: Context = context.applicationContext ?: context
    private var method = "POST"
    private var uploadId = UUID.randomUUID().toString()
    private var maxRetries = 3
    private val parameters = ArrayList<Pair<String, String>>()
    private val headers = LinkedHashMap<String, String>()
    private val files = ArrayList<Triple<String, String, String?>>()
    private var notificationConfig: ((Context, String) -> UploadNotificationConfig)? = null

    fun setMethod(method: String) = apply { this.method = method.uppercase() }
    fun setUploadID(uploadID: String) = apply { uploadId = uploadID }
    fun setMaxRetries(maxRetries: Int) = apply { this.maxRetries = maxRetries }
    fun addHeader(headerName: String, headerValue: String) = apply { headers[headerName] = headerValue }
    fun addParameter(paramName: String, paramValue: String) = apply { parameters += paramName to paramValue }
    fun setNotificationConfig(config: (context: Context, uploadId: String) -> UploadNotificationConfig) = apply { notificationConfig = config }

    /**
     * In this stub contentType is ignored: the part's type is guessed from the file name or asked
     * of the content resolver, whereas the library uses a given contentType for the part.
     */
    @JvmOverloads
    fun addFileToUpload(filePath: String, parameterName: String, fileName: String? = null, contentType: String? = null) =
        apply { files += Triple(filePath, parameterName, fileName ?: Uri.parse(filePath).lastPathSegment) }

    /** Starts the upload with no observer; returns its id. */
    fun startUpload(): String {
        run(null)
        return uploadId
    }

    /** Starts the upload; the delegate hears of it while the lifecycle is not destroyed. */
    fun subscribe(context: Context, lifecycleOwner: LifecycleOwner, delegate: RequestObserverDelegate): RequestObserver {
        var observing = true
        val observer = RequestObserver { observing = false }
        run { event ->
            if (observing && lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) event.call(delegate, context)
            else if (event.completed) delegate.onCompletedWhileNotObserving()
        }
        return observer
    }

    private fun run(deliver: ((Event) -> Unit)?) {
        val main = Handler(Looper.getMainLooper())
        val start = System.currentTimeMillis()
        fun post(completed: Boolean = false, call: (RequestObserverDelegate, Context) -> Unit) {
            if (deliver != null) main.post { deliver(Event(completed, call)) }
        }
        thread(name = "upload-$uploadId") {
            var info = UploadInfo(uploadId, start)
            try {
                val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                    parameters.forEach { (name, value) -> addFormDataPart(name, value) }
                    files.forEach { (path, param, name) ->
                        // A path is a file, as a file:// uri; any other uri is read through the content resolver.
                        val uri = Uri.parse(path)
                        val file = if (uri.scheme == null || uri.scheme == "file") java.io.File(uri.path ?: path) else null
                        // Each file is read whole into memory before sending, and progress is
                        // posted just once before the request and once after the answer, whereas
                        // the library streams the files and reports progress as bytes are written.
                        val bytes = (file?.inputStream() ?: context.contentResolver.openInputStream(uri))?.use { it.readBytes() }
                            ?: throw IllegalArgumentException("Cannot read $path")
                        val type = (if (file != null) java.net.URLConnection.guessContentTypeFromName(file.name) else context.contentResolver.getType(uri))
                            ?.toMediaTypeOrNull()
                        addFormDataPart(param, name ?: "file", bytes.toRequestBody(type))
                    }
                }.build()
                info = info.copy(totalBytes = body.contentLength())
                post { d, c -> d.onProgress(c, info) }
                val request = Request.Builder().url(serverUrl).method(method, body).apply {
                    headers.forEach { (k, v) -> header(k, v) }
                }.build()
                val call = client.newCall(request)
                running[uploadId] = call
                call.execute().use { response ->
                    val answer = ServerResponse(
                        response.code,
                        response.body?.bytes() ?: ByteArray(0),
                        LinkedHashMap(response.headers.toMap()),
                    )
                    info = info.copy(uploadedBytes = info.totalBytes)
                    post { d, c -> d.onProgress(c, info) }
                    if (answer.isSuccessful) post { d, c -> d.onSuccess(c, info, answer) }
                    else post { d, c -> d.onError(c, info, UploadError(answer)) }
                }
            } catch (e: Throwable) {
                val failed = info
                post { d, c -> d.onError(c, failed, e) }
            } finally {
                running.remove(uploadId)
                val done = info
                post(completed = true) { d, c -> d.onCompleted(c, done) }
            }
        }
    }

    private class Event(val completed: Boolean, val call: (RequestObserverDelegate, Context) -> Unit)

    companion object {
        private val client = OkHttpClient()
        private val running = ConcurrentHashMap<String, Call>()

        /** Cancels the running upload with this id, if any. */
        @JvmStatic
        fun cancel(uploadId: String) {
            running.remove(uploadId)?.cancel()
        }
    }
}
