// Stand-in for a Yandex Metrica internal under its minified name: the cells converter of the copied
// Il; it reads nothing and gives an empty cells part with no state.
package com.yandex.metrica.impl.ob;

public class Cl {
    public Gl<Xp.k, Sy> a(Object value) {
        return new Gl<>(new Xp.k(), null);
    }
}
