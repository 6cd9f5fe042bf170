package app.span

import android.graphics.Typeface
import android.text.style.StyleSpan

/** Marks a highlighted part of a text (a markdown link shown as plain emphasis) in bold. */
class Highlight : StyleSpan(Typeface.BOLD)
