/*
 * Carries the time-left text as a read-only string in mTimeLeftShowing.
 */
package app.values

class TimeLeftDisplay(val mTimeLeftShowing: String)
