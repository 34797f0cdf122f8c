/*
 * Carries the page margin as a read-only string in the margin property.
 */
package app.values

class PageMargin (
    val margin : String
)
