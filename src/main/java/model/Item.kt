package model

/** A string resource of the app, named by its id (app.koin.FieldRegistry holds one per ItemKeys entry). */
class Item(val resourceId: Int)
