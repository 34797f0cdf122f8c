/*
 * Carries the text alignment as a read-only string in alignValue.
 */
package app.values

class TextAlignSetting(
        val alignValue : String
)
