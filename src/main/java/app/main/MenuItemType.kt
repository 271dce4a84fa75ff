package app.main

/**
 * Where a menu item's route is shown: an app screen or a web page.
 */
enum class MenuItemType { App, Web }
