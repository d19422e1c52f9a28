// Stand-in for the minified kotlin/kotlinx top-level functions the code calls: Job(), Job.cancel,
// launch, compareValues, File.deleteRecursively, String.equals(ignoreCase). Each hands on to the
// real kotlin-stdlib or kotlinx-coroutines function.
package e0.n;

import java.io.File;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class h {
    private h() {
    }

    // Job(parent) with its default-arguments mask
    public static CompletableJob a(Job parent, int mask, Object marker) {
        return JobKt.Job(parent);
    }

    // Job.cancel(cause) with its default-arguments mask
    public static void c(Job job, CancellationException cause, int mask, Object marker) {
        job.cancel(null);
    }

    /**
     * launch(scope, context, start, block) with its default-arguments mask. A block written in
     * Java (an e0.o.p.a.h) is run with the scope it was launched on; any other block is a real
     * suspend lambda and goes to launch as it is.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job s(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        Function2 body = block;
        if (block instanceof e0.o.p.a.h) {
            body = new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
                @Override
                public Object invoke(CoroutineScope coroutine, Continuation<? super Unit> continuation) {
                    return block.invoke(scope, continuation);
                }
            };
        }
        return BuildersKt.launch(scope, context, start, body);
    }

    // compareValues
    public static int f(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    // File.deleteRecursively
    public static boolean i(File file) {
        return FilesKt.deleteRecursively(file);
    }

    // String.equals(other, ignoreCase)
    public static boolean k(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
