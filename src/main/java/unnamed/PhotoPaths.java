/*
 * A static check on photo file names, with a private constructor.
 */
package unnamed;

/**
 * Names of files in the app's photo folder: a plain name of letters, digits, '.', '-' and '_',
 * not starting with '.', so no name can leave the folder. "builtin:" covers are not file names.
 */
public final class PhotoPaths {
    private PhotoPaths() {
    }

    public static boolean isValidName(String name) {
        // The 255 cap and the leading-dot rule reject "", "." and ".." outright.
        if (name == null || name.isEmpty() || name.length() > 255 || name.charAt(0) == '.') return false;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Only ASCII letters, digits, '.', '-' and '_' pass, so "a/b.jpg" fails on '/' and
            // "builtin:x" fails on ':'.
            if (!(c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9' || c == '.' || c == '-' || c == '_')) return false;
        }
        return true;
    }
}
