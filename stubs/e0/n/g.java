// Stand-in for the minified kotlin.collections.EmptySet.
package e0.n;

import java.util.Collections;
import java.util.Set;

public final class g {
    public static final Set a = Collections.emptySet();

    private g() {
    }
}
