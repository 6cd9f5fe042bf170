/*
 * Sets the invite share button to activated once the screen view exists; a layout without that id
 * makes this throw NullPointerException.
 */
package help.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.codesncoins.gimpact.R

class InviteShareBinder : ScreenCallbacks {
    override fun onViewCreated(activity: Activity, view: View, savedInstanceState: Bundle?) = with(view) {
        val btn = findViewById<TextView>(R.id.btn_invite_share)
        btn.isActivated = true;
    }
}
