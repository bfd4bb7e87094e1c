/*
 * Wraps a required name as a value object whose equality, hash and text all come from that name
 * alone.
 */
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String string) {
        // A null name is reported and then aborts construction, so name is never null afterwards.
        if (string == null) {
            Assertions.reportNull("name is null");
            throw null;
        }
        this.name = string;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Encoding)) {
            return false;
        }
        String string = ((Encoding)object).name;
        return this.name.equals(string);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, which matches equals.
        return this.name.hashCode() ^ 0xF4243;
    }

    @Override
    public final String toString() {
        return Strings.build(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
