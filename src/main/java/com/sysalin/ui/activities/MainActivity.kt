/*
 * Hosts the main navigation screen: onCreate binds the layout, turns a JSON config stored in
 * shared preferences into appConfig, looks up a theme to style the footer, header and buttons, and
 * hands an ordered array of fragment ids to the navigation graph. onResume starts a caption
 * countdown that refreshes once a second while the config is enabled, and registers a receiver
 * that finishes the activity on an end event. onPause undoes both. The action icon switches
 * between opening the profile fragment and leaving for LoadingScreenActivity, with
 * profileActionArmed tracking which one happens. Until its checkbox is ticked and accepted, a
 * terms dialog appears on each launch.
 */
package com.sysalin.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.config.AdsConfig
import app.binding.AbstractFragmentHostBinding
import com.google.gson.Gson as JsonParser
import app.norravia.BackgroundType
import app.norravia.NorraviaPrefs as PrefsHelper
import app.norravia.ServiceLocator
import app.norravia.SpacingHelper
import app.norravia.ThemeObject
import com.codesncoins.gimpact.R.layout as LayoutIds
import com.codesncoins.gimpact.R.xml as NavIds
import com.codesncoins.gimpact.R.string as StringIds
import com.codesncoins.gimpact.R.id as ViewIds
import com.bumptech.glide.Glide
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Shared state lives in the private fields at the end of the class, and the lifecycle callbacks
 * and click handlers both read and write it.
 */
class MainActivity : AppCompatActivity() {

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.norravia_main_activity)
        binding.setActivity(this)
        // Preferences must be opened before anything else here, since parseAppConfig,
        // startCountdownIfNeeded and showTermsDialog all read from them.
        preferences = PrefsHelper.openPrefs(this, "NORRAVIA_SHARED_PREFERENCES")
        navHostFragment = supportFragmentManager.findFragmentById(ViewIds.navHostFragment)
                as NavHostFragment
        // The check compares references with !==, not contents, so it holds only when the stored
        // string is a different object from the default literal. When no config was ever saved,
        // appConfig stays null and the fragment loop below has no keys to map.
        if (preferences.getString("NORRAVIA_APP_GLOBAL_CONFIG", "") !== "") {
            parseAppConfig()
            applyProfileUi()
        }
