package app.account.tips

/**
 * Tips that AccountTipFragment searches by id; it holds TutorialTip alone.
 */
val tips = listOf(TutorialTip)
