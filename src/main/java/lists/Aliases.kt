package lists

// One paged template adapter stands under these names.
typealias TemplateListAdapter = app.adapter.TemplateAdapter
typealias ThumbCatAdapter = app.adapter.TemplateAdapter
