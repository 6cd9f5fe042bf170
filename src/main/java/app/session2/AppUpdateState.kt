package app.session2

/*
    Holds the state relating to app updates.
    Each subclass represents a different update state.
 */
sealed class AppUpdateState
