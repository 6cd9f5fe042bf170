/*
 * Hosts the help screen by adding overlay slots from BannerConfigs to the activity's attribute id
 * set, inflating the help layout and binding its container view, then placing HelpFragment there
 * under the tag "SUPPORT".
 */
package com.ixritec.common.gui.activities

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import help.ui.BannerConfigs
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.BaseActivity
import app.dalnodor.HelpFragment

class SupportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attrIdSet().addAll(BannerConfigs.getOverlaySlots())
        setContentView(R.layout.activity_help)
        findViewById<View>(R.id.container)?.apply {
            initBinding(this@SupportActivity, this, savedInstanceState)
        }
        // On recreation the fragment manager restores the existing fragment, so adding again would
        // stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.container, HelpFragment.newInstance(), "SUPPORT")
            }
        }
    }

}
