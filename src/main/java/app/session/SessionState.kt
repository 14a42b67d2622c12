package app.session

// Type of a controller slot that this build leaves empty.
class SessionState
