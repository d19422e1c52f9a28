// Stand-in for androidx.appcompat.app.AppCompatDialogFragment: a DialogFragment (its dialog is the
// framework Dialog).
package androidx.appcompat.app;

import androidx.fragment.app.DialogFragment;

public class AppCompatDialogFragment extends DialogFragment {
}
