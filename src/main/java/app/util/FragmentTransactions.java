/*
 * Static helpers with no state of their own. The null checks go through Kotlin's Intrinsics, so a
 * failure raises the same error Kotlin code would, naming the value passed in name.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small helpers for building fragment transactions, inflating rows and joining messages. Each
 * String argument names what is checked, as in the error that a null value raises.
 */
public final class FragmentTransactions {

    private FragmentTransactions() {
    }

    // Joins the three parts into one message.
    public static String concat(String start, Object value, String end) {
        // String concatenation turns null into text: concat("a", null, "b") returns "anullb".
        return start + value + end;
    }

    // Inflates the layout with the parent's inflater; attach decides whether it joins root.
    public static View inflate(ViewGroup parent, String name, int layoutRes, ViewGroup root, boolean attach) {
        // A null parent throws here, before any inflation, with name in the message.
        Intrinsics.checkNotNullParameter(parent, name);
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }

    // Starts a transaction on the manager; a null manager throws before anything is added.
    public static FragmentTransaction beginTransaction(FragmentManager fragmentManager, String name) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Checks the returned transaction, not the manager; name appears in the message if the
        // transaction is null.
        Intrinsics.checkNotNullExpressionValue(transaction, name);
        return transaction;
    }
}
