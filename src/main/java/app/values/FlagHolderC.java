/*
 * Exposes a boolean that nothing in the class assigns, so getValue returns false.
 */
package app.values;

public final class FlagHolderC
{
    private boolean value;

    public final boolean getValue ()
    {
        return value;
    }
}
