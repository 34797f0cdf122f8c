/*
 * Carries the line spacing as a read-only string in the space property.
 */
package app.values

class LineSpacing(
        val space : String
)
