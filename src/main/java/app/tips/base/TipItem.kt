/*
 * Root marker interface for tip types; it declares no members.
 */
package app.tips.base

interface TipItem
