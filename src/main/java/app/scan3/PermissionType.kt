package app.scan3

/** The permissions the app asks for; PermissionUtils checks and requests each. */
enum class PermissionType {
    File, FileManager, Alert, Accessibility, Notification, NotificationAccess, UsageAccess
}
