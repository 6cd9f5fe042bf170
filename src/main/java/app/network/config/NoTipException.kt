/*
 * Single shared instance of the sealed tip-config error, carrying no data.
 */
package app.network.config

object NoTipException : TipConfigException()
