/*
 * Models one goal inside a transaction, which Gson deserializes from the id, name, payout and
 * status keys, all kept as strings. equals and hashCode cover the same four fields in the same
 * order. So goals that match field by field compare equal and hash alike, which Transaction's list
 * comparison relies on.
 */
package app.transactions

import com.google.gson.annotations.SerializedName

class TransactionGoal(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("payout")
    val payout: String,
    @SerializedName("status")
    val status: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionGoal) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (payout != other.payout) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + payout.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransactionGoal(id=$id, name=$name, payout=$payout, status=$status)"
    }

}
