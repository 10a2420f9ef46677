// Stand-in for the media player's load-error action.
package A0;

public final class j_2 {
}
