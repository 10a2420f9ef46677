// Stand-in for the engine's localization plugin.
package io.flutter.plugin.localization;

import android.content.Context;
import java.util.Locale;

public final class LocalizationPlugin {
    public final Context context;

    public LocalizationPlugin(Context context) {
        this.context = context;
    }

    /** Turns a tag such as fr, pt-BR or pt_BR into a Locale. */
    public static Locale localeFromString(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
