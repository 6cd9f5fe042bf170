package app.res2

import android.content.Context
import android.content.Intent

/**
 * Entry of the Norravia offerwall (the com.sysalin screens): [Builder.init] keeps the app id and
 * the user id in the offerwall's preferences, [show] opens its loading screen.
 */
object Norravia {
    private const val PREFS = "NORRAVIA_SHARED_PREFERENCES"
    private const val LOADING_SCREEN = "com.sysalin.ui.activities.LoadingScreenActivity"

    class Builder {
        private var appId: String? = null
        private var userId: String? = null

        fun setAppId(appId: String) = apply { this.appId = appId }

        fun setUserId(userId: String) = apply { this.userId = userId }

        fun init(context: Context) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("NORRAVIA_APP_ID", appId)
                .putString("NORRAVIA_USER_ID", userId)
                .apply()
        }
    }

    /** Opens the loading screen, which loads the offers and then shows them; nothing if it is not installed. */
    fun show(context: Context) {
        val intent = Intent().setClassName(context, LOADING_SCREEN)
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }
}
