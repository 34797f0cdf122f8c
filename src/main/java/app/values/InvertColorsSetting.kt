/*
 * Exposes invertColors as a property; backgroundColor is only a constructor argument.
 */
package app.values

class InvertColorsSetting(
        val invertColors : Boolean,
        backgroundColor : String)
