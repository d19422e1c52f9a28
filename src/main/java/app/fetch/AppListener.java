/*
 * Declares an interface with no methods, so any class can implement it without adding code.
 */
package app.fetch;

public interface AppListener {

}
