// Stand-in for the minified kotlin.text.StringsKt helpers: contains, indexOf and lastIndexOf with
// their default-arguments masks, handed on to the real StringsKt.
package e0.w;

import kotlin.text.StringsKt;

public final class h {
    private h() {
    }

    // contains(char, ignoreCase)
    public static boolean a(CharSequence text, char c, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, c, (mask & 2) == 0 && ignoreCase);
    }

    // indexOf(string, startIndex, ignoreCase)
    public static int f(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    // lastIndexOf(string, startIndex, ignoreCase)
    public static int g(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.lastIndexOf(text, string, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, (mask & 4) == 0 && ignoreCase);
    }
}
