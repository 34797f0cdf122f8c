/*
 * Carries one boolean, set once in the constructor and only read afterwards.
 */
package app.values;

public final class AudioFlagEvent
{

    public AudioFlagEvent (boolean v)
    {
        this.value = v;
    }

    private boolean value;

    public final boolean getValue ()
    {
        return value;
    }

}
