/*
 * One-method contract that maps an input object to a result through apply.
 */
package unnamed;

public interface Function2 {

    Object apply(Object input);

}
