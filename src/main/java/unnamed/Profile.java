/*
 * Player fields that Network fills from the login reply; balances holds three ints.
 */
package unnamed;

public final class Profile {
    public String name = "";
    public int[] balances = new int[3];
    public byte energy;
    public byte mood;
}
