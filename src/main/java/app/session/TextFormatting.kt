package app.session

import android.widget.TextView

/** A sum of the app's currency with its plural form, e.g. "25 coins". */
fun formatSum(sum: Int): String = formatCount(sum)

/** The currency word that the invite message pays the referrer in. */
fun getInviteCurrencyText(): String = getCurrencyWord()

/** Shows markdown text whose highlighted parts take the given color. */
fun setTextColored(textView: TextView, text: String, color: Int) =
    setHighlightedText(textView, text, foregroundColor = color, linkColor = color)
