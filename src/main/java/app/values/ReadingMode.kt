/*
 * Carries the reading mode as a read-only string in the mode property.
 */
package app.values

class ReadingMode(
        val mode : String
)
