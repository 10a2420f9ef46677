// Stand-in for the engine's localization plugin.
package o3;

import android.content.Context;
import java.util.Locale;

public final class b_2 {
    public final Context b;

    public b_2(Context context) {
        this.b = context;
    }

    /** Turns a tag such as fr, pt-BR or pt_BR into a Locale. */
    public static Locale a(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
