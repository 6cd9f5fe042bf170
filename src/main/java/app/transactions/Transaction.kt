/*
 * Models one transaction that Gson deserializes, with each field bound to the JSON key of the same
 * name, including its list of TransactionGoal entries. Equality, hashing and toString are written
 * out by hand over every field. Two instances are equal only when all values match, and goals are
 * compared element by element in order through TransactionGoal.equals.
 */
package app.transactions

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class Transaction(
    @SerializedName("id")
    val id: String,
    @SerializedName("pageId")
    val pageId: Long,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("reward")
    val reward: Double,
    @SerializedName("status")
    val status: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("goals")
    val goals: ArrayList<TransactionGoal>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transaction) return false

        if (id != other.id) return false
        if (pageId != other.pageId) return false
        if (currency != other.currency) return false
        if (name != other.name) return false
        // Uses compareTo rather than ==, which matches Double.hashCode. NaN equals NaN here, while
        // 0.0 and -0.0 count as different.
        if (reward.compareTo(other.reward) != 0) return false
        if (status != other.status) return false
        if (time != other.time) return false
        if (image != other.image) return false
        if (goals != other.goals) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + pageId.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + reward.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + goals.hashCode()
        return result
    }

    override fun toString(): String {
        return "Transaction(id=$id, pageId=$pageId, currency=$currency, name=$name, reward=$reward, status=$status, time=$time, image=$image, goals=$goals)"
    }

}
