/*
 * Carries one int, set by the constructor and only read afterwards.
 */
package app.values;

public final class FontSizeEvent
{

    public FontSizeEvent (int v)
    {
        this.value = v;
    }

    private int value;

    public final int getValue ()
    {
        return value;
    }
}
