package com.cyratia.cyratia.testing

import com.cyratia.cyratia.firebase.FirebaseRemoteConfigKey
import com.cyratia.shared.network.factory.BaseUrlFactory
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import org.json.JSONObject

/**
 * Starts the stub server of stubs/server (compiled onto the tests' classpath) on a free port of this
 * machine and points the app at it through the cyratia.backend setting. Call it before the app
 * starts (in a @BeforeClass), with the sample data or none.
 */
object StubBackend {
    val sampleData: String = listOf("../../stubs/server/sample-data.json", "stubs/server/sample-data.json")
        .map(::File).first { it.exists() }.path

    private var url: String? = null

    /**
     * The first call starts the server; later ones (other test classes in this JVM) have it load [data]
     * afresh: the app keeps the backend address it read at its first start (the older API's Environment).
     */
    fun start(data: String? = sampleData): String {
        url?.let { url ->
            val c = URL(url + "_stub/load").openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.outputStream.use { it.write((data?.let { File(it).readText() } ?: "{}").toByteArray()) }
            check(c.responseCode == 200) { "stub server refused the data $data" }
            return url
        }
        val port = ServerSocket(0).use { it.localPort }
        Class.forName("StubServer").getMethod("main", Array<String>::class.java)
            .invoke(null, listOfNotNull(port.toString(), data).toTypedArray())
        return "http://127.0.0.1:$port/".also { url = it; System.setProperty(BaseUrlFactory.BACKEND_PROPERTY, it) }
    }

    /** The server's stored data, as `GET /_stub/state` dumps it. */
    fun state(): String = URL(System.getProperty(BaseUrlFactory.BACKEND_PROPERTY) + "_stub/state").readText()

    /** The server's stored items of [type] (e.g. "teams", "members"), from [state]. */
    fun items(type: String): List<JSONObject> = JSONObject(state()).optJSONArray(type)
        .let { a -> (0 until (a?.length() ?: 0)).map { a!!.getJSONObject(it) } }

    /** The server's Firestore documents whose path starts with [prefix]. */
    fun documents(prefix: String): Map<String, JSONObject> = JSONObject(state()).getJSONObject("_firestore")
        .let { all -> all.keys().asSequence().filter { it.startsWith(prefix) }.associateWith { all.getJSONObject(it) } }

    /** The mails the server sent to [email] (magic-link codes, password resets, invitations). */
    fun mailbox(email: String): String =
        URL(System.getProperty(BaseUrlFactory.BACKEND_PROPERTY) + "_stub/mailbox?email=$email").readText()

    /**
     * Has remote config serve [values] over the code's defaults, as a fetched config would; with none, the
     * defaults again (call that in @After when a test set some).
     */
    fun remoteConfig(vararg values: Pair<String, Any>) {
        val task = Firebase.remoteConfig.setDefaultsAsync(FirebaseRemoteConfigKey.map + values)
        SignIn.waitFor("remote config") { task.isComplete }
    }

    /**
     * A call to the server as another client of the sample team makes it, signed in as the sample coach
     * (e.g. a game stored as the schedule screens post it); returns the response code.
     */
    fun call(method: String, path: String, json: String? = null): Int {
        fun open(path: String) = URL(System.getProperty(BaseUrlFactory.BACKEND_PROPERTY) + path).openConnection() as HttpURLConnection
        val token = Regex("\"access_token\":\"([^\"]+)\"").find(open("auth/oauth/token?grant_type=password&username=coach@example.org&password=letmein1")
            .apply { requestMethod = "POST" }.inputStream.bufferedReader().readText())!!.groupValues[1]
        val c = open(path)
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer $token")
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return c.responseCode
    }
}
