// Stand-in for androidx.appcompat.app.AppCompatActivity: its members are in b0.b.k.n, the minified
// name it extends, so that the app's AppCompatActivity subclasses are n values too.
package androidx.appcompat.app;

public class AppCompatActivity extends b0.b.k.n {
    public AppCompatActivity() {
    }

    public AppCompatActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
