package app.engine;

import G2.CallHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's part: opens the channels on a messenger, sends a call and looks up a string. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        f3.b_2 messenger = new f3.b_2();
        System.out.println("settings channel: " + new SettingsChannel(messenger).channel.name);
        System.out.println("system channel: " + ((G2.y_2) new TypedHolder(messenger, 1).data).name);
        TypedHolder sensitive = new TypedHolder(messenger, 2);
        sensitive.data = (CallHandler) (method, arguments) -> method + " answered";
        System.out.println("sensitive content: "
                + messenger.send("flutter/sensitivecontent", "isSupported", null));
        TypedHolder strings = new TypedHolder(new o3.b_2(RuntimeEnvironment.getApplication()), 0);
        System.out.println("app_name: " + strings.getStringResource("app_name", "fr"));
    }
}
