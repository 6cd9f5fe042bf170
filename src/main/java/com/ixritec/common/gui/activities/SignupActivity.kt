/*
 * Hosts AccountTipFragment in the container of the activity_help layout. The fragment is added
 * only on first creation, because after recreation the fragment manager restores the existing one,
 * and adding again would stack a duplicate.
 */
package com.ixritec.common.gui.activities

import app.account.tips.AccountTipFragment
import android.os.Bundle
import androidx.fragment.app.commit
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.BaseActivity

class SignupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.container,
                    AccountTipFragment::class.java.getConstructor().newInstance(),
                    "ACCOUNT_FRAGMENT"
                )
            }
        }
    }
}
