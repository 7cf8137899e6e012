package app.tasks2

/** CallbackObserver under the name Splash and StickerActivity use. */
typealias a_2 = CallbackObserver
