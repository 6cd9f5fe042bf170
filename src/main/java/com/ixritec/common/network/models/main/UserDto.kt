/*
 * Carries one user's profile, game account and balance fields; every property has a default, so a
 * UserDto can be built with no arguments and absent values read as null or zero.
 */
package com.ixritec.common.network.models.main

data class UserDto(
	val id: Long = 0L,
	val avatar: String? = null,
	val name: String? = null,
	val email: String? = null,
	val userId: String? = null,
	val gameName: String? = null,
	val gameUid: String? = null,
	val agreementAccepted: Boolean? = null,
	val balance: Long = 0L,
	val balanceAsString: String? = null,
	val paySystemId: Long? = null
)
