package z2c.begin

import server.BackendServer
import java.nio.file.Paths

/** Points the app at the backend stand-in: the one named by -Dbegin.backend, else one started here on a free port. */
object Backend {
    val server: BackendServer? by lazy {
        if (System.getProperty("begin.backend").orEmpty().startsWith("http")) null
        else BackendServer.start(0, Paths.get("stubs/server/data.json")).also {
            System.setProperty("begin.backend", "http://127.0.0.1:${it.port()}/")
        }
    }

    fun start() = server

    /** The last code the server sent to [email] (its log stands in for e-mail). */
    fun otpFor(email: String): String =
        server!!.log().last { it.startsWith("OTP for $email:") }.substringAfterLast(' ')
}
