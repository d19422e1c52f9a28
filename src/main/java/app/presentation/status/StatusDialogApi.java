package app.presentation.status;

/**
 * Type returned by StatusDialogPresenter.show(), which hands back the dialog fragment itself.
 */
public interface StatusDialogApi {
}
