// Stand-in for androidx.lifecycle.Observer under its minified name: a(v) is onChanged(v).
package b0.m;

import androidx.lifecycle.Observer;

public interface s<T> extends Observer<T> {
    void a(T t);

    @Override
    default void onChanged(T t) {
        a(t);
    }
}
