package app.cleaner.whatsapp;

import android.util.Log;

import c0.b.b.d.i.a.mq;

import e0.k;
import e0.r.a.p;

import f0.a.x;

import java.io.IOException;

import junk.whatsapp.WhatsAppJunk;

/**
 * Deletes the directory of the category held in entryRef. It returns a status code: 0 for success,
 * 1 for IOException, 2 for SecurityException, 3 for any other Exception. Failures from deleteFiles
 * become codes instead of propagating.
 */
@e0.o.p.a.e(c = "com.telrinix.presentation.view.whatsapp.WhatsAppViewModel$onDeleteSelected$1$removeStatus$1", f = "WhatsAppViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveStatusCoroutine extends e0.o.p.a.h implements p<x, e0.o.e<? super Integer>, Object> {
    public final e0.r.b.i entryRef;
    public x scope;

    public RemoveStatusCoroutine(e0.r.b.i entryRef, e0.o.e completion) {
        super(2, completion);
        this.entryRef = entryRef;
    }

    @Override
    public final Object e(x scope, e0.o.e<? super Integer> completion) {
        e0.r.b.g.e(completion, "completion");
        completion.c();
        mq.c0(k.a);
        // entryRef.a must hold a pair whose second element is a WhatsAppJunk, otherwise the cast
        // fails.
        WhatsAppJunk junk = (WhatsAppJunk) ((e0.d) entryRef.a).b;
        if (junk == null) {
            throw null;
        }
        int status;
        try {
            // lets the checked IOException be caught below
            if (false) {
                throw (IOException) null;
            }
            junk.deleteRecursively(junk.directory);
            status = 0;
        } catch (IOException error) {
            Log.e("c", "remove IOException ", error);
            status = 1;
        } catch (SecurityException error) {
            Log.e("c", "remove SecurityException ", error);
            status = 2;
        } catch (Exception error) {
            Log.e("c", "remove Exception ", error);
            status = 3;
        }
        return new Integer(status);
    }

    @Override
    public final Object g(Object result) {
        mq.c0(result);
        WhatsAppJunk junk = (WhatsAppJunk) ((e0.d) entryRef.a).b;
        if (junk == null) {
            throw null;
        }
        int status;
        try {
            // lets the checked IOException be caught below
            if (false) {
                throw (IOException) null;
            }
            junk.deleteRecursively(junk.directory);
            status = 0;
        } catch (IOException error) {
            Log.e("c", "remove IOException ", error);
            status = 1;
        } catch (SecurityException error) {
            Log.e("c", "remove SecurityException ", error);
            status = 2;
        } catch (Exception error) {
            Log.e("c", "remove Exception ", error);
            status = 3;
        }
        return new Integer(status);
    }

    @Override
    public final e0.o.e<k> a(Object scope, e0.o.e<?> completion) {
        e0.r.b.g.e(completion, "completion");
        RemoveStatusCoroutine removeStatus = new RemoveStatusCoroutine(entryRef, completion);
        removeStatus.scope = (x) scope;
        return (e0.o.e<k>) (e0.o.e) removeStatus;
    }
}
