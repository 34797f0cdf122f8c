/*
 * Holds a single int from the constructor, readable but never changed.
 */
package app.values;

public final class ProgressEvent
{

    public ProgressEvent (int v)
    {
        this.value = v;
    }

    private int value;

    public final int getValue ()
    {
        return value;
    }
}
