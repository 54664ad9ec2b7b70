package examples;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;

import ng.smoothconcepts.ticket_app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ticket app's start: Robolectric starts ng.smoothconcepts.ticket_app.MainActivity on the
 * FlutterActivity stand-in (stubs/android/io/flutter/embedding/android/FlutterActivity.java) and
 * this prints that it runs. Run with: mvn -q test -Dtest=TicketAppExample
 */
@RunWith(RobolectricTestRunner.class)
public class TicketAppExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println(activity.getClass().getName() + " runs: "
                + ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
        System.out.println("  on " + activity.getClass().getSuperclass().getName() + " (the stand-in, no engine)");
        System.out.println("  content view: " + content.getChildAt(0).getClass().getSimpleName());
    }
}
