// Stand-in for AndroidX core's simple object pool: only the members this project calls.
package unnamed;

public class BasePool {
    public final Object[] pool;
    public int poolSize;
    public final byte kind;

    public BasePool(int maxPoolSize, byte kind) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
        this.kind = kind;
    }

    public Object acquire() {
        if (this.poolSize == 0) {
            return null;
        }
        int last = --this.poolSize;
        Object instance = this.pool[last];
        this.pool[last] = null;
        return instance;
    }

    public boolean release(Object instance) {
        for (int i = 0; i < this.poolSize; i++) {
            if (this.pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (this.poolSize < this.pool.length) {
            this.pool[this.poolSize++] = instance;
            return true;
        }
        return false;
    }
}
