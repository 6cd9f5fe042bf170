package app.account.tips

import com.ixritec.common.network.models.withdrawal.PaySystemDto

/**
 * Wraps a PaySystemDto as a list row. Equality and hash code go only by the wrapped DTO, so two
 * items holding equal DTOs compare equal.
 */
class PsItem(val paySystem: PaySystemDto) : ListItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PsItem) return false

        return paySystem == other.paySystem
    }

    override fun hashCode(): Int {
        return paySystem.hashCode()
    }

    override fun toString(): String {
        return "PsItem(paySystem=$paySystem)"
    }
}
