// Stand-in for the minified name of kotlin.coroutines.CoroutineContext.Element.
package e0.o;

public interface i {
}
