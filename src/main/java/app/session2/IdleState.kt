package app.session2

/*
    Represents the idle state
 */
object IdleState : AppUpdateState()
