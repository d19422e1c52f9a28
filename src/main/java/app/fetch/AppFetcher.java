/*
 * Declares an empty interface with no methods; FolderSizeCalculator takes an instance of it in its
 * constructor.
 */
package app.fetch;

public interface AppFetcher {

}
