// Stand-in for the analytics library's consent sources, each with its one-character code.
package p2;

public enum h_2 {
    UNSET('0'), MANIFEST('1'), INITIALIZATION('2'), API('3'), TCF('4');

    public final char a;

    h_2(char code) {
        this.a = code;
    }
}
