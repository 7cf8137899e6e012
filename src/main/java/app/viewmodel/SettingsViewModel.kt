package app.viewmodel

/** StickerActivity's view model under the name ViewModelFactory's default branch builds. */
typealias SettingsViewModel = stickerlist.StickerViewModel
