/*
 * Sealed parent of the onboarding page kinds, so a when over them can be exhaustive.
 */
package app.ui.model

sealed class OnboardingItem
