/*
 * Holds two int resource identifiers for location-permission text; the private constructor
 * prevents instances.
 */
package permission;

public final class LocationPermissionStrings {
    public static final int location_permission_name_for_title = 2131951856;
    public static final int location_permission_settings_message = 2131951857;

    private LocationPermissionStrings() {
    }
}
