/*
 * Marker interface extending TipItem, declaring no members of its own.
 */
package app.tips.base

interface TipContentItem : TipItem
