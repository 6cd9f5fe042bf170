/*
 * Wraps the app-settings request as a suspending no-argument function, so callers run it by
 * invoking the instance.
 */
package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.main.AppConfigResponse

internal class AppSettingsCall : suspend () -> ApiResponse<AppConfigResponse> {
    override suspend fun invoke(): ApiResponse<AppConfigResponse> {
        return Network2.api.getAppSettings()
    }
}
