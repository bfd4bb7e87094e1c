// Stand-in for the AndroidX typeface compat implementation: only the members this project calls.
package unnamed;

public class TypefaceCompatImpl {
}
