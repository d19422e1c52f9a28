package app.presentation.status;

/**
 * Set on StatusDialogFragment through WhatsAppPresenter's constructor.
 */
public interface CleanerNavigationCallback {

    void hide();

    void show();
}
