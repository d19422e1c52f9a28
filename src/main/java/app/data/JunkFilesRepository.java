package app.data;

/**
 * Declares no methods; FileSizeUnit implements it over an in-memory cache.
 */
public interface JunkFilesRepository
{
}
