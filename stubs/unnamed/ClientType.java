// Stand-in for the billing logger's client type: only the members this project calls.
package unnamed;

public enum ClientType {
    TYPE_THIN,
    TYPE_THICK
}
