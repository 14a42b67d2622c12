package app.analytics

// Type of a controller slot that this build leaves empty.
class EventTracker
