/*
 * Wraps one int fixed at construction and returned unchanged by getValue.
 */
package app.values;

public final class PageIndexEvent
{

    public PageIndexEvent (int v)
    {
        this.value = v;
    }

    private int value;

    public final int getValue ()
    {
        return value;
    }
}
