/*
 * A plain enum of six constants with no fields or behaviour of its own.
 */
package unnamed;

/** Where the app stands with Health Connect: its availability, permissions and data. */
public enum HealthPermissionType {
    HEALTH_CONNECT_UNAVAILABLE,
    PERMISSION_REQUIRED,
    PERMISSION_REVOKED,
    QUERY_ERROR,
    CONNECTED_NO_DATA,
    CONNECTED_DATA_AVAILABLE
}
