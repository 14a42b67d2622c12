package app.helpers

class CookieHelper
class DownloadHelper
class DownloadState

// Type of a controller slot that this build leaves empty.
class FileManager
