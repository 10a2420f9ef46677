// Stand-in for the collection library's list builder of an expected size.
package u2;

public final class G_2 extends D_2 {
    public G_2(int expectedSize) {
        super(expectedSize);
    }
}
