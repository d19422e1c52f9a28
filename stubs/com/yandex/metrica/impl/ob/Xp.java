// Stand-in for a Yandex Metrica internal under its minified name: the telephony record that the
// copied Il fills (b its kind, d its body with c the SIM part and b the cells part).
package com.yandex.metrica.impl.ob;

public class Xp {
    public int b;
    public o d;

    public static class o {
        public n c;
        public k b;
    }

    public static class n {
    }

    public static class k {
    }
}
