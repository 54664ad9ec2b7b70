/*
 * Flutter host activity; all behaviour comes from FlutterActivity unchanged.
 */
package ng.smoothconcepts.ticket_app;

import io.flutter.embedding.android.FlutterActivity;

public class MainActivity extends FlutterActivity {
}
