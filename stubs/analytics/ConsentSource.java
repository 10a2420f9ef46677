// Stand-in for the analytics library's consent sources, each with its one-character code.
package analytics;

public enum ConsentSource {
    UNSET('0'), MANIFEST('1'), INITIALIZATION('2'), API('3'), TCF('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
