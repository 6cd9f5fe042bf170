/*
 * Only afterTextChanged acts: when an edit leaves text that does not start with the prefix, the
 * whole field is reset to the bare prefix, dropping any other typed text.
 */
package app.dalnodor

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import app.ui.binding.DalnodorBinding

// Restores the "twitch.tv/" prefix whenever the link input loses it.
class TwitchPrefixWatcher(
    private val binding: DalnodorBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // A null Editable also triggers the reset.
        val hasPrefix = s?.toString()?.startsWith("twitch.tv/") == true

        if (!hasPrefix) {
            binding.dalnodorLinkToTwitchEt.setText("twitch.tv/")
            val text = binding.dalnodorLinkToTwitchEt.text
            // The cursor goes after the prefix so typing continues there.
            Selection.setSelection(text, text.length)
        }
    }
}
