package profile

import okhttp3.ResponseBody
import app.session.parseResponse
import com.ixritec.common.network.models.base.IxriTecException
import com.ixritec.common.network.models.main.MainUserResponse

// Profile result wrapper; the error body is parsed only when present
class UpdateResponse(
    data: MainUserResponse?,
    success: Boolean?,
    error: IxriTecException?,
    meta: ResponseBody?
) : ApiResult<MainUserResponse?>(
    data,
    success,
    error,
    meta?.string()?.let { parseResponse(it) }
)
