// Stand-in for a Yandex Metrica internal under its minified name: the SIM converter of the copied Il;
// it reads nothing and gives an empty SIM part with no state.
package com.yandex.metrica.impl.ob;

public class Hl {
    public Gl<Xp.n, Sy> a(Object value) {
        return new Gl<>(new Xp.n(), null);
    }
}
