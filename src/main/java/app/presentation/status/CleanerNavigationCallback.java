package app.presentation.status;

/**
 * Set on StatusDialogFragment through StatusDialogPresenter's constructor.
 */
public interface CleanerNavigationCallback {

    // Run by the dialog's close icon, before the dialog is dismissed.
    void hide();

    // Run by the dialog's back-to-dashboard button, before the dialog is dismissed.
    void show();
}
