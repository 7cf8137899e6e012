package app.imageutil

/**
 * The RxJava-style source type: subscribing goes through [ImageUtils.dispatch], and its static
 * bitmap helpers are reached through this name as well.
 */
abstract class Observable : ImageUtils()
