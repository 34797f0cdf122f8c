/*
 * Carries one boolean, set once in the constructor and only read afterwards.
 */
package app.values;

public final class OptionEnabledEvent
{

    public OptionEnabledEvent (boolean v)
    {
        this.value = v;
    }

    private boolean value;

    public final boolean getValue ()
    {
        return value;
    }

}
