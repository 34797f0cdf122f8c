package app.values;

/**
 * Holds one boolean set at construction and never changed afterwards.
 */
public final class FlagHolderA
{

    public FlagHolderA (boolean v)
    {
        this.value = v;
    }

    private boolean value;

    public final boolean getValue ()
    {
        return value;
    }

}
