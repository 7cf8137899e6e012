/*
 * Binds a PreferenceEntryStore to the "properties" entry of prefs, using ProfileSettings as its
 * factory.
 */
package profile.store

import preferences.PreferenceEntry
import preferences.PreferenceEntryStore
import settings.Preferences

open class PrefsProfileStore(
    prefs: Preferences,
) : PreferenceEntryStore(PreferenceEntry({ ProfileSettings() }, "properties", prefs))
