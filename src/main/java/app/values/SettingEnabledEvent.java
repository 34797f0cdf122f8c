/*
 * Wraps one boolean fixed at construction and returned unchanged by getValue.
 */
package app.values;

public final class SettingEnabledEvent
{

    public SettingEnabledEvent (boolean v)
    {
        this.value = v;
    }

    private boolean value;

    public final boolean getValue ()
    {
        return value;
    }

}
