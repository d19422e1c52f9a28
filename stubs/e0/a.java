// Stand-in for the minified name of kotlin.Lazy: a real Lazy under the name the code uses.
package e0;

public interface a<T> extends kotlin.Lazy<T> {
}
