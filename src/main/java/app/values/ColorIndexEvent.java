/*
 * Wraps one int, fixed at construction and exposed through a getter.
 */
package app.values;

public final class ColorIndexEvent
{

    public ColorIndexEvent (int v)
    {
        this.value = v;
    }

    private int value;

    public final int getValue ()
    {
        return value;
    }
}
