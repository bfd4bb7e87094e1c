/*
 * Abstract base over BaseEntity that adds the constant NONE, equal to zero.
 */
package unnamed;

public abstract class BaseConstants extends BaseEntity {
    public static final int NONE = 0;
}
