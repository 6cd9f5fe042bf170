package app.session2

/*
    Represents the state where a session is required.
    Carries a uri string data.
 */
data class SessionRequiredAppUpdateState(val uri: String?) : AppUpdateState()
