package app.permissions

// Type of a controller slot that this build leaves empty.
class PermissionRequest
