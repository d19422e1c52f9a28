// Stand-in for a Yandex Metrica internal under its minified name: joins the states of two converted
// parts for the copied Il.
package com.yandex.metrica.impl.ob;

public final class Ry {
    private Ry() {
    }

    /**
     * The first part's state wins; the second's is used when the first has none.
     */
    public static Sy a(Gl<?, Sy> first, Gl<?, Sy> second) {
        return first.b != null ? first.b : second.b;
    }
}
