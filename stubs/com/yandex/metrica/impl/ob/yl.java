// Stand-in for a Yandex Metrica internal under its minified name: the two-way converter that the
// copied Il implements.
package com.yandex.metrica.impl.ob;

public interface yl {
    Object a(Object value);

    Object b(Object value);
}
