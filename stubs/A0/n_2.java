// Stand-in for the media player's loadable.
package A0;

public interface n_2 {
}
