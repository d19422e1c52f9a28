package app.data;

/**
 * Declares no methods; JunkFilesCache implements it over an in-memory cache.
 */
public interface JunkFilesRepository
{
}
