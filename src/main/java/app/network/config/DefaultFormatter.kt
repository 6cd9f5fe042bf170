/*
 * Declares a single shared object that is an instance of TipConfigException.
 */
package app.network.config

object DefaultFormatter : TipConfigException()
