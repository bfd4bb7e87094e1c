/*
 * Declares four named features, each with a numeric value, and gathers them into one array.
 */
package unnamed;

/** Feature descriptors for SMS code retrieval. */
public abstract class SmsRetrieverConstants {

  public static final Feature smsCodeAutofill = new Feature("sms_code_autofill", 2L);
  public static final Feature smsCodeBrowser = new Feature("sms_code_browser", 2L);
  public static final Feature smsRetrieve = new Feature("sms_retrieve", 1L);
  public static final Feature userConsent = new Feature("user_consent", 3L);
  /**
   * Static initializers run in textual order, so all four fields exist before this array is built.
   */
  public static final Feature[] features = new Feature[] {smsCodeAutofill, smsCodeBrowser, smsRetrieve, userConsent};

}
