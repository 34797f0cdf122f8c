/*
 * Takes a fontName constructor argument but keeps no readable property from it.
 */
package app.values

class FontOption (
        fontName : String
)
