/*
 * Takes a pageMode constructor argument but keeps no readable property from it.
 */
package app.values

class PageModeOption(
        pageMode : String
)
