package app.session2

/*
    Represents the unknown state
*/
object UnknownState : AppUpdateState()
