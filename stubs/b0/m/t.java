// Stand-in for androidx.lifecycle.OnLifecycleEvent under its minified name: marks a method for an event.
package b0.m;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface t {
    g.a value();
}
