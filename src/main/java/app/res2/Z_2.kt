package app.res2

import android.content.Context
import android.content.Intent
import app.norravia.ServiceLocator
import com.sysalin.ui.activities.LoadingScreenActivity

/**
 * Entry of the Norravia offerwall (the com.sysalin screens): [Er_2BvX_XGA] gives a builder that
 * keeps the app id and the user id in the offerwall's preferences, [bEtOUn] opens its loading screen.
 */
object Z_2 {
    private const val PREFS = "NORRAVIA_SHARED_PREFERENCES"

    class Builder {
        private var appId: String? = null
        private var userId: String? = null

        fun aKmSz(appId: String) = apply { this.appId = appId }

        fun fRaUhBc(userId: String) = apply { this.userId = userId }

        fun vNhB(context: Context) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("NORRAVIA_APP_ID", appId)
                .putString("NORRAVIA_USER_ID", userId)
                .apply()
            ServiceLocator.init(context)
        }
    }

    fun Er_2BvX_XGA() = Builder()

    /** Opens the loading screen, which loads the offers and then shows them. */
    fun bEtOUn(context: Context) {
        context.startActivity(Intent(context, LoadingScreenActivity::class.java))
    }
}
