package profile

import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.base.IxriTecException

/**
 * Every field may be null, so callers must handle a result with no data and no status.
 */
open class ApiResult<T : BaseResponse?>(
    // Response body
    val data: T?,

    // Whether the request succeeded
    val success: Boolean?,

    private val error: IxriTecException?,

    // Error body parsed as a base response
    val baseResponse: BaseResponse?
)
