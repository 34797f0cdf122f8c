/*
 * Holds a single boolean passed to the constructor, readable but never changed.
 */
package app.values;

public final class FeatureEnabledEvent
{

    public FeatureEnabledEvent (boolean v)
    {
        this.value = v;
    }

    private boolean value;

    public final boolean getValue ()
    {
        return value;
    }

}
