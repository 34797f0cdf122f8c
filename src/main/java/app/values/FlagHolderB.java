package app.values;

/**
 * Holds one boolean fixed at construction; the class has no setter.
 */
public final class FlagHolderB
{

    public FlagHolderB (boolean v)
    {
        this.value = v;
    }

    private boolean value;

    public final boolean getValue ()
    {
        return value;
    }

}
