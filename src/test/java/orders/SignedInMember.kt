/*
 * Gives each test a signed-in member without going through the sign-in screen. It starts a local
 * server, looks up the member's seeded record, and stores that member's credentials and
 * server-issued tokens in the app's own component; it also offers waits that drive the main
 * looper. Build it before reading anything from graph that needs a session, and call stop after
 * each test.
 */
package orders

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import app.di.ComponentGraph
import app.di.DaggerAppComponent2
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.data.model.AccessToken
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.ServerState.TokenKind

/**
 * The app's own component, with the member of [cardNumber] signed in against a fresh server
 * stand-in (its tokens stored the way the sign-in stores them).
 */
class SignedInMember(cardNumber: String = "9000000001") {

    val server: LocalServer = LocalServer.start()

    val graph: ComponentGraph =
        ((RuntimeEnvironment.getApplication() as JalnonixApplication).appComponent as DaggerAppComponent2).graph

    init {
        // A device has its own id; Robolectric gives none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0de")
        val user = server.state.findUser(cardNumber)!!
        graph.get(PrefsStore::class.java).saveCredentials(cardNumber, user.password)
        // The id, access and refresh tokens are all issued by this server for 3600 seconds, the
        // lifetime stored beside them.
        graph.get(TokenStorage::class.java).saveAccessToken(AccessToken(
            "SUCCESS", "", server.state.issue(TokenKind.ID, user, 3600), 3600L, "Bearer",
            server.state.issue(TokenKind.ACCESS, user, 3600), server.state.issue(TokenKind.REFRESH, user, 3600),
            "", "", ""
        ))
    }

    /** Runs the main looper until [done] holds, for up to five seconds. */
    fun until(done: () -> Boolean) {
        // 500 rounds with a 10 ms pause each make up the five seconds, plus the time spent idling.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        // Failing here, instead of returning, stops a test whose condition never held.
        fail("Timed out")
    }

    /** Runs the main looper until [live] holds a value that [done] accepts. */
    fun <T> await(live: LiveData<T>, done: (T) -> Boolean): T {
        // done is only asked about non-null values, so an empty LiveData keeps the wait going and
        // the returned value is never null; a value already present when the wait starts ends it
        // at once.
        until { live.value?.let(done) == true }
        return live.value!!
    }

    fun stop() = server.stop()
}