val navArgs = Bundle()
val frags: MutableList<Int?> = ArrayList<Int?>()
// Each key in fragmentOrder is mapped through ServiceLocator.fragments(), and keys without an
// entry are skipped; for example, keys a, x, b where only x is unregistered give the ids of a then
// b.
for (item in appConfig?.fragmentOrder.orEmpty()) {
    if (ServiceLocator.fragments().get(item) != null)
    frags.add(ServiceLocator.fragments().get(item)!!)
}
// With no mapped keys the SORTED_FRAGMENTS argument is left out, so the graph starts with an empty
// Bundle.
if (frags.size > 0)
    navArgs.putIntArray("SORTED_FRAGMENTS", frags.filterNotNull().toIntArray())
        // The graph is set in code, not from the layout, so navArgs reach the start destination.
        navHostFragment.navController.setGraph(NavIds.norravia_main_navigation, navArgs)
        showTermsDialog()
    }
    override fun onResume() {
        super.onResume()
        // This may parse the config itself when appConfig is still null, for example when the
        // config was saved after onCreate ran.
        startCountdownIfNeeded()
        if (pendingLoadingScreen) {
            // The flag is cleared before navigating, so the loading screen opens once per request.
            pendingLoadingScreen = false
            openLoadingScreen()
        }
        // Registering here and unregistering in onPause keeps the pair balanced, so the receiver
        // only listens while the activity is in the foreground.
        registerReceiver(
            endActivityReceiver,
            android.content.IntentFilter("NORRAVIA_END_ACTIVITY_EVENT")
        )
    }

    override fun onPause() {
        // Removing the pending runnable breaks its self-reposting loop; the next onResume builds a
        // new handler and runnable.
        countdownHandler?.let { handler ->
            countdownRunnable?.let { handler.removeCallbacks(it) }
        }
        unregisterReceiver(endActivityReceiver)
        super.onPause()
    }

    override fun onBackPressed() {
        if (!profileActionArmed)
            finish()
        // Once the profile is shown, back goes through the armed branch of profileAction and opens
        // the loading screen.
        profileAction(binding.actionIcon)
    }

    // ── Private functions ─────────────────────────────────────────────────────

    private fun parseAppConfig() {
        val json = preferences.getString("NORRAVIA_APP_GLOBAL_CONFIG", "")
        // Gson maps the stored JSON onto AdsConfig fields by name.
        appConfig = JsonParser().fromJson(json, AdsConfig::class.java)
        // If themeKey has no entry in ServiceLocator.themes, the !! throws, so every stored config
        // needs a registered theme.
        userProfile = (ServiceLocator.themes.get(appConfig!!.themeKey)!! as ThemeObject)
    }

    private fun applyProfileUi() {
        // A gradient uses a drawable resource. Otherwise the solid colour value is a colour
        // resource id that is converted with toInt, and a null colour leaves the footer unchanged.
        if (userProfile!!.themeBackground.backgroundType == BackgroundType.GRADIENT) {
            binding.footerLayout.background =
                ContextCompat.getDrawable(this, userProfile!!.themeBackground.gradientColor!!)
        } else {
            userProfile!!.themeBackground.solidColor?.let { color ->
                binding.footerLayout.setBackgroundColor(ContextCompat.getColor(this, color.toInt()))
            }
        }
        binding.actionIcon.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@MainActivity,
                    userProfile!!.homeActionButtonStyle.icon
                )
            )
            background = userProfile!!.homeActionButtonStyle.background
                ?.let { ContextCompat.getDrawable(this@MainActivity, it.toInt()) }
            if (userProfile!!.homeActionButtonStyle.padding != null) {
                // SpacingHelper.dimension returns a value that toInt truncates and that is applied
                // to all four sides, so 12.7 becomes 12 px on each side.
                val padPx = userProfile!!.homeActionButtonStyle.padding
                    ?.let { SpacingHelper.dimension(this@MainActivity.resources, it.toInt()) }

                if (padPx != null) {
                    val px = padPx.toInt()
                    setPadding(px, px, px, px)
                }
            }
        }
        Glide.with(this)
            .load(ContextCompat.getDrawable(this, userProfile!!.logo))
            .into(binding.leadingIcon)
        binding.captionText.setBackgroundColor(ContextCompat.getColor(this, userProfile!!.promotionBackgroundColor))
        binding.trailingIcon.setImageDrawable(ContextCompat.getDrawable(this, userProfile!!.closeBtnImage))
        // The header keeps its layout background unless the theme supplies one.
        if (userProfile!!.themeHeader.backgroundRes != null)
            binding.headerLayout.background = userProfile!!.themeHeader.backgroundRes
                ?.let { ContextCompat.getDrawable(this, it.toInt()) }
    }

    private fun startCountdownIfNeeded() {
        // Like the onCreate check, this compares references, not contents.
        if (preferences.getString("NORRAVIA_APP_GLOBAL_CONFIG", "") === "") return
        if (appConfig == null) parseAppConfig()
        // A null flag is treated the same as false, and the caption is then left at its layout
        // visibility.
        if (appConfig?.isEnabled == null || appConfig?.isEnabled == false)
            return
        if (appConfig?.multiplier == null) return
        binding.captionText.visibility = View.VISIBLE
        try {
            // The handler runs on the main looper so the runnable may update views directly.
            countdownHandler = Handler(Looper.getMainLooper())

            // The first update runs at once, so the caption does not stay stale for the first
            // second.
            updateCountdownText()

            // The runnable re-posts itself each time, giving one update per refreshIntervalMs
            // until onPause removes it.
            countdownRunnable = Runnable {
                updateCountdownText()
                countdownHandler!!.postDelayed(countdownRunnable!!, refreshIntervalMs)
            }
            countdownHandler!!.postDelayed(countdownRunnable!!, refreshIntervalMs)
        } catch (e: Exception) {
            println(e)
        }
    }

    private fun showTermsDialog() {
        val isChecked =
            preferences.getBoolean("NORRAVIA_TERMS_ACCEPTED", false)
        // Once acceptance is stored, the dialog never appears again.
        if (isChecked) return

        val dlg = android.app.Dialog(this)
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dlg.setContentView(LayoutIds.norravia_terms_dialog)
        dlg.setCancelable(true)
        dlg.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dlg.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This later call overrides the earlier setCancelable(true), so back presses and outside
        // taps cannot dismiss the dialog and only its buttons close it.
        dlg.setCancelable(false)

        val btnYes = dlg.findViewById<View>(ViewIds.btnYes)
        val btnNo = dlg.findViewById<View>(ViewIds.btnNo)
        val btnLay = dlg.findViewById<LinearLayout>(ViewIds.btnClick)
        val chkBx = dlg.findViewById<CheckBox>(ViewIds.checkAccept)
        val link1 = dlg.findViewById<TextView>(ViewIds.link1)
        val link2 = dlg.findViewById<TextView>(ViewIds.link2)
        val attributes = dlg.window!!.attributes
        attributes.dimAmount = 0.5f // 50% dim (0 = no dim, 1 = full black)
        // blurBehindRadius exists only from API 31 (S).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            attributes.blurBehindRadius = 25 // blur radius in pixels
        }
        dlg.window!!.attributes = attributes
        dlg.window!!.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        // Yes is ignored until the box is ticked; it then dismisses the dialog and stores
        // acceptance.
        btnYes.setOnClickListener { view ->
            if (!chkBx.isChecked) return@setOnClickListener
            dlg.dismiss()
            if (chkBx.isChecked) {
                PrefsHelper.putValue(preferences, "NORRAVIA_TERMS_ACCEPTED", true)
            }
        }
        // Declining closes the activity without storing anything, so the dialog shows again on the
        // next launch.
        btnNo.setOnClickListener { view ->
            dlg.dismiss()
            finish()
        }
        // Tapping the row flips the checkbox and fades Yes to 0.3 alpha while it is unticked.
        btnLay.setOnClickListener { view ->
            val newState = !chkBx.isChecked
            chkBx.isChecked = newState
            btnYes.alpha = if (newState) 1f else 0.3f
            btnYes.isClickable = newState
        }
        // Both links open a URL from string resources in whatever app handles ACTION_VIEW.
        link1.setOnClickListener { view ->
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    android.net.Uri.parse(
                        getString(StringIds.termsUrl)
                    )
                )
            )
        }
        link2.setOnClickListener { view ->
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    android.net.Uri.parse(
                        getString(StringIds.privacyUrl)
                    )
                )
            )
        }
        dlg.show()
    }

    private fun updateCountdownText() {
        val now = Date()
        val sdf: DateFormat
        sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // The last character of endsAt is dropped because the pattern has no zone field, and the
        // time is then read as UTC.
        val endDate = sdf.parse(appConfig?.endsAt!!.dropLast(1))!!
        val diff = endDate.time - now.time
        // With diff = 90,061,000 ms, seconds = 90061 % 60 = 1, minutes = 1501 % 60 = 1, hours = 25
        // % 24 = 1 and days = 1, which shows 1d 1h 1m 1s; days wrap after 365.
        val seconds = diff / 1000 % 60
        val minutes = diff / (1000 * 60) % 60
        val hours = diff / (1000 * 60 * 60) % 24
        val days = diff / (1000 * 60 * 60 * 24) % 365
        binding.captionText.text = "Earn ${appConfig?.multiplier}x more | Ends in ${days}d ${hours}h ${minutes}m ${seconds}s"
    }

    private fun openLoadingScreen() {
        // Calling finish right after starting the new activity removes this one from the back
        // stack, and the transition override replaces the default animation with a fade.
        startActivity(Intent(this, LoadingScreenActivity::class.java))
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    // ── View callbacks ────────────────────────────────────────────────────────

    fun setPendingLoadingScreen(value: Boolean) {
        pendingLoadingScreen = value
    }

    /**
     * The first call navigates to the profile, swaps the icon for a back arrow and arms the
     * action; any later call opens the loading screen, since nothing sets the flag back to false.
     */
    fun profileAction(view: View) {
        if (!profileActionArmed) {
            navHostFragment.navController.navigate(ViewIds.profileFragment)
            profileActionArmed = true
            (view as AppCompatImageView).apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MainActivity,
                        userProfile!!.homeActionButtonStyle.backArrow
                    )
                )
                // The icon background is only replaced when the theme defines a back-arrow
                // background.
                if (userProfile!!.homeActionButtonStyle.backArrowBackground != null)
                    binding.actionIcon.background = userProfile!!.homeActionButtonStyle.backArrowBackground
                        ?.let { ContextCompat.getDrawable(this@MainActivity, it.toInt()) }
            }
        } else {
            openLoadingScreen()
        }
    }

    fun refClick(view: View) {
        // The stored user id is added as the ref query parameter; a missing id gives an empty
        // value.
        val id = preferences.getString("NORRAVIA_USER_ID", "")
        startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://rewards.example/?ref=offerwall-${id}")
            })
    }

    fun close(view: View) = finish()

    // ── Properties ────────────────────────────────────────────────────────────

    private var pendingLoadingScreen: Boolean = false

    private val endActivityReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent
            ) {
                // Checking the action ignores any other intent delivered to this receiver.
                if (intent.action == "NORRAVIA_END_ACTIVITY_EVENT") {
                    finish()
                }
            }
        }

    /**
     * A 1000 ms tick matches the one-second resolution of the caption.
     */
    private val refreshIntervalMs: Long = 1000L
    private var countdownHandler: Handler? = null
    private var countdownRunnable: Runnable? = null
    private var appConfig: AdsConfig? = null
    private var profileActionArmed: Boolean = false
    private var userProfile: ThemeObject? = null
    /**
     * These lateinit fields are set in onCreate, and reading them before that throws.
     */
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var preferences: SharedPreferences
    private lateinit var binding: AbstractFragmentHostBinding

}
