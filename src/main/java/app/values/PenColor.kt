/*
 * Carries the chosen pen colour as a read-only string, selectedPenColor.
 */
package app.values

class PenColor (
        val selectedPenColor : String
)
