/*
 * Converts a Retrofit user response into signup or update result wrappers from its body, success
 * flag, the body's exception and the raw error body.
 */
package profile

import com.ixritec.common.network.models.main.MainUserResponse
import retrofit2.Response

// Maps network responses to profile result wrappers
object ApiResultMapper {
    @JvmStatic
    fun toUpdateResponse(response: Response<out MainUserResponse?>?): UpdateResponse {
        // A null response leaves every field null rather than failing.
        val user: MainUserResponse? = response?.body()
        val success: Boolean? = response?.isSuccessful
        val exception = user?.exception
        val meta = response?.errorBody()
        // Both branches build the same wrapper, so a null body still yields a result with null
        // data; the wrapper's constructor reads and parses the error body.
        return UpdateResponse(user ?: return UpdateResponse(user, success, exception, meta), success, exception, meta)
    }

    @JvmStatic
    fun toSignupResponse(response: Response<out MainUserResponse?>?): SignupResponse {
        val user: MainUserResponse? = response?.body()
        val success: Boolean? = response?.isSuccessful
        val exception = user?.exception
        val meta = response?.errorBody()
        return SignupResponse(user ?: return SignupResponse(user, success, exception, meta), success, exception, meta)
    }
}
