package tools

import com.codesncoins.gimpact.R

/** Whether analytics events are sent; the application turns it on once analytics is set up. */
var isEnabled = false

/** The toast shown after a copy to the clipboard when the caller names none. */
val defaultToastMessageId = R.string.main_base_code_copied_message
