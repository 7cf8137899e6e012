package gradient

/** StickerActivity's view model under the name MultiplexCallback(24) posts to. */
typealias GradientViewHolder = stickerlist.StickerViewModel
