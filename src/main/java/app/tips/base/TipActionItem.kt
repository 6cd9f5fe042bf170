/*
 * Marker interface extending TipAction, declaring no members of its own.
 */
package app.tips.base

interface TipActionItem : TipAction
