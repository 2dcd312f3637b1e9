// Stand-in for time.Clock, datatransport's time.Clock that backend/*.java passes around; the library is not served here.
package time

interface Clock {
    fun getTime(): Long
}
