/*
 * An immutable pair of a rywToken and a nullable rywDelay, compared field by field.
 */
package app.tortadex

data class TortaDex(val rywToken: String, val rywDelay: Long?)
