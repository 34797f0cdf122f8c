/*
 * Exposes nightMode as a property; backgroundColor is only a constructor argument.
 */
package app.values

class NightModeSetting(
        val nightMode : Boolean,
        backgroundColor : String)
