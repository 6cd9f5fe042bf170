/*
 * Classifies an event's kind as income, outcome or other.
 */
package com.ixritec.common.network.models.others

enum class KindType {
	INCOME, OUTCOME, OTHER
}
