/*
 * Pair of two public mutable strings; the one-argument constructor leaves second null.
 */
package app.net;

public class StringPair {
    public String first, second;

    public StringPair(String first)
    {
        super();

        this.first = first;

    }
    public StringPair(String first,String second)
    {
        super();

        this.first = first;
        this.second = second;

    }
}
