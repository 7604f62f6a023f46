package com.cyratia.cyratia.testing

import com.cyratia.shared.network.factory.BaseUrlFactory
import java.io.File
import java.net.ServerSocket
import java.net.URL

/**
 * Starts the stub server of stubs/server (compiled onto the tests' classpath) on a free port of this
 * machine and points the app at it through the cyratia.backend setting. Call it before the app
 * starts (in a @BeforeClass), with the sample data or none.
 */
object StubBackend {
    val sampleData: String = listOf("../../stubs/server/sample-data.json", "stubs/server/sample-data.json")
        .map(::File).first { it.exists() }.path

    fun start(data: String? = sampleData): String {
        val port = ServerSocket(0).use { it.localPort }
        Class.forName("StubServer").getMethod("main", Array<String>::class.java)
            .invoke(null, listOfNotNull(port.toString(), data).toTypedArray())
        return "http://127.0.0.1:$port/".also { System.setProperty(BaseUrlFactory.BACKEND_PROPERTY, it) }
    }

    /** The server's stored data, as `GET /_stub/state` dumps it. */
    fun state(): String = URL(System.getProperty(BaseUrlFactory.BACKEND_PROPERTY) + "_stub/state").readText()

    /** The mails the server sent to [email] (magic-link codes, password resets, invitations). */
    fun mailbox(email: String): String =
        URL(System.getProperty(BaseUrlFactory.BACKEND_PROPERTY) + "_stub/mailbox?email=$email").readText()
}
