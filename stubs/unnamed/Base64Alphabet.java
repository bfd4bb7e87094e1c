// Stand-in for the collections library's base-encoding alphabet: only the members this project calls.
package unnamed;

public final class Base64Alphabet {
    public final String name;
    public final char[] chars;

    public Base64Alphabet(String name, char[] chars) {
        this.name = name;
        this.chars = chars;
    }
}
