package app.ads

// Type of a controller slot that this build leaves empty.
class AdController
