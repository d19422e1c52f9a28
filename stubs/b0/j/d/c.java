// Stand-in for androidx.fragment.app.DialogFragment under its minified name.
package b0.j.d;

import androidx.fragment.app.DialogFragment;

public class c extends DialogFragment {
}
