/*
 * Wraps a single mFolioId string in an immutable value with no behaviour.
 */
package app.values

class FolioBookmark(
    val mFolioId: String
)
