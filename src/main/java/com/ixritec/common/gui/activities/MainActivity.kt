package com.ixritec.common.gui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.MainLayoutBinding
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.ViewBindingActivity

/**
 * The main screen: the main menu and the screens it opens, in a navigation host, with a drawer on
 * the end side. An intent may name a screen to open over the menu ("to_screen": PAYOUTS, CHEST,
 * CASHBACK, or MAIN_MENU for the menu itself), which the menu fragment reads from its arguments.
 */
class MainActivity : ViewBindingActivity<MainLayoutBinding>() {

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun getBindingInflater(): (LayoutInflater) -> MainLayoutBinding = MainLayoutBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the navigation host restores its graph and back stack itself.
        if (savedInstanceState == null) {
            navController.setGraph(
                navController.navInflater.inflate(R.xml.main_navigation),
                bundleOf(TO_SCREEN to intent.getStringExtra(TO_SCREEN))
            )
        }
        with(binding.navView) {
            inflateMenu(R.menu.main_drawer)
            setNavigationItemSelectedListener { item ->
                binding.drawerLayout.close()
                navController.navigate(item.itemId)
                true
            }
        }
    }

    /** The drawer's item with this id, or null when the drawer has none. */
    fun findMenuItem(id: Int): MenuItem? = binding.navView.menu.findItem(id)

    fun openDrawer() = binding.drawerLayout.openDrawer(GravityCompat.END)

    companion object {
        private const val TO_SCREEN = "to_screen"

        fun createIntent(context: Context, toScreen: String?): Intent =
            Intent(context, MainActivity::class.java).putExtra(TO_SCREEN, toScreen)

        fun getPayoutsIntent(context: Context): Intent = createIntent(context, "PAYOUTS")

        fun getCashbackIntent(context: Context): Intent = createIntent(context, "CASHBACK")

        fun getChestIntent(context: Context): Intent = createIntent(context, "CHEST")
    }
}
