package c0.b.b.d.i.a;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import app.data.AppConfig;

import com.telrinix.presentation.view.main.MainActivity;

import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/**
 * The app's shared helpers, with the Kotlin library helpers that the Java code reaches through
 * the same class.
 */
public final class mq {
    /**
     * The main activity, set when it is created.
     */
    public static MainActivity e;

    private mq() {
    }

    // Rethrows the failure that a resumed coroutine was given.
    public static void c0(Object result) {
        if (result instanceof e0.e) {
            result = ResultKt.createFailure(((e0.e) result).a);
        }
        ResultKt.throwOnFailure(result);
    }

    // Boxes a failure, as runCatching does.
    public static Object m(Throwable exception) {
        return new e0.e(exception);
    }

    // The collection's size, or the default for other iterables.
    public static int j(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    // The first element, or null for an empty array.
    public static <T> T p(T[] array) {
        return array.length == 0 ? null : array[0];
    }

    public static <T> Lazy<T> H(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /**
     * Wraps the context in the language the user chose (the device's on the first launch).
     */
    public static Context W(Context context) {
        Locale locale = new Locale(AppConfig.INSTANCE.getLanguage2().code);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static void Z(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(activity.getColor(colorRes));
    }

    // dp to px
    public static int o(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // Records now (mask 1) or the given date as the last battery report run.
    public static void U(Object repository, Date date, int mask, Object marker) {
        ((AppConfig) repository).setBatteryReportLastExecutedDate((mask & 1) != 0 ? new Date() : date);
    }

    // Records now (mask 1) or the given date as the last quick scan run.
    public static void Y(Object repository, Date date, int mask, Object marker) {
        ((AppConfig) repository).setQuickScanLastExecutedDate((mask & 1) != 0 ? new Date() : date);
    }
}
