package ads

/** Splash's view model under the name MultiplexCallback(23) posts to. */
typealias AngleDialogFragment = launch.SplashViewModel
