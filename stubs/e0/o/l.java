// Stand-in for the minified name of kotlin.coroutines.CoroutineContext, as the library-internal
// copies in f0/a/z1 and unnamed/CoroutineNameAccumulator hold it.
package e0.o;

public interface l {
}
