// Stand-in for the minified name of kotlin.SynchronizedLazyImpl, built through its default-arguments
// constructor (initializer, lock, mask); hands on to kotlin's own lazy.
package e0;

import kotlin.jvm.functions.Function0;

public final class h<T> implements a<T> {
    private final kotlin.Lazy<T> lazy;

    public h(Function0<? extends T> initializer, Object lock, int mask) {
        this(kotlin.LazyKt.lazy(initializer));
    }

    public h(kotlin.Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
