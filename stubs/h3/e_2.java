// Stand-in for the analytics client that hands its service to a holder.
package h3;

public final class e_2 {
}
