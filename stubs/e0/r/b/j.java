// Stand-in for the minified name of kotlin.jvm.internal.Reflection: a(c) is getOrCreateKotlinClass(c).
package e0.r.b;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class j {
    private j() {
    }

    public static KClass a(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
