// Stand-in for a Yandex Metrica internal under its minified name: the telephony snapshot that the
// copied Il converts (b the cells, c the SIM).
package com.yandex.metrica.impl.ob;

public class Vl {
    public Object b;
    public Object c;
}
