/*
 * Holds a single boolean from the constructor, readable but never changed afterwards.
 */
package app.values;

public final class StateChangedEvent
{

    public StateChangedEvent (boolean v)
    {
        this.value = v;
    }

    private boolean value;

    public final boolean getValue ()
    {
        return value;
    }

}
