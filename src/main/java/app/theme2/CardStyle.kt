/*
 * Holds an optional image and optional title and body text colour strings.
 */
package app.theme2

class CardStyle (
    val image: String? = null,
    val titleTextColor: String? = null,
    val bodyTextColor: String? = null,
)
