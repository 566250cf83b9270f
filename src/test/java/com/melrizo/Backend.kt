/*
 * A JUnit rule and helpers shared by the module tests. Before each test the rule starts the
 * back-end server and builds Core against its base URL, and after the test it stops the server.
 * signIn logs a number in through Session using the SMS code the server holds for that number, and
 * asserts that each step returns (true, null). eventually re-reads a suspend value every 50 ms
 * until its check holds, and throws once 60 s have passed. startManifestProviders creates every
 * content provider the app's package declares.
 */
package com.melrizo

import backend.BackendServer
import com.melrizo.core.api.models.Country
import com.melrizo.core.module_interface.Core
import com.melrizo.session.module_interface.Session
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/** Starts the back-end stand-in for a test and builds Core and Session on it as the app's DI does. */
class Backend : ExternalResource() {
    lateinit var server: BackendServer
    lateinit var core: Core
    val uk = Country("GB", "United Kingdom", 44, "GBP")

    override fun before() {
        server = BackendServer.start(0)
        core = Core(RuntimeEnvironment.getApplication(), server.baseUrl(), "app", "App", "1.0", "net", "tenant", "GB", "appId")
    }

    /**
     * Runs after each test even when the test fails, so no server is left running between tests.
     */
    override fun after() = server.stop()

    /** Logs the number in through Session with the code the stand-in issued. */
    suspend fun signIn(cli: String, session: Session = Session(core)): Session {
        assertEquals(Pair(true, null), session.loginUser(uk, cli))
        assertEquals(Pair(true, null), session.verifyUser(cli, server.smsCode(cli), uk))
        return session
    }
}

/** Polls until the check holds (the modules' writes run in the background). */
suspend fun <T> eventually(read: suspend () -> T, check: (T) -> Boolean): T = withTimeout(60_000) {
    var value = read()
    while (!check(value)) {
        delay(50)
        value = read()
    }
    value
}

/** Creates the manifest's content providers, as the system does when the app starts (Robolectric's host creates none). */
fun startManifestProviders() {
    val app = RuntimeEnvironment.getApplication()
    // providers is null when the package declares none, hence the safe call. Each ProviderInfo is
    // passed to create so the provider gets its declared details.
    app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        org.robolectric.Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it)
    }
}
