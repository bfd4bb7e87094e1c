/*
 * The single field is typed Object, so its users must cast it.
 */
package unnamed;

/**
 * The note sheet of a log entry; scanner is its note field.
 */
public final class NoteSheet {
    public Object scanner;
}
