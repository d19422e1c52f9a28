// Stand-in for a Yandex Metrica internal under its minified name: a converted value with its state,
// as the copied Il uses it.
package com.yandex.metrica.impl.ob;

public class Gl<A, B> {
    public final A a;
    public final B b;

    public Gl(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
