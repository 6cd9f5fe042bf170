/*
 * Holds a transaction summary that Gson deserializes: click and offer counts, earnings, and the
 * list of Transaction records. Equality and hashing cover all four fields, and the list is
 * compared in order through Transaction.equals.
 */
package app.transactions

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TransactionResponse(
    @SerializedName("ptcClicks")
    val ptcClicks: Int,
    @SerializedName("ptcEarnings")
    val ptcEarnings: Double,
    @SerializedName("completedOffers")
    val completedOffers: Int,
    @SerializedName("transactions")
    val transactions: ArrayList<Transaction>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionResponse) return false

        if (ptcClicks != other.ptcClicks) return false
        if (ptcEarnings.compareTo(other.ptcEarnings) != 0) return false
        if (completedOffers != other.completedOffers) return false
        if (transactions != other.transactions) return false

        return true
    }

    override fun hashCode(): Int {
        // The Int counts seed and join the hash directly, with no hashCode call, because an Int's
        // hash is its own value. For example, ptcClicks of 5 starts result at 5.
        var result = ptcClicks
        result = 31 * result + ptcEarnings.hashCode()
        result = 31 * result + completedOffers
        result = 31 * result + transactions.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransactionResponse(ptcClicks=$ptcClicks, ptcEarnings=$ptcEarnings, completedOffers=$completedOffers, transactions=$transactions)"
    }

}
