package stubs.host;

import android.app.Application;
import com.raltanix.app.MainActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubs.server.StubServer;
import timber.log.Timber;

/**
 * The host's part of a phone, for a run of the app on this machine (not a test): Robolectric is the
 * host. It starts the stand-in server (unless raltanix.api.baseUrl already points the app at one),
 * lets Robolectric create the manifest's App (App.onCreate), then creates and starts MainActivity,
 * and prints what happened. JUnit's runner is only the way into Robolectric's
 * sandbox; nothing here asserts.
 */
public class PhoneHost {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("raltanix.api.baseUrl") == null) {
            System.out.println("[host] stand-in server at " + StubServer.forTests().baseUrl());
        }
        Result run = new JUnitCore().run(Request.runner(new RobolectricTestRunner(Phone.class)));
        run.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(run.wasSuccessful() ? 0 : 1);
    }

    public static class Phone {
        @Test // Robolectric's runner enters its sandbox only through a JUnit method
        public void start() {
            // The app logs through Timber and plants no tree; the host shows its log on the console.
            Timber.plant(new Timber.DebugTree());
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("[host] " + app.getClass().getName() + " created, onCreate done (package "
                    + app.getPackageName() + ", API base " + System.getProperty("raltanix.api.baseUrl") + ")");
            System.out.println("[host] creating and starting " + MainActivity.class.getName());
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = main.get();
            System.out.println("[host] MainActivity " + (activity.isFinishing()
                    ? "finished itself: the integrity check refused this host"
                    : "is running past the integrity check"));
            main.pause().stop().destroy();
        }
    }
}
