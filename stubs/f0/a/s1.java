// Stand-in for the minified name of kotlinx.coroutines.ThreadContextElement, as the
// library-internal copies in f0/a/z1 and unnamed/CoroutineNameAccumulator hold it.
package f0.a;

public interface s1<S> extends e0.o.i {
}
