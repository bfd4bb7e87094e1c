// Stand-in for the billing library: only the members this project calls.
package unnamed;

/** Broadcast actions the billing library logs. */
public enum BillingConstants {
    BROADCAST_ACTION_UNSPECIFIED,
    PURCHASES_UPDATED_ACTION,
    LOCAL_PURCHASES_UPDATED_ACTION,
    ALTERNATIVE_BILLING_ACTION,
    IN_APP_BILLING_RESULT_UPDATE_ACTION
}
