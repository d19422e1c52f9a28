// Stand-in for the minified name of kotlinx.coroutines.Dispatchers: a() is Main, b is IO.
package f0.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class h0 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private h0() {
    }

    public static MainCoroutineDispatcher a() {
        return Dispatchers.getMain();
    }
}
