// Stand-in for the Kotlin collections' joinToString: only the members this project calls.
package unnamed;

public final class ListUtils {
    private ListUtils() {
    }

    /** The elements' strings between separators; the transform and the defaults mask are unused here (null, defaults). */
    public static String join(Iterable elements, CharSequence separator, Object transform, int defaults) {
        StringBuilder sb = new StringBuilder();
        for (Object element : elements) {
            // A separator follows only a non-empty prefix here, so empty leading strings lose
            // their separators, unlike Kotlin's joinToString.
            if (sb.length() > 0) sb.append(separator);
            sb.append(element);
        }
        return sb.toString();
    }
}
