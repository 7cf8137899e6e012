package app.viewmodel

/** Splash's view model under the name ViewModelFactory(3) builds. */
typealias EditorViewModel = launch.SplashViewModel
