/*
 * Runs the recursive delete of one chosen category and hands back an Integer outcome instead of
 * throwing. The category comes from a shared ObjectRef holding a Pair whose second element is the
 * WhatsAppJunk, and it is read only when the body runs. create copies the same reference into each
 * new instance, and invoke and invokeSuspend repeat the same body.
 */
package app.cleaner.whatsapp;

import android.util.Log;

import java.io.IOException;

import junk.whatsapp.WhatsAppJunk;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes the directory of the category held in entryRef. It returns a status code: 0 for success,
 * 1 for IOException, 2 for SecurityException, 3 for any other Exception. Failures from deleteRecursively
 * become codes instead of propagating.
 */
@DebugMetadata(c = "com.telrinix.presentation.view.whatsapp.WhatsAppViewModel$onDeleteSelected$1$removeStatus$1", f = "WhatsAppViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveStatusCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    // Read at run time, not at construction, so whatever pair its element holds when the body
    // executes is the one deleted.
    public final ObjectRef entryRef;
    public CoroutineScope scope;

    public RemoveStatusCoroutine(ObjectRef entryRef, Continuation completion) {
        super(2, completion);
        this.entryRef = entryRef;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Integer> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        // invoke passes a successful Unit result here, so this check never throws.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // entryRef.element must hold a pair whose second element is a WhatsAppJunk, otherwise the cast
        // fails.
        WhatsAppJunk junk = (WhatsAppJunk) ((Pair) entryRef.element).getSecond();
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
            // Reached only when deleteRecursively returns normally.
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
        // Boxed because the lambda's declared result type is Integer; for example, a
        // SecurityException comes back as 2.
        return new Integer(status);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WhatsAppJunk junk = (WhatsAppJunk) ((Pair) entryRef.element).getSecond();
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
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The new instance shares entryRef, so a later change to its element is seen by every
        // copy.
        RemoveStatusCoroutine removeStatus = new RemoveStatusCoroutine(entryRef, completion);
        removeStatus.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) removeStatus;
    }
}
