/*
 * Converts a Vl into a one-element list pairing an Xp with a combined Sy. Field c of the input
 * goes through the Hl converter and field b through the Cl converter; their outputs fill the Xp,
 * and Ry.a merges both results. The reverse direction and the untyped b entry point always throw.
 */
package com.yandex.metrica.impl.ob;

import java.util.Collections;
import java.util.List;

public class Il implements yl {

    public final Hl a;
    public final Cl b;

    public Il() {
        this(
                new Hl(),
                new Cl()
        );
    }

    public Il(Hl hlConverter, Cl clConverter) {
        this.a = hlConverter;
        this.b = clConverter;
    }

    // The reverse conversion is not supported
    public Vl a(List<Gl<Xp, Sy>> value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Casts to Vl, so an argument of another type fails with ClassCastException.
     */
    @Override
    public Object a(Object value) {
        return a((Vl) value);
    }

    public List<Gl<Xp, Sy>> a(Vl value) {
        Xp telephonyProto = new Xp();
        telephonyProto.b = 2;
        telephonyProto.d = new Xp.o();
        Gl<Xp.n, Sy> simResult = a.a(value.c);
        telephonyProto.d.c = simResult.a;
        Gl<Xp.k, Sy> cellsResult = b.a(value.b);
        telephonyProto.d.b = cellsResult.a;
        Sy telephonyState = Ry.a(simResult, cellsResult);
        return Collections.singletonList(new Gl<>(telephonyProto, telephonyState));
    }

    @Override
    public Object b(Object value) {
        return a((List) value);
    }
}
