/*
 * Keeps two ints in constructor order, so getFirst returns the first argument and getSecond the
 * second.
 */
package app.values;

public final class PairHolder
{

    public PairHolder (int first, int second)
    {
        this.first = first;
        this.second = second;
    }

    private int first;

    private int second;

    public final int getSecond ()
    {
        return second;
    }

    public final int getFirst ()
    {
        return first;
    }

}
