package lists

// One paged template adapter stands under these names (joins.md §3).
typealias TemplateListAdapter = app.adapter.TemplateAdapter
typealias ThumbCatAdapter = app.adapter.TemplateAdapter
