/*
 * Marker interface with no methods; AppConfig implements it.
 */
package app.domain.repository;

public interface AppRepository
{
}
