/*
 * Exposes the string that x_2.g returns for the key WorkForegroundRunnable, computed once when the
 * file's class loads.
 */
package app.work

import g3.x_2

val WorkForegroundTags: String = x_2.g("WorkForegroundRunnable")
