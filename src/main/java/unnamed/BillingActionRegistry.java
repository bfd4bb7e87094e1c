/*
 * Initialising the interface's constants runs registerActions once, which passes
 * ServiceChecks.buildMap the number 3 and six entries pairing each billing action string with its
 * BillingConstants field; VERSION is always 0.
 */
package unnamed;

public interface BillingActionRegistry {
   int VERSION = initVersion();
   boolean registered = registerActions();

   static int initVersion() {
      return 0;
   }

   static boolean registerActions() {
      ServiceChecks.buildMap(3, new Object[]{
         "com.android.vending.billing.PURCHASES_UPDATED",
         BillingConstants.PURCHASES_UPDATED_ACTION,
         "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED",
         BillingConstants.LOCAL_PURCHASES_UPDATED_ACTION,
         "com.android.vending.billing.ALTERNATIVE_BILLING",
         BillingConstants.ALTERNATIVE_BILLING_ACTION
      }, null);
      return true;
   }
}
