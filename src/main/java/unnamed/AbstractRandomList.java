package unnamed;

import java.util.RandomAccess;

/** Base for lists with fast random access. */
public abstract class AbstractRandomList extends BaseList implements RandomAccess {}
