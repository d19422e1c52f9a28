// Stand-in for the minified kotlin.collections.EmptyList.
package e0.n;

import java.util.Collections;
import java.util.List;

public final class e {
    public static final List a_4 = Collections.emptyList();

    private e() {
    }
}
