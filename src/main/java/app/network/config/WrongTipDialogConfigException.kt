/*
 * Config error carrying text; as a data class, equality compares that text.
 */
package app.network.config

data class WrongTipDialogConfigException(val text: String) : TipConfigException()
