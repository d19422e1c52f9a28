// Stand-in for the minified name of kotlin.coroutines.jvm.internal.DebugMetadata.
package e0.o.p.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
