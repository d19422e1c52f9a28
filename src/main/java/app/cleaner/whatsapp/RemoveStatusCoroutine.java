package app.cleaner.whatsapp;

import android.util.Log;

import c0.b.b.d.i.a.mq;

import e0.k;
import e0.r.a.p;

import f0.a.x;

import java.io.IOException;

import junk.whatsapp.WhatsAppJunk;
import storage.files.CleanableCategory;

/**
 * Deletes the directory of the category held in stateRef. It returns a status code: 0 for success,
 * 1 for IOException, 2 for SecurityException, 3 for any other Exception. Failures from deleteFiles
 * become codes instead of propagating.
 */
@e0.o.p.a.e(c = "com.telrinix.presentation.view.whatsapp.WhatsAppViewModel$onDeleteSelected$1$removeStatus$1", f = "WhatsAppViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveStatusCoroutine extends e0.o.p.a.h implements p<x, e0.o.e<? super Integer>, Object> {
    public final e0.r.b.i stateRef;
    public x scope;

    public RemoveStatusCoroutine(e0.r.b.i stateRef, e0.o.e completion) {
        super(2, completion);
        this.stateRef = stateRef;
    }

    @Override
    public final Object e(x scopeArg, e0.o.e<? super Integer> completionArg) {
        e0.o.e completion = (e0.o.e) completionArg;
        e0.r.b.g.e(completion, "completion");
        e0.r.b.i stateRef = this.stateRef;
        completion.c();
        x coroutineScope = (x) scopeArg;
        mq.c0(k.a);
        // stateRef.a must hold a pair whose second element is a WhatsAppJunk, otherwise the cast
        // fails.
        WhatsAppJunk junk = (WhatsAppJunk) (CleanableCategory) ((e0.d) stateRef.a).b;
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
        WhatsAppJunk junk = (WhatsAppJunk) (CleanableCategory) ((e0.d) stateRef.a).b;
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
    public final e0.o.e<k> a(Object scopeArg, e0.o.e<?> completion) {
        e0.r.b.g.e(completion, "completion");
        RemoveStatusCoroutine removeStatus = new RemoveStatusCoroutine(stateRef, completion);
        removeStatus.scope = (x) scopeArg;
        return (e0.o.e<k>) (e0.o.e) removeStatus;
    }
}
