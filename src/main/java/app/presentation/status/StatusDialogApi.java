package app.presentation.status;

/**
 * Type returned by WhatsAppPresenter.show(), which hands back the dialog fragment itself.
 */
public interface StatusDialogApi {
}
