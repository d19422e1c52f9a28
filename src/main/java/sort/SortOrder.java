/*
 * Defines three sort-order constants, ASC, DESC and DEFAULT, with no extra state.
 */
package sort;

public enum SortOrder {
	ASC,
	DESC,
	DEFAULT;

	SortOrder() {
	}
}
