/*
 * Random-access list base whose subclasses must accept appended double and int values.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class NumberList extends AbstractBaseList implements RandomAccess, SizedList
{
    public abstract void addDouble(final double p0);
    
    public abstract void addInt(final int p0);
}
